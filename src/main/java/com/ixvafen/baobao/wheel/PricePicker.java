/*
 * Shows fixed asking-price ranges in 万 on one OptionPicker wheel, with 不限 as the last choice.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Asking-price ranges for a 买房 listing (the same ranges as the new-house price filter). */
public class PricePicker extends OptionPicker {

    public PricePicker(Activity activity) {
        super(activity, new String[]{"50万以内", "50-100万", "100-200万", "200-300万", "300-500万", "500-800万", "800-1000万", "1000万以上", "不限"});
    }
}
