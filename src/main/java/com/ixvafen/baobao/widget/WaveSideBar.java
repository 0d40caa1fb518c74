/*
 * Draws index letters in a vertical column and turns a touch position into a letter, reporting it
 * through onIndexSelected only when the letter changes. current holds the highlighted item; it
 * resets to -1 when the finger lifts or the items change. Subclasses override onIndexSelected and
 * onTouchFinished. onTouchFinished runs only when a touch ends, not after selectIndex.
 */
package com.ixvafen.baobao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z (and #) index bar beside a list. Touching or dragging over a letter reports it once per
 * letter; {@link #selectIndex(String)} does the same from code.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] indexItems = DEFAULT_INDEX_ITEMS;
    private OnSelectIndexItemListener listener;
    private int current = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The height of one letter's slot, 16dp in pixels. It is used for measuring, and as the step
     * before the view has a height.
     */
    private final float itemHeight;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * The array is kept as given, not copied. Resetting current avoids highlighting an index the
     * new list may not have.
     */
    public void setIndexItems(String... items) {
        indexItems = items;
        current = -1;
        requestLayout();
        invalidate();
    }

    public String[] getIndexItems() {
        return indexItems;
    }

    /** Reports index as if it were touched; returns false if the bar has no such item. */
    public boolean selectIndex(String index) {
        // Unlike a touch, this reports the item even when it is already current.
        for (int i = 0; i < indexItems.length; i++) {
            if (indexItems[i].equals(index)) {
                current = i;
                invalidate();
                onIndexSelected(index);
                return true;
            }
        }
        return false;
    }

    protected void onIndexSelected(String index) {
        if (listener != null) {
            listener.onSelectIndexItem(index);
        }
    }

    /** Called when the finger leaves the bar. */
    protected void onTouchFinished() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 1.5 slots of width and one slot per item: 27 items in 16dp slots need 432dp
        // plus padding.
        int width = (int) (itemHeight * 1.5f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * indexItems.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == current ? Color.rgb(0xff, 0x66, 0x00) : Color.GRAY);
            // Centers each letter in its slot. step / 2 puts y at the slot's middle, and
            // subtracting half of descent + ascent shifts the baseline so the glyph itself sits
            // there.
            float y = getPaddingTop() + step * i + step / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexItems[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a slot: with 20px steps and no padding, y = 45 gives item 2, "C". The
                // clamp sends drags above or below the bar to the first or last item.
                int i = (int) ((event.getY() - getPaddingTop()) / step());
                i = Math.max(0, Math.min(indexItems.length - 1, i));
                // A drag within one slot does not repeat the callback.
                if (i != current) {
                    current = i;
                    invalidate();
                    onIndexSelected(indexItems[i]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                invalidate();
                onTouchFinished();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float step() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Spreads the items over the laid-out height when there is one; before layout it falls
        // back to itemHeight.
        return h > 0 ? (float) h / indexItems.length : itemHeight;
    }
}
