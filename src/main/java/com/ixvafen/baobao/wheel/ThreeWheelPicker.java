/*
 * Reports the first three columns of a WheelPicker to one listener. Its parameters are named for a
 * date but also carry rooms or times.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Three wheels reported together (date, date-time or rooms/halls/baths). */
public abstract class ThreeWheelPicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private OnYearMonthDayPickListener listener;

    protected ThreeWheelPicker(Activity activity) {
        super(activity);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPicked(String[] values) {
        if (listener != null) {
            // Subclasses must add at least three columns, since values[2] is read here.
            listener.onDatePicked(values[0], values[1], values[2]);
        }
    }
}
