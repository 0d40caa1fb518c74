/*
 * Runs the verification screen, where the user supplies an avatar and an ID card or business
 * licence image and may confirm a bound phone number by SMS code. initAllMembersView labels the
 * screen from the title extra, asks the presenter for the current state and registers an SMSSDK
 * event handler. The presenter answers through model(), which stores renZhenBean and shows or
 * hides controls by its checked value. button() handles taps, and onActivityResult stores the
 * picked image paths in head and picture. Submission goes to presenter.alter with level 1, 2 or 3
 * taken from the title, either directly or after SMSSDK confirms the code; the handler is removed
 * in onDestroy.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.presenter.RenZhenPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.EntityView;

import org.json.JSONObject;

import java.util.List;

/**
 * 认证
 */

public class RenZhengActivity extends ToolBarActivity<RenZhenPresenter> implements EntityView<RenZhenBean> {
    ImageView iv_head;//头像
    ImageView iv_xiangji;
    TextView tv_tel;//手机号
    EditText et_code;//验证码
    TextView tv_code;
    ImageView iv_image;
    TextView tv_type;
    LinearLayout ll_code;//验证码view
    /**
     * Local path of the chosen avatar, set in onActivityResult; while empty, tv_edit refuses to
     * submit.
     */
    public String head;//上传头像
    /**
     * Local path of the chosen ID card or licence image, set in onActivityResult; while empty,
     * tv_edit refuses to submit.
     */
    public String picture;//上传图像
    /**
     * Stays null until model() runs, and button() ignores every tap except tv_code while it is
     * null.
     */
    public RenZhenBean renZhenBean;
    TextView tv_zhuangtai;
    /**
     * Set to 1 just before the avatar picker opens and to 2 before the document picker opens.
     */
    public int type;

    /**
     * Only the three known titles pick a document label and an alter level; any other title,
     * including null, makes those branches do nothing.
     */
    public String title = "";

    /**
     * False while the 60-second code countdown runs and true otherwise, including right after
     * setup.
     */
    private boolean flag = false;

    @Override
    protected String provideTitle() {
        // initAllMembersView and button compare against this value, so it has to be read before
        // those run.
        title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    public RenZhenPresenter createPresenter() {
        return new RenZhenPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renzheng;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Calling equals on the literal keeps a missing title extra from throwing; both the agency
        // and consultant titles ask for a business licence.
        if ("个人认证".equals(title)) {
            TextUtil.setText(tv_type, "身份证认证");
        } else if ("中介认证".equals(title)) {
            TextUtil.setText(tv_type, "营业执照认证");
        } else if ("置业顾问认证".equals(title)) {
            TextUtil.setText(tv_type, "营业执照认证");
        }
        // Loads the current verification state; model() later fills renZhenBean, and button()
        // reads it, so taps on iv_head, iv_image, tv_edit or ll_tels are ignored until that
        // arrives.
        presenter.checked(rootView);
        // Marks that a verification code may be requested, since no countdown has started yet.
        flag = true;
        // A confirmed code leads to the actual submission through updateUIPostAsyncTask; a
        // completed code request only shows a snackbar.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is treated as a Throwable whose message holds JSON; a
                    // positive status with a non-empty detail shows that detail. If parsing
                    // throws, a fixed message is shown instead; with zero status or empty detail
                    // nothing is shown.
                    int status = 0;
                    try {
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        status = object.optInt("status");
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

    /**
     * Posting to rootView queues the alter call on the view's thread instead of running it inside
     * the SMS callback.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if ("个人认证".equals(title)) {
                    presenter.alter(rootView, 1, head, picture);
                } else if ("中介认证".equals(title)) {
                    presenter.alter(rootView, 2, head, picture);
                } else if ("置业顾问认证".equals(title)) {
                    presenter.alter(rootView, 3, head, picture);
                }
            }
        });
    }

    /**
     * tv_code is allowed through before renZhenBean arrives because requesting a code needs only
     * the phone text.
     */
    protected void button(View view) {
        if (renZhenBean == null && view.getId() != R.id.tv_code) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                // checked 0 or 3 are the editable states, the same ones for which model() shows
                // the camera icon and submit button.
                if (renZhenBean.checked == 0 || renZhenBean.checked == 3) {
                    type = 1;
                    presenter.config(this);
                }
                break;
            case R.id.iv_image:
                if (renZhenBean.checked == 0 || renZhenBean.checked == 3) {
                    type = 2;
                    // The personal title opens the ID card picker and all others open the licence
                    // picker; the picked file comes back through onActivityResult.
                    if ("个人认证".equals(title)) {
                        presenter.configs(this);
                    } else {
                        presenter.configss(this);
                    }
                }
                break;
            case R.id.tv_code:
                String tel = tv_tel.getText().toString();
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "手机号不能为空");
                } else if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast(getContext(), "手机号格式不正确");
                } else {
                    // Requests a code for the mainland country code and starts a countdown that
                    // ticks each second for 60 seconds.
                    SMSSDK.getVerificationCode("86", tel);
                    flag = false;
                    new MyCount(60000, 1000).start();
                }
                break;
            case R.id.tv_edit:
                // With no bound phone (tels empty) the form is checked and alter is called at
                // once; otherwise a code is also required and only submitted to SMSSDK, with alter
                // following from the event handler. Checks run in order (phone, format, code,
                // avatar, document), and the first failure shows a toast and stops.
                if (StringUtil.isEmpty(renZhenBean.tels)) {
                    tel = tv_tel.getText().toString();
                    if (StringUtil.isEmpty(tel)) {
                        ToolsUtils.toast(getContext(), "手机号不能为空");
                    } else if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast(getContext(), "手机号格式不正确");
                    } else if (StringUtil.isEmpty(head)) {
                        ToolsUtils.toast(getContext(), "请上传头像");
                    } else if (StringUtil.isEmpty(picture)) {
                        if ("个人认证".equals(title)) {
                            ToolsUtils.toast(getContext(), "请上传身份证");
                        } else {
                            ToolsUtils.toast(getContext(), "请上传营业执照");
                        }
                    } else {
                        if ("个人认证".equals(title)) {
                            presenter.alter(rootView, 1, head, picture);
                        } else if ("中介认证".equals(title)) {
                            presenter.alter(rootView, 2, head, picture);
                        } else if ("置业顾问认证".equals(title)) {
                            presenter.alter(rootView, 3, head, picture);
                        }
                    }
                } else {
                    tel = tv_tel.getText().toString();
                    String code = et_code.getText().toString();
                    if (StringUtil.isEmpty(tel)) {
                        ToolsUtils.toast(getContext(), "手机号不能为空");
                    } else if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast(getContext(), "手机号格式不正确");
                    } else if (StringUtil.isEmpty(code)) {
                        ToolsUtils.toast(getContext(), "请输入验证码");
                    } else if (StringUtil.isEmpty(head)) {
                        ToolsUtils.toast(getContext(), "请上传头像");
                    } else if (StringUtil.isEmpty(picture)) {
                        if ("个人认证".equals(title)) {
                            ToolsUtils.toast(getContext(), "请上传身份证");
                        } else {
                            ToolsUtils.toast(getContext(), "请上传营业执照");
                        }
                    } else {
                        SMSSDK.submitVerificationCode("86", tel, code);
                    }
                }
                break;
            case R.id.ll_tels:
                if (!StringUtil.isEmpty(renZhenBean.tels)) {
                    // BindTelActivity is opened only when the account already has a phone bound.
                    startActivityForResult(BindTelActivity.class, 0x2711);
                }
                break;
        }
    }

    @Override
    public void model(RenZhenBean data) {
        this.renZhenBean = data;
        if (data.lvs != 0) {
            if (data.lvs == 1) {
                TextUtil.setText(tv_type, "身份证认证");
                TextUtil.setText(tv_head, "个人认证");
            } else if (data.lvs == 2) {
                TextUtil.setText(tv_type, "营业执照认证");
                TextUtil.setText(tv_head, "中介认证");
            } else if (data.lvs == 3) {
                TextUtil.setText(tv_type, "营业执照认证");
                TextUtil.setText(tv_head, "置业顾问认证");
            }
        }
        if (!StringUtil.isEmpty(data.imgs)) {
            TextUtil.getImagePath(this, data.imgs, iv_head, 1);
        }
        if (!StringUtil.isEmpty(data.idcard)) {
            TextUtil.getImagePath(this, data.idcard, iv_image, 2);
        }
        // idcard and business both load into iv_image, and business is requested last when both
        // are present.
        if (!StringUtil.isEmpty(data.business)) {
            TextUtil.getImagePath(this, data.business, iv_image, 2);
        }
        // This visibility is overwritten below for checked 0 to 3. For example, with tels empty
        // and checked 0, ll_code is first hidden and then shown again.
        if (!StringUtil.isEmpty(data.tels)) {
            TextUtil.setText(tv_tel, data.tels);
            ll_code.setVisibility(View.VISIBLE);
        } else {
            ll_code.setVisibility(View.GONE);
        }

        // checked 1 (approved) and 2 (under review) hide every editing control and show a status
        // text instead.
        if (data.checked == 0 || data.checked == 3) {
            iv_xiangji.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_zhuangtai.setVisibility(View.GONE);
        } else if (data.checked == 1) {//审核通过
            iv_xiangji.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            tv_zhuangtai.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_zhuangtai, "已通过");
        } else if (data.checked == 2) {//审核中
            iv_xiangji.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            TextUtil.setText(tv_zhuangtai, "审核中");
            tv_zhuangtai.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives the resend label on tv_code. The null checks cover tv_code having been cleared while
     * the timer is still running.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-allows a code request and restores the button text once the 60 seconds end.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long l) {
            if (tv_code != null) {
                // Integer division shows whole seconds left; for example, 59400 ms shows "59s".
                tv_code.setText(l / 1000 + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initAllMembersView, so SMS callbacks stop reaching
        // this activity.
        SMSSDK.unregisterAllEventHandler();//反注册验证码回调接口
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the avatar picker, 10001 the ID card and 10010 the licence (RenZhenPresenter).
        if (resultCode == RESULT_OK && data != null) {
            // Only the first selected item is used for each picker.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 10086) {
                head = selectList.get(0).getPath();
                TextUtil.getImagePath(this, head, iv_head, 100);
            } else if (requestCode == 10001 || requestCode == 10010) {
                picture = selectList.get(0).getPath();
                TextUtil.getImagePath(this, picture, iv_image, 100);
            }
        }
    }
}
