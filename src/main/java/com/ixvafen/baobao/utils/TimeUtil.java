/*
 * Formats times for display: relative ages for server timestamps, milliseconds to seconds, and
 * durations in the largest whole unit.
 */
package com.ixvafen.baobao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * How long ago a server time ("yyyy-MM-dd HH:mm:ss") was: 刚刚, N分钟前, N小时前, N天前, then the
     * date itself.
     */
    public static String timeAgo(String time) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // Text that does not parse is shown exactly as it came.
            return time;
        }
        // Counts whole minutes since the given time. A future time gives a negative count and
        // falls into 刚刚. For example, 90 minutes ago gives 1小时前, because 90/60 truncates to 1.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        // From 30 days on, the result is the first ten characters, which is the yyyy-MM-dd part.
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /**
     * A time in milliseconds as whole seconds, the unit the server keeps.
     */
    public static String getSecondTimestamp(long millis) {
        // The division truncates, so 1999 ms gives "1".
        return String.valueOf(millis / 1000);
    }

    /**
     * A duration in seconds as shown: N秒, N分钟, N小时.
     */
    public static String timeType(int seconds) {
        // Each unit truncates, so 3599 gives 59分钟 and 7200 gives 2小时.
        if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟";
        }
        return seconds / 3600 + "小时";
    }
}
