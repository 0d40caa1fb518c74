/*
 * Static helpers shared by screen tests. They read text from views, reach the newest popup, lay
 * out a RecyclerView so its rows exist, tap and then drain the main looper, and feed files back
 * through the gallery screen. The gallery gets its files from the FILES_SETTING system property.
 * forgetGallery clears that property after every test, so picks cannot leak into the next test.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.AppTest;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for screens with popups and the gallery: what a screen shows, picking pictures. */
public abstract class ScreenTest extends AppTest {

    @After
    public void forgetGallery() {
        System.clearProperty(PictureSelectorActivity.FILES_SETTING);
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The content of the popup the screen opened last. */
    public static View popup() {
        // Takes the newest popup in the whole application, not one tied to a given activity.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    /** The row the list shows at that position, laid out as on a 480x800 screen. */
    public static View row(View list, int position) {
        // Rows exist only after measure and layout. At 800 pixels high, a position below the
        // visible area gets no view and fails the assertion below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The list must be a RecyclerView; any other view fails the cast.
        View row = ((android.support.v7.widget.RecyclerView) list).getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Draining the main looper runs work the click posted, so its effects are visible when
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view under root that shows the text (an option of a popup). */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view under root that shows the text, or null. */
    public static View withText(View view, String text) {
        // Needs an exact match of the whole text; children are searched depth first in order, so
        // the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small picture file of that name, as a gallery holds it. */
    public static String picture(String name) throws IOException {
        // Written to the app's cache directory; a file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    /** Answers the gallery the screen just opened with the files the gallery holds. */
    public static void pick(Activity activity, String... paths) {
        // Paths are joined with commas, so a path that contains a comma would be split in two. The
        // property must be set before the gallery is created.
        System.setProperty(PictureSelectorActivity.FILES_SETTING, String.join(",", paths));
        // Takes the request the screen made with startActivityForResult; it fails if the screen
        // has not opened the gallery yet.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery opened", request);
        PictureSelectorActivity gallery = start(PictureSelectorActivity.class, request.intent);
        Intent answer = shadowOf(gallery).getResultIntent();
        // Delivers the gallery's result code and intent to the screen as its activity result, then
        // drains the looper so the screen can handle it.
        shadowOf(activity).receiveResult(request.intent, shadowOf(gallery).getResultCode(), answer);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
