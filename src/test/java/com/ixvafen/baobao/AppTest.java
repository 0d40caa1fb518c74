package com.ixvafen.baobao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.xiaosu.lib.permission.PermissionCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import cn.smssdk.SMSSDK;
import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, an empty
 * model; helpers to wait for answers, follow started screens and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("baobao.baseUrl", server.baseUrl());
        BaseApp.getModel().clear();
        // the SMS stand-in's handlers are static: screens an earlier test left open would answer too
        SMSSDK.unregisterAllEventHandler();
        ShadowSnackbar.shown.clear();
    }

    /**
     * Drops the answers still on their way (they would reach the next test), lets shown
     * Snackbars time out and debounced clicks come back, then stops the server.
     */
    @After
    public void stopServer() throws Exception {
        Field requests = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        requests.setAccessible(true);
        ((CompositeSubscription) requests.get(null)).clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from the io threads); its
     * clock moves on 100 ms a turn, so animations and delayed posts (a Snackbar replacing
     * another) complete too.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets every request already sent be answered (the order they come back in is the server's). */
    public static void settle() throws Exception {
        final long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The code the SMS stand-in logged last (for that number), as the user reads it in the SMS. */
    public static String smsCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(phone == null || msg.contains(phone));
        return msg.substring(msg.length() - 4);
    }

    /** The screen the given one started, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** A user stored on the server and logged in on the app, as LoginActivity leaves it. */
    protected UserBean loggedIn(String tel, String password) {
        UserBean user = server.store.newUser(tel);
        user.tel = tel;
        user.password = password;
        server.store.users.add(user);
        UserUtil.putUser(user);
        BaseApp.getModel().setToken(user.token);
        return user;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user allows the permission the screen has just asked for. */
    public static void grantAsked(Activity activity, String permission) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        android.app.Fragment asking = activity.getFragmentManager().findFragmentByTag(PermissionCompat.FRAGMENT_TAG);
        asking.onRequestPermissionsResult(0x7e57, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The text of the Snackbar the screen shows, or null. Half a second passes first, so one that
     * replaces an earlier Snackbar has taken its place.
     */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView tv = find(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return tv == null ? null : tv.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
