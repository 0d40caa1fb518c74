/*
 * Extends WaveSideBar so that each letter reported by touch or by selectIndex is also written to
 * an optional tip view and passed to an OnChangedListener. setTipTv hides the tip, and it is
 * hidden again when the finger lifts. So it shows during a touch, and after selectIndex it stays
 * until the next touch ends.
 */
package com.ixvafen.baobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * An A–Z (and #) index bar that also shows the touched letter in a tip TextView while the finger
 * is down. Use {@link #selectIndex(String)} to pick a letter from code.
 */
public class IndexView extends WaveSideBar {

    public interface OnChangedListener {
        void onChanged(String sectionTitle);
    }

    private OnChangedListener listener;
    private TextView tipTv;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipTv(TextView tipTv) {
        this.tipTv = tipTv;
        if (tipTv != null) {
            tipTv.setVisibility(View.GONE);
        }
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onIndexSelected(String index) {
        // The super call keeps WaveSideBar's own listener informed as well.
        super.onIndexSelected(index);
        if (tipTv != null) {
            tipTv.setText(index);
            tipTv.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onChanged(index);
        }
    }

    @Override
    protected void onTouchFinished() {
        if (tipTv != null) {
            tipTv.setVisibility(View.GONE);
        }
    }
}
