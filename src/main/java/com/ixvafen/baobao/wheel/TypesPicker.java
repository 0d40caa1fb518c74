package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** The team's join setting (加群方式). */
public class TypesPicker extends OptionPicker {

    public TypesPicker(Activity activity) {
        super(activity, new String[]{"允许任何人加入", "需要验证", "不允许任何人加入"});
    }
}
