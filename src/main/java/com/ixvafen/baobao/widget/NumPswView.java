/*
 * Restricts an EditText to one line of masked numeric input, with a length filter capping entry at
 * LENGTH characters.
 */
package com.ixvafen.baobao.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/** The 6-digit pay password field: hidden digits only, at most 6 of them. */
public class NumPswView extends EditText {

    public static final int LENGTH = 6;

    public NumPswView(Context context) {
        this(context, null);
    }

    public NumPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // This replaces any filters set from XML attributes. Pasted text longer than six
        // characters is cut to its first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setSingleLine(true);
    }
}
