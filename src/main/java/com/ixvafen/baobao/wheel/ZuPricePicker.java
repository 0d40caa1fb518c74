/*
 * Shows fixed monthly rent ranges in 元 on one OptionPicker wheel, ending with 不限.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Monthly rent ranges for a 求租 listing (the same ranges as the rent filter). */
public class ZuPricePicker extends OptionPicker {

    public ZuPricePicker(Activity activity) {
        super(activity, new String[]{"500元以内", "500-1000元", "1000-2000元", "2000-3000元", "3000-5000元", "5000-8000元", "8000元以上", "不限"});
    }
}
