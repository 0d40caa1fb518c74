/*
 * Tests of the account screens against the BackendServer that AppTest starts. Each test puts users
 * straight into server.store, drives a screen with the AppTest helpers, and then checks both what
 * the screen shows and what the store or the app's saved user holds. QQ login takes its identity
 * from system properties, and forgetIdentity clears the openId after each test.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.ixvafen.baobao.AppTest;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in (phone or QQ/WeChat) and reset the password, against the backend stand-in. */
public class AccountTest extends AppTest {

    @After
    public void forgetIdentity() {
        // Only the openId is cleared; sharesdk.QQ.nickname stays set. With no openId, QQ login
        // fails, as thirdPartyLoginWithoutIdentityFails expects.
        System.clearProperty("sharesdk.QQ.openId");
    }

    /**
     * Opens a fresh login screen and taps login without waiting, so callers wait for the answer
     * themselves.
     */
    private LoginActivity login(String tel, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_tel, tel);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void registerWithSmsCodeStoresUser() throws Exception {
        final RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.et_tel, "13900000002");
        click(register, R.id.tv_code);
        // The code comes from the SMSSDK log entry that the code button produced.
        type(register, R.id.et_code, smsCode("13900000002"));
        type(register, R.id.et_password, "abc123");
        click(register, R.id.iv_agree);
        click(register, R.id.tv_register);

        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", server.store.userByTel("13900000002").password);
    }

    @Test
    public void registerRefusesWrongCodeAndBadPhone() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        // A five-digit number is refused with a Snackbar, and the same screen is then reused with
        // a valid number.
        type(register, R.id.et_tel, "12345");
        click(register, R.id.tv_code);
        assertEquals("手机格式无效", snackbar(register));

        type(register, R.id.et_tel, "13900000003");
        click(register, R.id.tv_code);
        // Chooses a code that always differs from the one sent: 0000, unless that is the real
        // code, in which case 1111.
        type(register, R.id.et_code, "0000".equals(smsCode("13900000003")) ? "1111" : "0000");
        type(register, R.id.et_password, "abc123");
        click(register, R.id.iv_agree);
        click(register, R.id.tv_register);
        assertEquals("验证码错误", snackbar(register));
        // The refused registration leaves no user in the store.
        assertNull(server.store.userByTel("13900000003"));
    }

    @Test
    public void privacyLinkOpensItsH5Page() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.tv_xieyi);
        WebUrlActivity web = next(register, WebUrlActivity.class);
        WebView page = (WebView) web.findViewById(R.id.wv_recharge);
        // Only the prefix is compared; the args value after it is not checked.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "api.php/Hfive/aboutour?args="));
    }

    @Test
    public void loginStoresUserAndOpensHome() throws Exception {
        UserBean user = server.store.newUser("tom");
        user.tel = "13700000004";
        user.password = "pw1234";
        server.store.users.add(user);
        // A notice count set on the server before login must show up in UserUtil.getNotice after
        // login.
        server.store.notice(user.memberId).bespoke = 3;

        final LoginActivity login = login("13700000004", "pw1234");
        // The login answer arrives asynchronously, so the test peeks until a screen has been
        // started and only then takes it with next.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        assertEquals(user.memberId, UserUtil.getUser().memberId);
        assertEquals(user.token, BaseApp.getModel().getToken());
        assertEquals(3, UserUtil.getNotice().bespoke);
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        UserBean user = server.store.newUser("tom");
        user.tel = "13700000005";
        user.password = "pw1234";
        server.store.users.add(user);

        final LoginActivity login = login("13700000005", "nope99");
        // Each snackbar call idles 500 ms of looper time, which also gives the request time to be
        // answered inside waitFor's loop.
        waitFor(() -> "密码错误".equals(snackbar(login)));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        UserBean user = server.store.newUser("tom");
        user.tel = "13700000006";
        user.password = "old123";
        server.store.users.add(user);

        final ForgotActivity forgot = start(ForgotActivity.class, new Intent());
        type(forgot, R.id.et_tel, "13700000006");
        click(forgot, R.id.tv_code);
        type(forgot, R.id.et_code, smsCode("13700000006"));
        type(forgot, R.id.et_password, "new123");
        type(forgot, R.id.et_passwords, "new124");
        click(forgot, R.id.tv_submit);
        // A mismatched confirmation is refused first. The same screen is then submitted again with
        // the matching value.
        assertEquals("两次密码不一致", snackbar(forgot));
        type(forgot, R.id.et_passwords, "new123");
        click(forgot, R.id.tv_submit);
        waitFor(forgot::isFinishing);

        // Both logins go to the store after the reset: the old password must be refused, and the
        // new one must start a screen.
        final LoginActivity old = login("13700000006", "old123");
        waitFor(() -> "密码错误".equals(snackbar(old)));
        final LoginActivity fresh = login("13700000006", "new123");
        waitFor(() -> shadowOf(fresh).peekNextStartedActivity() != null);
    }

    @Test
    public void thirdPartyLoginFindsOrMakesAccount() throws Exception {
        RongIM.reset();
        loggedIn("13700000008", "pw1234");
        start(MainActivity.class, new Intent());
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // Logging out from settings starts LoginActivity. The QQ properties are set before that
        // screen is created by next.
        click(setting, R.id.tv_exit);
        System.setProperty("sharesdk.QQ.openId", "qq-openid-1");
        System.setProperty("sharesdk.QQ.nickname", "小明");
        final LoginActivity login = next(setting, LoginActivity.class);
        shadowOf(login).clearNextStartedActivities(); // the home's location request, unanswered
        click(login, R.id.iv_qq);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Two users: the one from loggedIn and the one made for the QQ openId.
        assertEquals(2, server.store.users.size());
        final UserBean qq = server.store.users.get(1);
        assertEquals("qq-openid-1", qq.qqId);
        assertEquals("小明", UserUtil.getUser().userName);
        next(login, MainActivity.class);
        // The home screen's IM client must report the new member's id, as a string, as its current
        // user.
        waitFor(() -> String.valueOf(qq.memberId).equals(RongIMClient.getInstance().getCurrentUserId()));

        final LoginActivity again = start(LoginActivity.class, new Intent());
        click(again, R.id.iv_qq);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // The second QQ login with the same openId finds the existing account, so the count stays
        // at two.
        assertEquals(2, server.store.users.size());
    }

    @Test
    public void thirdPartyLoginWithoutIdentityFails() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.iv_qq);
        // With no openId, the failure toast shows straight after the click, no user is stored and
        // no screen starts.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.users.isEmpty());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
