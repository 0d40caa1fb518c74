/*
 * Lets the signed-in user verify their current phone number by SMS code before moving on to
 * BindTelActivity. tv_edit shows or hides the code form, tv_code passes the stored number to
 * presenter.validphone, and the verification() callback starts a 60-second lockout. tv_submit
 * hands the typed code to presenter.validDate. An SMSSDK handler registered in initAllMembersView
 * reports sent codes and opens BindTelActivity when a submitted code is accepted, and onDestroy
 * unregisters that same handler.
 */
package com.ixvafen.baobao.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.presenter.ChangeTelPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;

import org.json.JSONObject;

public class ChangeTelActivity extends ToolBarActivity<ChangeTelPresenter> implements StateView {
    public boolean isChange;
    TextView tv_old_tel;
    EditText et_code;
    TextView tv_code;
    LinearLayout ll_bind;

    /**
     * flag gates tv_code: it is true once the views are set up, false while the countdown runs,
     * and true again when the countdown ends.
     */
    private boolean flag = false;
    private EventHandler eventHandler;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_tel;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机号";
    }

    @Override
    protected String provideButton() {
        return "更改";
    }


    /**
     * 实例化presenter
     */
    @Override
    public ChangeTelPresenter createPresenter() {
        return new ChangeTelPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        //设置原手机号
        TextUtil.setText(tv_old_tel, UserUtil.getUser().tel.substring(0, 3) + "****" +
                UserUtil.getUser().tel.substring(7));
        // The handler is kept in eventHandler so that onDestroy can unregister the same instance.
        SMSSDK.registerEventHandler(eventHandler = new EventHandler() {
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
                    // On failure, data is cast to Throwable and its message is parsed as JSON. A
                    // positive status with a non-empty detail shows that detail, any other parsed
                    // result shows nothing, and only a parse or cast error shows the generic
                    // message.
                    try {
                        JSONObject object = new JSONObject(((Throwable) data)
                                .getMessage());
                        String des = object.optString("detail");// 错误描述
                        int status = object.optInt("status");// 错误代码
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                    } catch (Exception e) {
                        // 解析错误
                        snb("发送端新验证码失败，请稍后再试!");
                    }

                }


            }

        });


    }

    /**
     * Posting to rootView runs startActivity on the main thread. The screen then closes, so its
     * handler is unregistered before BindTelActivity checks its own code.
     */
    private void updateUIPostAsyncTask() {
        //子线程更新ui操作，不需要终止runnable回调
        rootView.post(new Runnable() {
            @Override
            public void run() {
               startActivity(BindTelActivity.class);
               finishActivity();

            }
        });

    }

    /**
     * 解除注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this screen's handler: BindTelActivity, opened before this screen closes, keeps its own.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Each tv_edit tap flips isChange, so taps alternate between showing the code form
                // and hiding it again.
                isChange = !isChange;
                if (isChange) {
                    ll_bind.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_edit, "取消");
                } else {
                    ll_bind.setVisibility(View.GONE);
                    TextUtil.setText(tv_edit, "更改");
                }
                break;
            case R.id.tv_code:
                // While the countdown runs flag is false, so taps on tv_code do nothing until
                // onFinish resets it.
                if (flag) {
                    presenter.validphone( UserUtil.getUser().tel);

                }
                break;
            case R.id.tv_submit:
                // The input is trimmed so that surrounding spaces do not reach validDate; the
                // number sent is the stored one, not anything typed.
                String code = et_code.getText().toString().trim();
                presenter.validDate(UserUtil.getUser().tel, code);
                break;
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {
        flag=false;
        //开始60秒倒计时
        MyCount mc = new MyCount(60000, 1000);
        mc.start();


    }


    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // The timer is not cancelled in onDestroy, so it may still fire after unbind has set
            // tv_code to null; these checks skip the update in that case.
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
