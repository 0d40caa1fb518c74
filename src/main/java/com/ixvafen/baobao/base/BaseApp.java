/*
 * Runs once per process start. It stores the preference model in a static field, records the
 * screen size in ToolsUtils, then starts RongIM and, after its init, registers the custom message
 * classes and the red packet provider. getModel returns null until onCreate has run.
 */
package com.ixvafen.baobao.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ixvafen.baobao.rongc.CardMessage;
import com.ixvafen.baobao.rongc.MoneyMessage;
import com.ixvafen.baobao.rongc.MoneyProvider;
import com.ixvafen.baobao.rongc.VideoMessage;
import com.ixvafen.baobao.utils.PreferenceUtils;
import com.ixvafen.baobao.utils.ToolsUtils;

import io.rong.imkit.RongIM;

/**
 * The application: opens the model (PreferenceUtils) the screens read and write; starts the chat
 * kit with the app's message types (red packet, business card, video) and the red packet's template.
 */
public class BaseApp extends Application {
    private static PreferenceUtils model;

    @Override
    public void onCreate() {
        super.onCreate();
        model = PreferenceUtils.init(this);
        // Read once here, so these values keep the start-up size and orientation.
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;
        // Runs in every process of the app, since onCreate makes no process check.
        RongIM.init(this);
        RongIM.registerMessageType(MoneyMessage.class);
        RongIM.registerMessageType(CardMessage.class);
        RongIM.registerMessageType(VideoMessage.class);
        RongIM.registerMessageTemplate(new MoneyProvider());
    }

    public static PreferenceUtils getModel() {
        return model;
    }

    /** The name of the process this code runs in (the main process is named as the package). */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running processes; returns null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
