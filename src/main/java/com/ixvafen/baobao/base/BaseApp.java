package com.ixvafen.baobao.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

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

    /** The name of the process this code runs in (the main process is named as the package). */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
