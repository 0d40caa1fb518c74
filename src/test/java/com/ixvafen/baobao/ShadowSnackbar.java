/*
 * A Robolectric shadow for show on the design library's bottom bar. It adds a strong reference to
 * the static list, then runs the real show through the reflector's Direct method. Apart from that
 * extra reference, behaviour stays the same.
 */
package com.ixvafen.baobao;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The design library's SnackbarManager holds a Snackbar that waits to replace the shown one only
 * weakly, so a garbage collection in that wait loses it, and a test finds no Snackbar. This keeps
 * each shown one until the next test starts (registered in robolectric.properties).
 */
@Implements(className = "android.support.design.widget.BaseTransientBottomBar", isInAndroidSdk = false)
public class ShadowSnackbar {
    /**
     * AppTest.startServer clears this list; nothing else removes entries.
     */
    static final List<Object> shown = new ArrayList<>();

    @RealObject
    private Object snackbar;

    @Implementation
    public void show() {
        shown.add(snackbar);
        // @Direct calls the real method rather than this shadow, so show does not recurse into
        // itself.
        reflector(Bar.class, snackbar).show();
    }

    @ForType(className = "android.support.design.widget.BaseTransientBottomBar")
    interface Bar {
        @Direct
        void show();
    }
}
