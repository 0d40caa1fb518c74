/*
 * Handles sign-in either by phone and password through LoginPresenter.login, or by QQ or WeChat
 * authorization through ShareSDK followed by LoginPresenter.thirdLogin. type records the path
 * taken (0 password, 1 QQ, 2 WeChat) and is sent with the third-party login. When a UserBean
 * reaches model through EntityView, remind fetches the notice data, stores it with UserUtil, opens
 * MainActivity and finishes this screen. onError and onCancel close the progress dialog and show a
 * toast, and onResume also closes it when the user returns.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.LoginPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean>, PlatformActionListener {

    EditText et_tel;
    EditText et_password;

    public int type = 0;
    /**
     * Static reference to the most recently initialized instance, set in initAllMembersView.
     */
    public static Activity mActivity;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        // The back button is hidden, and the phone field is prefilled with the tel held by the app
        // model.
        iv_back.setVisibility(View.GONE);
        TextUtil.setText(et_tel, BaseApp.getModel().getTel());
    }

    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_login://登录
                type = 0;
                // Both values are trimmed of surrounding spaces and passed on as they are, even
                // when empty.
                String acc = et_tel.getText().toString().trim();
                String psw = et_password.getText().toString().trim();
                presenter.login(rootView, acc, psw);
                break;
            case R.id.tv_regist://注册
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot://忘记密码
                startActivity(ForgotActivity.class);
                break;
            case R.id.iv_qq:
                type = 1;
                showDialog();
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // Clears any stored authorization first, so showUser runs a fresh authorization
                // instead of reusing a cached account.
                qq.removeAccount(true);
                qq.setPlatformActionListener(this);  // 设置分享事件回调
                qq.SSOSetting(false);  // SSO授权，传false默认是客户端授权，没有客户端授权或者不支持客户端授权会跳web授权
                qq.showUser(null);   //授权并获取用户信息

                break;
            case R.id.iv_weixin:
                type = 2;
                showDialog();
                Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
                wchat.removeAccount(true);
                wchat.setPlatformActionListener(this);  // 设置分享事件回调
                wchat.SSOSetting(false);
                wchat.showUser(null);   //授权并获取用户信息
                break;
        }
    }

    @Override
    public void model(UserBean model) {
        remind(rootView);
    }

    public void remind(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // Reads memberId from UserUtil.getUser(), so the user must already be stored when remind
        // runs.
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.remind(new SubscriberRes<NoticeBean>(v) {
            @Override
            public void onSuccess(NoticeBean model) {
                UserUtil.putNotice(model);
                // The notice is stored before MainActivity starts, and finish removes the login
                // screen from the back stack.
                LoginActivity.this.startActivity(MainActivity.class);
                LoginActivity.this.finish();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog shown before a QQ or WeChat authorization may still be open when the user
        // returns from the other app, so it is closed here if present.
        if (getDialog() != null) {
            dismissDialog();
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform database holds the authorized account: its user id is sent as openid, and
        // the icon URL passes through StringUtil.iswx first.
        String openid = platform.getDb().getUserId();
        String nick = platform.getDb().getUserName();
        String headImgURL = platform.getDb().getUserIcon();
        headImgURL = StringUtil.iswx(headImgURL);
        Log.e("TAG", "openid=" + openid);
        Log.e("TAG", "nick" + nick);
        Log.e("TAG", "headImgURL" + headImgURL);
        // type was set in message before authorization began, which tells thirdLogin which
        // platform answered.
        presenter.thirdLogin(rootView, openid, nick, headImgURL, type);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Closes the dialog opened in message before the failure toast, as onCancel does below.
        dismissDialog();
        ToolsUtils.toast(this, "登录失败");
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        Log.e("%", throwable.toString());
        Log.e("TAG", "连接融云失败");
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        dismissDialog();
        ToolsUtils.toast(this, "取消登录");
    }
}
