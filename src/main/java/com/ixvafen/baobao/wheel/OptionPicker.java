/*
 * Wraps WheelPicker with a single column and hands the confirmed string to an optional listener.
 * With no listener set, 确定 only closes the dialog.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** One wheel of text options; 确定 reports the selected option (the first one by default). */
public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }

    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        addColumn(options, null);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the option whose text equals the argument; unknown text leaves the selection
     * unchanged.
     */
    public void setSelectedItem(String option) {
        select(0, option);
    }

    @Override
    protected void onPicked(String[] values) {
        if (listener != null) {
            listener.onOptionPicked(values[0]);
        }
    }
}
