package com.ixvafen.baobao.base;

import android.app.Application;

import com.ixvafen.baobao.utils.PreferenceUtils;

/**
 * The application: opens the model (PreferenceUtils) the screens read and write.
 */
public class BaseApp extends Application {
    private static PreferenceUtils model;

    @Override
    public void onCreate() {
        super.onCreate();
        model = PreferenceUtils.init(this);
    }

    public static PreferenceUtils getModel() {
        return model;
    }
}
