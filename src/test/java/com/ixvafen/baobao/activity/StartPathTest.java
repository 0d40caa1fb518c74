/*
 * Checks the splash screen's paths: first start through the intro to login, a refused permission
 * request closing the splash, and a returning user whose data is refreshed from the server before
 * the home screen opens. Tests that should pass grant all of PERMISSIONS up front, then advance
 * the main looper by three seconds so the splash's delayed step runs. Whether the intro is shown
 * depends on the model's isIntro value.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ixvafen.baobao.AppTest;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.xiaosu.lib.permission.PermissionCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartPathTest extends AppTest {
    /**
     * The permissions the splash requests; granting all of them lets it move on without a dialog.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void firstStartShowsIntroThenLogin() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main looper clock by three seconds so work the splash delayed gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        IntroActivity intro = next(welcome, IntroActivity.class);
        click(intro, R.id.tv_start);
        // Tapping start records "1" in the model, the same value the returning-user test sets to
        // skip the intro.
        assertEquals("1", BaseApp.getModel().getIsIntro());
        next(intro, LoginActivity.class);
    }

    @Test
    public void refusedPermissionClosesSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing is granted here, so the splash is left waiting on the permission fragment found
        // under its tag.
        android.app.Fragment asking = welcome.getFragmentManager().findFragmentByTag(PermissionCompat.FRAGMENT_TAG);
        // The result is delivered straight to the fragment with every permission denied; the
        // request code is passed as it stands.
        asking.onRequestPermissionsResult(0x7e57, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void returningUserIsRefreshedThenHome() throws Exception {
        UserBean user = loggedIn("13800000001", "secret1");
        BaseApp.getModel().setIsIntro("1");
        // Both values change on the server after login, so seeing them locally below proves the
        // splash refreshed the user.
        user.moneys = 5;
        server.store.notice(user.memberId).fans = 2;
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The refresh goes through the server, so the home screen starts only after the replies
        // arrive.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        next(welcome, MainActivity.class);
        assertEquals(5f, UserUtil.getUser().moneys, 0);
        assertEquals(2, UserUtil.getNotice().fans);
    }
}
