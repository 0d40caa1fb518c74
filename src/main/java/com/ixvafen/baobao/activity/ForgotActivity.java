/*
 * Resets a password in two steps: an SMS verification code, then the new password. Tapping tv_code
 * asks the presenter to check the phone number while flag allows it; verification() then disables
 * further requests and runs a 60-second countdown on tv_code. Tapping tv_submit checks that the
 * two passwords match, remembers the phone number and hands number, code and password to the
 * presenter. The SMSSDK event handler registered at init reacts to a successful code submission by
 * posting presenter.forget with the remembered number and the current password. onDestroy
 * unregisters the handler.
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
import com.ixvafen.baobao.presenter.ForgotPresenter;
import com.ixvafen.baobao.utils.ActivityUtil;
import com.ixvafen.baobao.view.StateView;

import org.json.JSONObject;

public class ForgotActivity extends ToolBarActivity<ForgotPresenter> implements StateView {
    EditText et_tel;

    EditText et_code;

    TextView tv_code;

    EditText et_password;

    EditText et_passwords;
    /** The phone number that was handed in together with the code for checking. */
    private String submittedPhone;
    /*验证码倒计时*/
    private boolean flag = false;

    @Override
    public ForgotPresenter createPresenter() {
        return new ForgotPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Starts enabled so the first tap on tv_code can request a code.
        flag = true;
        // The handler stays registered until onDestroy removes every SMSSDK handler.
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
                    int status = 0;
                    try {
                        // Failure data is cast to Throwable, and its message is parsed as JSON; a
                        // failed cast or parse falls into the catch and shows the generic failure
                        // text.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");//错误描述
                        status = object.optInt("status");//错误代码
                        // The server's detail text is shown only when status is positive and
                        // detail is non-empty; otherwise the handler ends without a message.
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    private void updateUIPostAsyncTask() {

        // View.post runs the reset on the UI thread, where reading et_password and calling the
        // presenter belong.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                //重置密码
                String tel = submittedPhone;
                String password = et_password.getText().toString().trim();
                presenter.forget(rootView, tel, password);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initAllMembersView so it no longer points at this
        // destroyed activity.
        SMSSDK.unregisterAllEventHandler(); // 防止泄漏
    }

    @Override
    public void success() {

    }

    /**
     * Shows the seconds left on tv_code and re-enables code requests when the countdown ends; the
     * null checks cover ticks after the view field has been cleared.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division drops the fraction, e.g. 59500 ms left shows "59s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * Shared click handler for tv_submit and tv_code; et_tel is read for both cases.
     */
    protected void button(View view) {
        String tel = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_submit://提交
                hideSoftMethod(et_tel);
                String code = et_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // On a mismatch the method stops before submittedPhone is set or the presenter is
                // called.
                if (!password.equals(et_passwords.getText().toString().trim())) {
                    snb("两次密码不一致");
                    break;
                }
                submittedPhone = tel;
                presenter.validDate(tel, code, password);
                break;
            case R.id.tv_code://发送验证码
                // flag is false while the countdown runs, so taps during those 60 seconds do
                // nothing.
                if (flag) {
                    //验证手机号
                    hideSoftMethod(et_tel);
                    presenter.validphone(tel);
                } else {
                    return;
                }
                break;
        }
    }

    @Override
    public void verification() {
        // Blocks new code requests until MyCount.onFinish sets flag back to true.
        flag = false;
        // 1000 * 60L = 60000 ms in total, ticking every 1000 ms, so onTick shows 59s, 58s and so
        // on down.
        MyCount myCount = new MyCount(1000 * 60L, 1000L);//60秒验证码倒计时
        myCount.start();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forgot;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
