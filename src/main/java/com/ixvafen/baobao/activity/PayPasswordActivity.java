/*
 * Pay-password screen that uses an SMS code. Tapping tv_code asks the presenter to check the
 * phone. When verification is called, further sends are blocked and a 60-second countdown runs on
 * tv_code. Tapping submit saves the phone and passes phone, code and password to the presenter.
 * When SMSSDK later reports that the code submission completed, the handler posts to the UI
 * thread, and the saved phone and both password fields go to presenter.paypassword.
 */
package com.ixvafen.baobao.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.presenter.PayPasswordPresenter;
import com.ixvafen.baobao.view.StateView;

import org.json.JSONObject;

public class PayPasswordActivity extends ToolBarActivity<PayPasswordPresenter> implements StateView {

    EditText et_tel;
    EditText et_code;
    /** The phone number that was handed in together with the code for checking. */
    private String submittedPhone;
    TextView tv_code;
    EditText et_password;
    EditText et_passwords;

    /**
     * Set to true when setup is done and to false while a countdown runs. While false, taps on
     * tv_code do nothing.
     */
    private boolean flag = false;

    @Override
    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter();
    }

    @Override
    protected String provideTitle() {
        return "设置支付密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_password;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The SMS handler stays registered until onDestroy calls unregisterAllEventHandler.
        flag=true;
        //注册短信回调
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        snb("验证码已经发送");
                    }
                } else {
                    // When an event fails, data is cast to Throwable and its message is parsed as
                    // JSON. The "detail" text is shown only if "status" is positive and the text
                    // is not empty. If the cast or the parse throws, the generic message is shown
                    // instead.
                    JSONObject js = null;
                    try {
                        js = new JSONObject(((Throwable) data).getMessage());
                        String message = js.optString("detail");
                        int status = js.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(message)) {
                            snb(message);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    private void updateUIPostAsyncTask() {
        // Posting to rootView makes the EditText reads and the presenter call run on the main
        // thread, whatever thread afterEvent was called on.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Uses the phone saved at submit time rather than re-reading et_tel, so edits made
                // after submitting do not change the phone that is sent.
                String phone = submittedPhone;
                String password = et_password.getText().toString();
                String passwords = et_passwords.getText().toString();
                presenter.paypassword(rootView, phone,password,passwords);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes every handler registered with SMSSDK, not only the one added in
        // initAllMembersView.
        SMSSDK.unregisterAllEventHandler();//注销短信回调
    }

    protected void message(View view){
        // The phone is trimmed once here and used by both branches.
        String phone = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (flag){
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_submit:
                hideSoftMethod(et_tel);
                String code = et_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Saved before validDate so that updateUIPostAsyncTask can read it when the SMS
                // callback arrives.
                submittedPhone = phone;
                presenter.validDate(phone, code,password);
                break;
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void verification() {
        flag=false;
        // Runs 60000 ms with ticks every 1000 ms. Each tick writes the whole seconds left into
        // tv_code, so 59400 ms left shows "59s".
        new MyCount(60000, 1000).start();
    }

    /**
     * An inner class, so it reaches the activity's flag and tv_code directly. onFinish sets flag
     * back to true so a new code can be requested.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;//点击发送标识
            // The null checks skip text updates once unbind has cleared tv_code.
            if (null != tv_code) {
                tv_code.setText("验证码");//设置发送文字
            }
        }

        @Override
        public void onTick(long mm) {
            if (null != tv_code) {
                tv_code.setText((mm / 1000) + "s");
            }
        }
    }
}
