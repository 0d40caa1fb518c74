/*
 * Keeps a drag from the enclosing scroll container only while the text itself can scroll in either
 * direction, and lets the gesture go when it ends.
 */
package com.ixvafen.baobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A multi-line EditText inside a ScrollView: while its own text can scroll, a drag scrolls the
 * text instead of the page around it.
 */
public class EditTextWithScrollView extends EditText {

    public EditTextWithScrollView(Context context) {
        this(context, null);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            boolean scrolls = canScrollVertically(1) || canScrollVertically(-1);
            int action = event.getActionMasked();
            boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            // This is decided on every event. True stops the parent from intercepting the gesture.
            // Up or cancel passes false, so the parent can take the next touch again.
            getParent().requestDisallowInterceptTouchEvent(scrolls && !release);
        }
        return super.onTouchEvent(event);
    }
}
