/*
 * Builds a three-wheel year, month and day picker whose day wheel follows the chosen year and
 * month. The constructor adds the columns and then selects today. Every select runs
 * onColumnChanged, so the day wheel is resized before the day itself is selected.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

import java.util.Calendar;

/**
 * Year, month and day. The listener gets e.g. "1990", "03", "07" (month and day zero-padded).
 * The years default to 1950..2050 and the selection to today.
 */
public class DatePicker extends ThreeWheelPicker {

    public DatePicker(Activity activity) {
        super(activity);
        addColumn(numbers(1950, 2050, false), "年");
        addColumn(numbers(1, 12, true), "月");
        addColumn(numbers(1, 31, true), "日");
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The old year is kept if the new range still holds it. Otherwise setColumnItems clamps the
     * old index, so a different year may end up selected. onColumnChanged then refits the day
     * count.
     */
    public void setRange(int startYear, int endYear) {
        String year = getSelectedItem(0);
        setColumnItems(0, numbers(startYear, endYear, false));
        select(0, year);
        onColumnChanged(0);
    }

    /** month is 1-based. A year outside the range leaves the year wheel where it is. */
    public void setSelectedItem(int year, int month, int day) {
        select(0, String.valueOf(year));
        // The month items start at "01", so the index is month minus one. select ignores an
        // out-of-range month or day and leaves that wheel where it was.
        select(1, month - 1);
        select(2, day - 1);
    }

    @Override
    protected void onColumnChanged(int column) {
        if (column == 2) {
            return;
        }
        // The day wheel holds as many days as the selected month has.
        Calendar c = Calendar.getInstance();
        c.clear();
        // getSelectedIndex(1) is already the zero-based Calendar month: with 2024 and index 1
        // (February), getActualMaximum returns 29.
        c.set(Integer.parseInt(getSelectedItem(0)), getSelectedIndex(1), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (getItems(2).length != days) {
            setColumnItems(2, numbers(1, days, true));
        }
    }
}
