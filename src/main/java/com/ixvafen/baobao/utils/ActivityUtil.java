/*
 * Records registered account-flow screens in a static list.
 */
package com.ixvafen.baobao.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of the account flows (forgot password, change password, bind phone) that
 * registered themselves.
 */
public class ActivityUtil {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Weak references let a finished screen be garbage-collected, after which its entry
        // returns null from get().
        activities.add(new WeakReference<>(activity));
    }
}
