/*
 * Shows the four listing kinds on one OptionPicker wheel, with 卖房 selected first.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** The kind of listing being published. */
public class TypePicker extends OptionPicker {

    public TypePicker(Activity activity) {
        super(activity, new String[]{"卖房", "买房", "出租", "求租"});
    }
}
