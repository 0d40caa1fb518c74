/*
 * Builds three unlabeled wheels of 0..9 for rooms, halls and baths. setLabel can add unit text,
 * which show() places after each wheel.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/**
 * Rooms, halls and baths, each "0".."9" (1室1厅1卫 is selected at first). The listener gets the
 * three numbers without their labels.
 */
public class HuPicker extends ThreeWheelPicker {

    public HuPicker(Activity activity) {
        super(activity);
        for (int i = 0; i < 3; i++) {
            addColumn(numbers(0, 9, false), null);
            // Index 1 holds "1", so each wheel starts at one.
            select(i, 1);
        }
    }

    public void setLabel(String closet, String large, String small) {
        setLabel(0, closet);
        setLabel(1, large);
        setLabel(2, small);
    }
}
