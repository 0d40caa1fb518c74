/*
 * A thin SharedPreferences wrapper: each file name is its own private preference file of string
 * values, read one key at a time and written in batches.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Small named notes kept on the device, one preference file each (the red packets already claimed).
 */
public class saveUtils {

    public static String getSettingNote(Context context, String file, String key) {
        // Returns null when the key was never saved.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void saveSettingNote(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        // A single apply writes all entries together, with the disk write done in the background;
        // keys that are not in values stay as they were.
        editor.apply();
    }
}
