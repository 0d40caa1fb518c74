/*
 * Runs the splash screen: it asks for camera, storage, phone-state and coarse-location
 * permissions, checks the network, plays the R.anim.alpha animation, waits TIME milliseconds and
 * then routes the user. First installs go to IntroActivity. Logged-in users are refreshed through
 * againLogin and remind before MainActivity opens, and everyone else goes to LoginActivity. With
 * no network, a dialog offers the wireless settings, and onRestart repeats the check when the user
 * comes back from them. Denying a permission or cancelling the dialog finishes the activity.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.NetManager;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.HashMap;

public class WelcomeActivity extends Activity {

    private static int TIME = 1500;    //设置欢迎页面消失时间
    private NetManager netManager;
    private Context context;
    private View view;
    /**
     * Set only when the settings screen was started, so onRestart re-checks the network just for
     * returns from there.
     */
    private boolean openedNetworkSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.ui_activity_welcome, null);        // 获取欢迎页面布局文件
        setContentView(view);
        context = this;
        netManager = new NetManager(context);                                 // 构造对象，获取网络状态
        // retry(true) is passed to the permission library. A grant continues through into, while
        // onDenied finishes the activity whichever permission was refused.
        PermissionCompat.create(this)
                .permissions(Manifest.permission.CAMERA,                                       //摄像头
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,                            //存储
                        Manifest.permission.READ_PHONE_STATE,                                  //电话状态
                        Manifest.permission.ACCESS_COARSE_LOCATION)                            //定位
                .explain("需要获取相机权限","需要获取存储权限","需要获取电话状态权限","需要获取定位权限")
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {//同意授权时的回调
                        into();
                    }

                    @Override
                    public void onDenied(String s, boolean b) {
                        finish();
                    }
                }).build().request();
    }

    private void into(){
        if (netManager.isOpenNetwork()) {                                           // 判断是否有可用的网络
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
            view.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The delay starts only when the animation ends, so the splash stays up for
                    // the animation time plus TIME, which is 1500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The routes are checked in order: an empty intro flag wins even for a
                            // logged-in user, then a stored login, then the login screen.
                            if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {            // 如果为第一次安装则跳转至介绍界面
                                startActivityForAnim(IntroActivity.class);
                            } else if (UserUtil.isLogin()) {                     // 已登录则重新获取用户信息后进入主页面
                                againLogin();
                            } else {                                             // 没有登录过则进入登录界面
                                startActivityForAnim(LoginActivity.class);
                            }
                        }
                    }, TIME);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }else {                                                                  //没有网络可用
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent;
                        // Build.VERSION.SDK is a string, so it is parsed before the comparison.
                        // Levels above 10 use the standard wireless settings action, and older
                        // ones name the settings component directly.
                        if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        startActivity(intent);
                        // The flag is set only after startActivity returns. If startActivity
                        // throws, the exception is printed, the flag stays false and onRestart
                        // will not check again.
                        openedNetworkSettings = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (openedNetworkSettings) {                                             // 从网络设置返回后重新检查网络
            // Cleared before into runs, so a later restart not caused by the settings screen does
            // not trigger another check.
            openedNetworkSettings = false;
            into();
        }
    }

    /**
     * 重新登录
     */
    public void againLogin() {
        // Fetches fresh user data for the stored memberId. The order matters because putUser saves
        // the new user before remind reads memberId from UserUtil again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                UserUtil.putUser(userBean);
                remind(view);
            }
        }, HttpUtils.getMap(map));
    }

    public void remind(View loadingLayout) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // The main screen opens only after the notice data is stored, so it is in place before
        // MainActivity starts. completeDialog is left empty here, as in againLogin.
        HttpUtils.remind(new SubscriberRes<NoticeBean>(loadingLayout) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(NoticeBean noticeBean) {
                UserUtil.putNotice(noticeBean);
                startActivityForAnim(MainActivity.class);
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * 加入进入界面的动画
     **/
    private void startActivityForAnim(Class c) {
        // finish removes the splash from the back stack, and overridePendingTransition, called
        // right after startActivity, replaces the default transition with the in_from_right and
        // out_to_left animations.
        startActivity(new Intent(this, c));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }
}
