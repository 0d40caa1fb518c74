/*
 * Builds a custom toast: it inflates the given layout, finds its first TextView with a depth-first
 * search, puts the text there and shows the view centred on screen.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast drawn from a layout (the like and egg animations of the circle), showing the text in
 * the layout's first TextView; seconds above 2 make it a long toast.
 */
public class MyToastUtils {

    public static void show(Context context, String text, int layout, int seconds) {
        // Inflated without a parent; the view is handed to the Toast as its content.
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView label = firstText(view);
        if (label != null) {
            label.setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Toast has only two durations, so seconds acts as a threshold: 3 or more gives the long
        // one, and 2 or less the short one.
        toast.setDuration(seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Does exactly what show does.
     */
    public static void shows(Context context, String text, int layout, int seconds) {
        show(context, text, layout, seconds);
    }

    /**
     * Searches depth-first with children in order, so the first TextView in layout order wins. A
     * layout without one yields null, and the toast then shows the layout's own text unchanged.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
