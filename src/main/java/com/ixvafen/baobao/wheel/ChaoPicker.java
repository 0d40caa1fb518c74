/*
 * Shows whatever option list the caller passes on a single OptionPicker wheel.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** A list of the caller's options (朝向, 装修, 学区, 付款方式 …). */
public class ChaoPicker extends OptionPicker {

    public ChaoPicker(Activity activity, String[] options) {
        super(activity, options);
    }
}
