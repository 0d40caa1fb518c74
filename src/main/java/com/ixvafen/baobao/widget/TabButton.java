/*
 * Makes sibling TabButtons mutually exclusive. Checking one walks the parent's children and
 * unchecks every other TabButton, leaving other view types alone.
 */
package com.ixvafen.baobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * A radio-style choice: checking one TabButton unchecks the other TabButtons in the same parent,
 * even when the parent is not a RadioGroup.
 */
public class TabButton extends RadioButton {

    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Only a check spreads. Each sibling's setChecked(false) skips this block, so the
        // unchecking never recurses further.
        if (checked && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof TabButton && parent.getChildAt(i) != this) {
                    ((TabButton) parent.getChildAt(i)).setChecked(false);
                }
            }
        }
    }
}
