package com.ixvafen.baobao.utils;

import android.content.Context;
import android.widget.Toast;

public class ToolsUtils {

    public static void toast(Context context, String text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
