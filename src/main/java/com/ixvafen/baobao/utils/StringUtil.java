/*
 * Small string helpers used across the app: emptiness that treats whitespace as empty,
 * null-tolerant conversions, JSON through Gson and distance formatting.
 */
package com.ixvafen.baobao.utils;

import com.google.gson.Gson;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * \s already covers tabs, carriage returns and line feeds, so any run of whitespace matches
     * and is removed.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return s == null || s.trim().length() == 0;
    }

    /**
     * Removes spaces, tabs and line breaks; null stays null.
     */
    public static String replaceBlank(String s) {
        return s == null ? null : BLANK.matcher(s).replaceAll("");
    }

    /**
     * A third-party avatar address as it is sent to the server.
     */
    public static String iswx(String url) {
        // Null gives ""; any other value is only trimmed.
        return url == null ? "" : url.trim();
    }

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    public static String toString(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * The text of o, or the fallback when it is empty.
     */
    public static String toString(Object o, String fallback) {
        // o's text is checked after trimming but returned untrimmed; null or "  " yields the
        // fallback.
        return isEmpty(toString(o)) ? fallback : o.toString();
    }

    /**
     * A distance in metres as shown: "350m" below a kilometre, "1.6km" from there.
     */
    public static String distance(double metres) {
        // Below 1000 m the metres are rounded to a whole number, so 350.4 gives "350m". Otherwise
        // the value is in kilometres with one decimal, so 2345 gives "2.3km". Locale.US keeps the
        // decimal separator a dot.
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        return String.format(java.util.Locale.US, "%.1fkm", metres / 1000);
    }
}
