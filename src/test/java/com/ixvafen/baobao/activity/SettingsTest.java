/*
 * Runs the settings flows end to end against server.store: changing the login password, changing
 * and binding the phone with SMS codes, feedback, identity verification with photos, and logging
 * out. settings() starts the home screen before the settings screen, because several flows finish
 * MainActivity.mMainActivity and the tests check that. The SMS handlers are cleared before each
 * test and the gallery property after each one. Rejections that the screen decides by itself are
 * checked right after the tap. Rejections that come back from the server are waited for.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.AppTest;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Store;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: password, phone, feedback, identity verification and logging out. */
public class SettingsTest extends AppTest {

    @Before
    public void forgetSmsHandlers() {
        SMSSDK.unregisterAllEventHandler();
    }

    @After
    public void noGallery() {
        // Clears the file the identity test gives the gallery, so later tests do not pick it up.
        System.clearProperty(PictureSelectorActivity.FILES_SETTING);
    }

    /** The settings screen as SelfFragment opens it, over the home screen. */
    private SettingActivity settings() {
        // The home screen must exist first, because logout and password change finish it through
        // MainActivity.mMainActivity.
        start(MainActivity.class, new Intent());
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // Drops the pending request the home screen started, so next() on the settings screen sees
        // only what the settings screen starts.
        shadowOf(setting).clearNextStartedActivities(); // the home's location request, unanswered
        return setting;
    }

    @Test
    public void changePasswordThenLogInAgain() throws Exception {
        UserBean user = loggedIn("13900000031", "old123");
        SettingActivity setting = settings();
        click(setting, R.id.ll_change);
        final ChangeActivity change = next(setting, ChangeActivity.class);
        type(change, R.id.et_tel, "13900000031");
        type(change, R.id.et_oldpassword, "old123");
        type(change, R.id.et_newpassword, "new456");
        type(change, R.id.et_newpasswords, "new456");
        click(change, R.id.tv_sure);
        waitFor(change::isFinishing);
        // The server's user object now holds the new password.
        assertEquals("new456", user.password);
        assertTrue(MainActivity.mMainActivity.isFinishing());
        assertFalse(UserUtil.isLogin());

        final LoginActivity login = next(change, LoginActivity.class);
        type(login, R.id.et_tel, "13900000031");
        type(login, R.id.et_password, "old123");
        click(login, R.id.tv_login);
        // Logging in again with the old password is refused by the server.
        waitFor(() -> "密码错误".equals(snackbar(login)));
    }

    @Test
    public void changePasswordRefusesWrongOldOrMismatch() throws Exception {
        UserBean user = loggedIn("13900000032", "old123");
        final ChangeActivity change = start(ChangeActivity.class, new Intent());
        type(change, R.id.et_tel, "13900000032");
        type(change, R.id.et_oldpassword, "old123");
        type(change, R.id.et_newpassword, "new456");
        type(change, R.id.et_newpasswords, "new457");
        click(change, R.id.tv_sure);
        // A mismatched confirmation is refused on the tap itself, before anything reaches the
        // server.
        assertEquals("两次密码不一致", snackbar(change));

        type(change, R.id.et_oldpassword, "nope99");
        type(change, R.id.et_newpasswords, "new456");
        click(change, R.id.tv_sure);
        // The wrong old password is only caught by the server, so this waits; the stored password
        // and the open screen are unchanged.
        waitFor(() -> "原密码错误".equals(snackbar(change)));
        assertEquals("old123", user.password);
        assertFalse(change.isFinishing());
    }

    @Test
    public void changePhoneWithSmsCodes() throws Exception {
        UserBean user = loggedIn("13900000033", "pw1234");
        SettingActivity setting = settings();
        assertEquals("已绑定", ((TextView) setting.findViewById(R.id.tv_bind)).getText().toString());
        click(setting, R.id.ll_bind);
        // Built with a controller rather than next(), so the test can destroy this screen later as
        // the system would.
        ActivityController<ChangeTelActivity> opened = Robolectric.buildActivity(ChangeTelActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup();
        ChangeTelActivity changeTel = opened.get();
        // The current number is shown with its middle four digits masked.
        assertEquals("139****0033", ((TextView) changeTel.findViewById(R.id.tv_old_tel)).getText().toString());
        click(changeTel, R.id.tv_edit);
        assertEquals(View.VISIBLE, changeTel.findViewById(R.id.ll_bind).getVisibility());
        click(changeTel, R.id.tv_code);
        // smsCode returns the code sent to that number after tv_code was tapped.
        type(changeTel, R.id.et_code, smsCode("13900000033"));
        click(changeTel, R.id.tv_submit);

        final BindTelActivity bind = next(changeTel, BindTelActivity.class);
        // the screen that handed on closes, as the system then destroys it
        assertTrue(changeTel.isFinishing());
        opened.destroy();
        type(bind, R.id.et_tel, "13900000034");
        click(bind, R.id.tv_code);
        type(bind, R.id.et_code, smsCode("13900000034"));
        click(bind, R.id.tv_submit);
        waitFor(bind::isFinishing);
        // Neither screen starts anything further once binding has finished.
        assertNull(shadowOf(changeTel).getNextStartedActivity());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertEquals("13900000034", user.tel);
        // The new number reaches both the server's user and the locally stored user.
        assertEquals("13900000034", UserUtil.getUser().tel);
    }

    @Test
    public void bindPhoneRefusesWrongCodeAndTakenNumber() throws Exception {
        UserBean other = server.store.newUser("tom");
        other.tel = "13900000036";
        server.store.users.add(other);
        UserBean user = loggedIn("13900000035", "pw1234");
        // With no phone number stored locally, the settings screen shows the number as not bound.
        user.tel = null;
        UserUtil.putUser(user);
        SettingActivity setting = settings();
        assertEquals("未绑定", ((TextView) setting.findViewById(R.id.tv_bind)).getText().toString());
        click(setting, R.id.ll_bind);
        final BindTelActivity bind = next(setting, BindTelActivity.class);
        type(bind, R.id.et_tel, "13900000036");
        click(bind, R.id.tv_code);
        // Picks a code that is sure to differ from the real one: 0000, or 1111 if the real code is
        // 0000.
        type(bind, R.id.et_code, "0000".equals(smsCode("13900000036")) ? "1111" : "0000");
        click(bind, R.id.tv_submit);
        assertEquals("验证码错误", snackbar(bind));

        click(bind, R.id.tv_code);
        type(bind, R.id.et_code, smsCode("13900000036"));
        click(bind, R.id.tv_submit);
        // A correct code still fails when the server finds the number bound to another user.
        waitFor(() -> "该手机号已被绑定".equals(snackbar(bind)));
        assertNull(user.tel);
        assertFalse(bind.isFinishing());
    }

    @Test
    public void sendFeedback() throws Exception {
        UserBean user = loggedIn("13900000037", "pw1234");
        final OpintionActivity opinion = start(OpintionActivity.class, new Intent());
        type(opinion, R.id.et_content, "地图打不开");
        click(opinion, R.id.tv_submit);
        // With only the content filled in, submission is refused with a toast asking for the
        // title, and nothing is sent.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        type(opinion, R.id.et_title, "地图");
        click(opinion, R.id.tv_submit);
        waitFor(opinion::isFinishing);
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        Store.Opinion sent = server.store.opinions.get(0);
        assertEquals(user.memberId, sent.memberId);
        assertEquals("地图", sent.title);
        // The feedback is stored under the logged-in member, with the title and content kept
        // separately.
        assertEquals("地图打不开", sent.question);
    }

    /** Answers the gallery the screen opened, as the user picking the setting's files. */
    private static void pick(RenZhengActivity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).create().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void submitIdentityVerificationWithPhotos() throws Exception {
        UserBean user = loggedIn("13900000038", "pw1234");
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // One photo serves as the gallery's only file, so the head picture and the second image
        // are the same bytes.
        System.setProperty(PictureSelectorActivity.FILES_SETTING, photo.getPath());

        final RenZhengActivity renzheng = start(RenZhengActivity.class, new Intent().putExtra("title", "个人认证"));
        // The screen loads its verification data from the server first; the phone field is filled
        // from it.
        waitFor(() -> renzheng.renZhenBean != null);
        assertEquals("13900000038", ((TextView) renzheng.findViewById(R.id.tv_tel)).getText().toString());
        type(renzheng, R.id.et_code, "1234");
        click(renzheng, R.id.tv_edit);
        // A code alone is not enough: submission is refused until a head picture is picked.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        click(renzheng, R.id.iv_head);
        pick(renzheng);
        click(renzheng, R.id.iv_image);
        pick(renzheng);
        // A real code is requested only after both pictures are picked, then submitted with them.
        click(renzheng, R.id.tv_code);
        type(renzheng, R.id.et_code, smsCode("13900000038"));
        click(renzheng, R.id.tv_edit);
        waitFor(renzheng::isFinishing);
        assertEquals("已提交审核，请耐心等待", ShadowToast.getTextOfLatestToast());

        RenZhenBean check = server.store.checks.get(user.memberId);
        assertEquals(2, check.checked);
        assertEquals(1, check.lvs);
        // Both uploads are stored in server.store.files under the names held in imgs and idcard.
        assertArrayEquals(new byte[]{1, 2, 3}, server.store.files.get(check.imgs));
        assertArrayEquals(new byte[]{1, 2, 3}, server.store.files.get(check.idcard));
    }

    @Test
    public void logOutFromSettings() {
        loggedIn("13900000039", "pw1234");
        SettingActivity setting = settings();
        click(setting, R.id.tv_exit);
        next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(MainActivity.mMainActivity.isFinishing());
        assertFalse(UserUtil.isLogin());
        // After logout the stored user is reset to memberId 0.
        assertEquals(0, UserUtil.getUser().memberId);
    }
}
