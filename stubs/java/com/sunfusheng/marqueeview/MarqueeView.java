// Stand-in for MarqueeView (com.sunfusheng.marqueeview), a small working replacement: a
// ViewFlipper with one single-line TextView per line, which cycles through them every 3 seconds
// (with the given in/out animations) while flipping, and reports a click on a line with its
// position and TextView.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Shows these lines from the first one, and starts cycling when there is more than one. */
    public void startWithList(List<String> lines) {
        startWithList(lines, 0, 0);
    }

    /** As startWithList(lines), with the animations (anim resource ids) of the line coming in and going out. */
    public void startWithList(List<String> lines, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        if (inAnimResId != 0) {
            setInAnimation(getContext(), inAnimResId);
        }
        if (outAnimResId != 0) {
            setOutAnimation(getContext(), outAnimResId);
        }
        for (int i = 0; i < lines.size(); i++) {
            final TextView line = new TextView(getContext());
            line.setText(lines.get(i));
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            final int position = i;
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, line);
                    }
                }
            });
            addView(line);
        }
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The position of the line shown now. */
    public int getPosition() {
        return getDisplayedChild();
    }
}
