/*
 * Calls the callback when two ACTION_DOWN events arrive less than INTERVAL ms apart, without
 * consuming any touch.
 */
package com.ixvafen.baobao.widget;

import android.view.MotionEvent;
import android.view.View;

/** Calls back when a view is touched down twice within {@link #INTERVAL} ms (by event time). */
public class OnDoubleClickListener implements View.OnTouchListener {

    public static final long INTERVAL = 300;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    private final DoubleClickCallback callback;
    private long lastDown = -1;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long time = event.getEventTime();
            // Downs at 0 and 250 fire the callback. A third down at 400 only starts a new pair,
            // because lastDown was reset to -1.
            if (lastDown >= 0 && time - lastDown < INTERVAL) {
                lastDown = -1;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastDown = time;
            }
        }
        // Returning false lets the view's own click and touch handling run as usual.
        return false;
    }
}
