/*
 * Offers two join settings; the OptionPicker listener receives the picked text, not an index.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** The team's join setting (入团设置): the group's stated 0 需要验证, 1 允许任何人加入. */
public class TypesPicker extends OptionPicker {

    public TypesPicker(Activity activity) {
        super(activity, new String[]{"需要验证", "允许任何人加入"});
    }
}
