/*
 * Date helpers: the current year from the default Calendar, and a millisecond time formatted with
 * a SimpleDateFormat pattern in the Chinese locale and the device's time zone.
 */
package com.ixvafen.baobao.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String longToString(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }
}
