/*
 * A single Robolectric test that drives the start screens in order: each step follows the screen
 * the previous one started, using AppTest's static helpers. It prints the visible text of every
 * screen reached. Unlike AppTest subclasses, it starts its own BackendServer, so a system property
 * can fix the port, and it stops the server in finally even when a step fails.
 */
package com.ixvafen.baobao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.baobao.activity.IntroActivity;
import com.ixvafen.baobao.activity.LoginActivity;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.RegisterActivity;
import com.ixvafen.baobao.activity.WelcomeActivity;
import com.ixvafen.baobao.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the backend stand-in on 127.0.0.1 (port: -Dbaobao.port, default a
 * free one), then WelcomeActivity under Robolectric, walked as a first-time user would: permissions
 * granted, the intro, registering with an SMS code, logging in, the home screen. Each screen
 * reached is printed with what it shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void walkStartPath() throws Exception {
        // Integer.getInteger returns the default 0 when the property is missing or not a number,
        // so the server then picks the port.
        BackendServer server = BackendServer.start(Integer.getInteger("baobao.port", 0));
        System.setProperty("baobao.baseUrl", server.baseUrl());
        System.out.println("backend stand-in on " + server.baseUrl());
        BaseApp.getModel().clear();
        try {
            // The permissions are granted on the application's shadow before any screen is
            // created.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
            Activity welcome = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
            // Three seconds of looper time pass before the welcome screen is expected to have
            // started the intro.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Activity intro = show(AppTest.next(welcome, IntroActivity.class));
            AppTest.click(intro, R.id.tv_start);
            Activity login = show(AppTest.next(intro, LoginActivity.class));
            AppTest.click(login, R.id.tv_regist);

            final RegisterActivity register = (RegisterActivity) show(AppTest.next(login, RegisterActivity.class));
            AppTest.type(register, R.id.et_tel, "13800138000");
            AppTest.click(register, R.id.tv_code);
            // The code is read from the SMSSDK log right after the code button, as in AccountTest.
            String code = AppTest.smsCode("13800138000");
            System.out.println("SMS code received: " + code);
            AppTest.type(register, R.id.et_code, code);
            AppTest.type(register, R.id.et_password, "baobao123");
            AppTest.click(register, R.id.iv_agree);
            AppTest.click(register, R.id.tv_register);
            // The store is checked only once the register screen is finishing. userByTel would
            // give null, and .tel would throw, if no user had been stored.
            AppTest.waitFor(register::isFinishing);
            System.out.println("registered: " + server.store.userByTel("13800138000").tel);

            // This is a fresh LoginActivity, not the one left behind earlier, so its queue of
            // started intents holds only what this login starts.
            final Activity again = show(AppTest.start(LoginActivity.class, new Intent()));
            AppTest.type(again, R.id.et_tel, "13800138000");
            AppTest.type(again, R.id.et_password, "baobao123");
            AppTest.click(again, R.id.tv_login);
            // peek leaves the intent in place, so next() can still take and check it.
            AppTest.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
            show(AppTest.next(again, MainActivity.class));
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the screen's simple class name followed by every visible text in brackets. It returns
     * the same activity, so calls can wrap the helpers.
     */
    private static Activity show(Activity activity) {
        StringBuilder shown = new StringBuilder();
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + shown);
        return activity;
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree from the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = view instanceof EditText ? ((EditText) view).getHint() : null;
            // An empty EditText prints its hint followed by an ellipsis, so unfilled inputs still
            // appear. An empty plain TextView prints nothing.
            if (text.length() > 0) {
                out.append(" [").append(text).append(']');
            } else if (hint != null) {
                out.append(" [").append(hint).append(" …]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
