/*
 * Styles a tag TextView for one of two states: padding (in pixels), text colour and rounded
 * background all follow selected, so calling it again with the other flag fully restyles the view.
 */
package com.ixvafen.baobao.utils;

import android.widget.TextView;

import com.ixvafen.baobao.R;

/**
 * The look of a tag: selected tags are white on the theme colour, the others dark on grey.
 */
public class ColorUtils {

    public static void setColor(TextView view, boolean selected) {
        view.setPadding(24, 8, 24, 8);
        view.setTextColor(view.getResources().getColor(selected ? R.color.white : R.color.theme_font));
        view.setBackgroundResource(selected ? R.drawable.radius_solid_color15 : R.drawable.radius_solid_text_background15);
    }
}
