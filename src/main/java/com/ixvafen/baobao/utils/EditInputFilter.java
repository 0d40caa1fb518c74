/*
 * Input filter for an amount field: it rebuilds the text the edit would produce and lets the edit
 * through only when that text still matches the amount pattern.
 */
package com.ixvafen.baobao.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An amount of money as typed: digits with at most two decimals after them, so that the text
 * always parses as a number (a lone "." does not); a change that would leave anything else is
 * refused.
 */
public class EditInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit, and returning the replaced span of dest keeps the old
        // text. For example, "12.34" plus "5" would give "12.345", which has three decimals and is
        // refused; an empty field is allowed.
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : dest.subSequence(dstart, dend);
    }
}
