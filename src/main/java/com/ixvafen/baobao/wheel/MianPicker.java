/*
 * Shows fixed floor-area ranges on one OptionPicker wheel, from 50㎡以下 up to 不限 at the end.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Floor-area ranges for 买房/求租 listings. */
public class MianPicker extends OptionPicker {

    public MianPicker(Activity activity) {
        super(activity, new String[]{"50㎡以下", "50-70㎡", "70-90㎡", "90-120㎡", "120-150㎡", "150-200㎡", "200㎡以上", "不限"});
    }
}
