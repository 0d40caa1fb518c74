/*
 * Binds a phone number to the account after SMS verification. Tapping the code button passes the
 * number to presenter.validphone, and verification then starts a 60-second countdown while flag
 * blocks new requests. Tapping submit records the number and passes number and code to
 * presenter.validDate. The SMSSDK handler registered in initAllMembersView reacts to a completed
 * code submission by posting adduser with the recorded number, and bindtel finishes the screen.
 * onDestroy unregisters the handler.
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
import com.ixvafen.baobao.presenter.BindTelPresenter;
import com.ixvafen.baobao.utils.ActivityUtil;
import com.ixvafen.baobao.view.StateViewTwo;

import org.json.JSONObject;

public class BindTelActivity extends ToolBarActivity<BindTelPresenter> implements StateViewTwo {
    EditText et_tel;
    EditText et_code;
    TextView tv_code;
    /** The phone number that was handed in together with the code for checking. */
    private String submittedPhone;
    @Override
    public BindTelPresenter createPresenter() {
        return new BindTelPresenter();
    }

    @Override
    public void success() {
    }

    /**
     * True while a code may be requested. It is set when the screen opens and when the countdown
     * ends, and cleared when verification starts the countdown.
     */
    private boolean flag = false;

    @Override
    public void verification() {
        flag = false;
        // 60000 ms with 1000 ms ticks gives about sixty label updates. Integer division drops the
        // fraction, so 42500 ms left shows as 42s.
        new MyCount(60000, 1000).start();
    }

    @Override
    public void bindtel() {
        finishActivity();
    }



    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        flag = true;
        //注册监听

        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // When the result is complete, only the submit event and the get-code event are
                // acted on; any other event is ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    //错误回调，数据结构是Throwable
                    try {
                        // The error message is parsed as JSON. If data is not a Throwable or its
                        // message is not JSON, the catch shows a generic failure text. A parsed
                        // error is shown only when status is positive and detail is non-empty;
                        // otherwise nothing is shown.
                        JSONObject obj = new JSONObject(((Throwable) data).getMessage());
                        final String des = obj.optString("detail");
                        int status = obj.optInt("status");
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
    private void updateUIPostAsyncTask() {
        // rootView.post runs the adduser call on the UI thread, whichever thread delivered the SMS
        // event.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // The phone number handed in with the code is used, so an edit made after
                // submitting does not change what gets bound.
                final String phone = BindTelActivity.this.submittedPhone;
                BindTelActivity.this.presenter.adduser(rootView,phone);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除事件监听
        SMSSDK.unregisterAllEventHandler();
    }

    protected void button(View view) {
        // The number is trimmed once and used by both branches.
        String phone = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // While the countdown runs, flag is false, so taps on the code button do nothing.
                if (flag) {
                    //获取验证码
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_submit:
                hideSoftMethod(et_tel);
                String code = et_code.getText().toString().trim();
                // Recorded before validDate so that a later completed submission binds exactly
                // this number.
                submittedPhone = phone;
                presenter.validDate(phone, code);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bind_tel;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }
    /**
     * Runs after verification starts it. tv_code is checked for null because unbind may have
     * cleared it while the timer is still running.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Allows code requests again and puts back the button's original label.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
