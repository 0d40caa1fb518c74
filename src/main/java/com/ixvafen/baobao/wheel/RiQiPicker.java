/*
 * Builds a day, hour and minute picker covering thirty calendar days from today. The three strings
 * are reported through ThreeWheelPicker's listener.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A booking time: the day (today and the next 29 days, "yyyy-MM-dd"), the hour "00".."23" and
 * the minute "00".."59". The listener gets them as (day, hour, minute).
 */
public class RiQiPicker extends ThreeWheelPicker {

    public RiQiPicker(Activity activity) {
        super(activity);
        String[] days = new String[30];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // Each pass formats the current day and then advances the calendar by one, so days[0] is
        // today and days[29] is 29 days later.
        for (int i = 0; i < days.length; i++) {
            days[i] = format.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        addColumn(days, null);
        addColumn(numbers(0, 23, true), "时");
        addColumn(numbers(0, 59, true), "分");
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY 0..23 and MINUTE 0..59 equal the wheel indexes directly.
        select(1, now.get(Calendar.HOUR_OF_DAY));
        select(2, now.get(Calendar.MINUTE));
    }
}
