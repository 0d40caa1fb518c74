/*
 * Runs a registration screen. The user requests an SMS code, enters the code and a password,
 * accepts the privacy statement and submits. Code requests go through presenter.validphone. When
 * the presenter calls verification, a 60-second countdown blocks repeat requests by clearing flag.
 * On submit, the phone is saved in submittedPhone and passed to presenter.validDate. An SMS SDK
 * handler, registered in initAllMembersView and removed in onDestroy, reacts to a successful code
 * check by posting presenter.register to the UI thread.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.presenter.RegisterPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.StateView;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements StateView{

    EditText et_tel;
    EditText et_code;
    /** The phone number that was handed in together with the code for checking. */
    private String submittedPhone;
    TextView tv_code;
    EditText et_password;

    TextView tv_notice;
    ImageView iv_agree;

    /**
     * Gates code requests. It is false before initAllMembersView and during the countdown, and
     * true otherwise.
     */
    private boolean flag =false;
    /**
     * Toggled by the agree icon. Register is refused while it is false.
     */
    public boolean isAgree= false;


    @Override
    protected int provideContentViewId() {
        return  R.layout.ui_activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected String provideTitle() {
        return  "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag =true;
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int i, int result, Object data) {

                // On failure, data is treated as a Throwable whose message is JSON. A toast
                // appears only when status is positive and detail is non-empty, so status 0 shows
                // nothing. Any cast or parse failure falls to the generic retry message.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (i == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        updateUIPostAsyncTask();
                    } else if (i == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        snb("验证码已经发送");
                    }
                } else {
                    //根据服务器返回的网络错误，给toast提示
                    try {
                        Throwable throwable= (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");//错误描述
                        int status = object.optInt("status");//错误代码
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }

                }
            }
        });
    }

    /**
     * Reads the password on the UI thread after a successful code check; the phone is the one
     * whose code was checked, so an edit made after submitting does not change what is registered.
     */
    private void updateUIPostAsyncTask() {
        // The SDK callback may not run on the UI thread, so reading the password field and calling
        // the presenter are posted to rootView.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Null if the register button was never tapped, since only message sets it.
                String phone = submittedPhone;
                String password = et_password.getText().toString();
                presenter.register(rootView, phone, password);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler registered with the SDK, not only the one added here.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {
        //倒计时60秒，1秒运行1次
        flag=false;
        // 60000 ms with 1000 ms ticks. The label counts down once per second, and onFinish
        // re-enables requests.
        new MyCount(60*1000, 1000).start();

    }

    protected void message(View view) {
        String phone =et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // While the countdown runs, flag is false, so taps are ignored without feedback.
                if (flag){
                    hideSoftMethod(et_tel);//隐藏软键盘
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_register:
                hideSoftMethod(et_tel);//隐藏软键盘
                String verificationCode =et_code.getText().toString().trim();
                String verifyPassword =et_password.getText().toString().trim();
                if (!isAgree){
                    ToolsUtils.toast(getContext(), "注册需同意房宝宝隐私声明");
                }else {
                    // Saved before validation starts, so the later SDK callback registers this
                    // number even if the field is edited in between.
                    submittedPhone = phone;
                    presenter.validDate(phone, verificationCode, verifyPassword);
                }
                break;
            case R.id.iv_agree:
                isAgree=!isAgree;
                if (isAgree)
                    iv_agree.setImageResource(R.mipmap.xuanzhong);
                else
                    iv_agree.setImageResource(R.mipmap.weixuanzhonglv);
                break;
            case R.id.tv_xieyi:
                HashMap<String, Object> map = new HashMap<>();
                // The map becomes the page's path extra through HttpUtils.getArgs.
                map.put("type", 11);
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "房宝宝隐私声明")
                        .putExtra("path",HttpUtils.getArgs(map))
                        .putExtra("type", 4));

                break;

        }
    }

    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resetting flag here is what re-enables the code button after a countdown.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division truncates. For example, 45500 ms left shows "45s". The null
                // check covers ticks that arrive after the fields are cleared.
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }

    }
}
