/*
 * Screen for adding a helper entry: the user picks an address through SendLocationActivity, types
 * a phone number and a description whose length is shown out of 20, and submits through
 * AddPresenter.addhelps. The number extra decides the path: 0 submits at once for free, and any
 * other value opens a payment-method popup that sets type to 1, 2 or 3 before submitting; type 3
 * first asks for a six-digit wallet password. The presenter answers through model(PayBean), which
 * starts Alipay when orderString is set, WeChat Pay when appid is set, and otherwise refreshes the
 * cached user and closes. Alipay results come back from a worker thread through mHandler, which
 * toasts and finishes on success.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.AddPresenter;
import com.ixvafen.baobao.utils.AuthResult;
import com.ixvafen.baobao.utils.PayResult;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.NumPswView;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示-添加帮主
 */

public class AddActivity extends ToolBarActivity<AddPresenter> implements
        EntityView<PayBean> {


    /**
     * Holds whichever popup is showing; showPopwindowType and showPopwindow each replace it, and
     * their listeners dismiss through it.
     */
    public PopupWindow window;

    TextView tv_address;
    EditText et_tel;
    EditText et_content;
    TextView tv_num;
    TextView tv_text;
    TextView tv_money;
    /**
     * Coordinates of the chosen address, filled from the location screen's result; they stay 0
     * until an address is picked.
     */
    public double lng = 0;
    public double lat = 0;
    /**
     * Payment type sent to addhelps: 0 on the free path, 1 and 2 set by the WeChat and Alipay
     * rows, 3 by the wallet row. Because it is a field, the value set in the type popup is what
     * the password popup's callback later sends.
     */
    public int type = 0;
    /**
     * Copy of the number extra; 0 selects the free path, any other value the paid one.
     */
    public int number = 0;

    @Override
    public AddPresenter createPresenter() {
        return new AddPresenter();
    }

    @Override
    protected String provideTitle() {
        return "添加帮主";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_bang;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The extra defaults to 0 when missing, so an intent without it takes the free path.
        number = getIntent().getIntExtra("number", 0);
        tv_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The struck-through tv_text shows only in the free case: number 0 shows it next to 本条免费,
        // while number 1 hides it and shows ￥20元/条.
        tv_text.setVisibility(number == 0 ? View.VISIBLE : View.GONE);
        TextUtil.setText(tv_money, number == 0 ? "本条免费" : "￥20元/条");
        //修改输入框
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole field rather than the changed range, so the counter stays right
                // after pastes and deletions; typing hello shows (5/20).
                String content = et_content.getText().toString();
                TextUtil.setText(tv_num, "(" + content.length() + "/20)");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Click handler for tv_address and tv_edit, wired by the view binder.
     */
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Request code 10001 is matched in onActivityResult to take back the picked
                // address and coordinates.
                startActivityForResult(new Intent(getContext(), SendLocationActivity.class).putExtra("from", "rizhi"), 10001);

                break;
            case R.id.tv_edit:
                //发布
                String address = tv_address.getText().toString();
                String tel = et_tel.getText().toString();
                String content = et_content.getText().toString();
                // Address is checked before content, so with both empty only the address toast
                // shows; tel is passed as typed, even when empty.
                if (StringUtil.isEmpty(address)) {
                    ToolsUtils.toast(getContext(), "请选择地址");
                } else if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "请输入经营内容");
                } else {
                    // The free path submits at once with an empty password; the paid path leaves
                    // submission to the payment-method popup.
                    if (number == 0) {
                        //免费的
                        presenter.addhelps(rootView, lng, lat, address, tel, content, type, "");
                    } else {
                        //选择支付方式
                        showPopwindowType(address, tel, content);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the previous address and coordinates as
        // they were.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 10001) {
                String addr = data.getStringExtra("address");
                TextUtil.setText(tv_address, addr);
                // Missing extras fall back to 0, not to the previous coordinates.
                lng = data.getDoubleExtra("longitude", 0);
                lat = data.getDoubleExtra("latitude", 0);
            }
        }
    }


    /**
     * Shows the payment-method popup full screen over a tinted background, together with the
     * cached user's balance. Each row's listener sets type and then either submits directly or,
     * for the wallet, opens the password popup. Address, tel and content come in as final
     * parameters, so the listeners submit the values already validated in button.
     */
    private void showPopwindowType(final String address, final String tel, final String content) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.ui_pop_pay_type, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Focus lets the popup receive touches and the back key.
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // 在View的正下方显示PopupWindow
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);
        // This tv_money is a local view from the popup layout and shadows the activity field of
        // the same name.
        TextView tv_money = layout.findViewById(R.id.tv_money);
        // The balance comes from the cached user, so it is only as fresh as the last
        // UserUtil.putUser.
        TextUtil.setText(tv_money, UserUtil.getUser().moneys + "");
        //余额支付
        LinearLayout ll_wallet = layout.findViewById(R.id.ll_wallet);
        ll_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //余额
                type = 3;
                // The type popup is dismissed before showPopwindow reassigns window, because after
                // that the field no longer reaches it.
                window.dismiss();
                showPopwindow(address, tel, content);// 余额支付
            }
        });
        //微信
        LinearLayout ll_wx = layout.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                // WeChat and Alipay submit with an empty password; the presenter's answer arrives
                // in model, which starts the matching SDK.
                presenter.addhelps(rootView, lng, lat, address, tel, content, type, "");
                window.dismiss();
            }
        });
        //支付宝
        LinearLayout ll_alipay = layout.findViewById(R.id.ll_alipay);
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                presenter.addhelps(rootView, lng, lat, address, tel, content, type, "");
                window.dismiss();
            }
        });
        //取消
        LinearLayout ll_setting = layout.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; type keeps whatever value it had.
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Shows the wallet password popup with a fixed amount of 20, the cached balance, a link to
     * PayPasswordActivity, and a six-digit NumPswView that submits on its own once it is full.
     */
    private void showPopwindow(final String address, final String tel, final String content) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // 在View的正下方显示PopupWindow
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);
        TextView tv_type = layout.findViewById(R.id.tv_type);
        TextUtil.setText(tv_type, "支付金额");
        TextView tv_money = layout.findViewById(R.id.tv_money);
        // The shown amount is the fixed 20, matching the ￥20元/条 label set in initAllMembersView.
        TextUtil.setText(tv_money, 20 + "");
        TextView tv_all_money = layout.findViewById(R.id.tv_all_money);
        TextUtil.setText(tv_all_money, UserUtil.getUser().moneys + "");

        ImageView iv_close = layout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_forgot = layout.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddActivity.this, PayPasswordActivity.class));
            }
        });
        //密码框
        final NumPswView et_password = (NumPswView) layout.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Submits only when the length reaches exactly 6: the sixth digit triggers
                // addhelps with type 3 and the password, and the popup then closes. Fewer digits
                // do nothing.
                if (s.toString().length() == 6) {
                    String password = et_password.getText().toString();
                    presenter.addhelps(rootView, lng, lat, address, tel, content, type, password);
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_setting = layout.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }


    /**
     * Presenter callback with the server's answer to addhelps. The filled fields of PayBean choose
     * the branch, with orderString checked first and then appid; when neither is set, the cached
     * user is refreshed and the screen closes.
     */
    @Override
    public void model(PayBean t) {
        if (!StringUtil.isEmpty(t.orderString)) {
            //支付宝
            final String orderInfo = t.orderString;   // 订单信息
            Log.e("TAG", t.orderString);
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
            // result map to mHandler instead of touching views.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AddActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (t.appid != null) {
            //微信
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
            // The app is registered under the appid from the server before sendReq, and every
            // PayReq field is copied from the same PayBean.
            api.registerApp(t.appid);
            //调起微信支付
            PayReq req = new PayReq();
            req.appId = t.appid;
            req.partnerId = t.partnerid;
            req.prepayId = t.prepayid;
            req.packageValue = t.packages;
            req.nonceStr = t.noncestr;
            req.timeStamp = t.timestamp;
            req.sign = t.sign;
            // sendReq only opens WeChat; nothing here waits for its result or finishes the
            // activity.
            api.sendReq(req);
        } else {
            // getMyInfo is asynchronous, so finishActivity runs without waiting for the refreshed
            // user.
            getMyInfo(rootView);
            finishActivity();
        }
    }

    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and may show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the map returned by payV2, as set in model's runnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        finishActivity();
                        Toast.makeText(AddActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(AddActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(AddActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AddActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reloads the current member's profile by memberId and stores it with UserUtil.putUser, so
     * balances shown later use the new data; the view v is handed to SubscriberRes.
     */
    public void getMyInfo(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        SubscriberRes<UserBean> subscriber = new SubscriberRes<UserBean>(v) {
            @Override
            public void onSuccess(UserBean userBean) {
                UserUtil.putUser(userBean);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.getMyInfo(subscriber, HttpUtils.getMap(map));
    }
}
