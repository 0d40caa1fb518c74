/*
 * Offers a caller-supplied list of floor numbers on one OptionPicker wheel, reported as text.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Floor numbers: the caller passes the choices ("1".."100" for 共…层, "-2","-1","1".. for 所在层). */
public class CengPicker extends OptionPicker {

    public CengPicker(Activity activity, String[] floors) {
        super(activity, floors);
    }
}
