package com.ixvafen.baobao.base;

import android.app.Application;

import com.ixvafen.baobao.utils.PreferenceUtils;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * The application: opens the model (PreferenceUtils) the screens read and write.
 */
public class BaseApp extends Application {
    private static PreferenceUtils model;

    @Override
    public void onCreate() {
        super.onCreate();
        model = PreferenceUtils.init(this);
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;
    }

    public static PreferenceUtils getModel() {
        return model;
    }
}
