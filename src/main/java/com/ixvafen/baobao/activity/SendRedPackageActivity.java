/*
 * Lets the user enter an amount and a note, pick a payment method, and then asks the presenter to
 * send the red package to the member whose id came in the launching intent. The amount typed into
 * et_money is kept in money and mirrored in tv_money with two decimals. The send click checks
 * tv_money and then opens a payment-method popup. Wallet payment goes through a six-digit password
 * popup straight to sendman, while the other two methods ask the presenter for an order and
 * continue in model, the payV2 result handler or a local broadcast. When the presenter reports a
 * finished send, the details go back to the caller with result code 22 and the screen closes.
 */
package com.ixvafen.baobao.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.presenter.SendRedPackagePresenter;
import com.ixvafen.baobao.utils.AuthResult;
import com.ixvafen.baobao.utils.EditInputFilter;
import com.ixvafen.baobao.utils.PayResult;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.NumPswView;
import com.ixvafen.baobao.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.util.Map;

public class SendRedPackageActivity extends ToolBarActivity<SendRedPackagePresenter> implements EntityView<RedPackageBean> {

    EditText et_money;
    EditText et_liuyan;
    TextView tv_money;

    /**
     * Recipient id parsed from the memberIds string extra in initAllMembersView and passed to
     * every sendman call.
     */
    public int memberIds;
    /**
     * Written only by the et_money watcher, so it holds the amount from the most recent edit, or
     * the hint if the field was emptied.
     */
    public String money;
    /**
     * Holds whichever popup was opened last; both popup methods overwrite it, so every listener
     * that calls window.dismiss acts on the current one.
     */
    public PopupWindow window;
    public String intro;
    /**
     * Always two decimals: 5 becomes 5.00 and 1.234 becomes 1.23.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public AlertDialog chongzhi;
    /**
     * Chosen payment method: 1 and 2 are set by the ll_wx and ll_alipay rows, 3 by the wallet row,
     * and 0 means nothing has been chosen yet.
     */
    public int type = 0;

    @Override
    protected String provideTitle() {
        return "\u53d1\u7ea2\u5305";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send_red_package;
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SendRedPackagePresenter createPresenter() {
        return new SendRedPackagePresenter();
    }

    @Override
    protected void initAllMembersView()
    {
        super.initAllMembersView();

        // The receiver is registered while the screen is set up, so a SENDRED broadcast arriving
        // at any later point can trigger sendman.
        createLocalBroadcastManager();

        // This is a static field, so its value is shared with every other user of
        // WXPayEntryActivity, and the last writer wins.
        WXPayEntryActivity.type = 1;
        // parseInt throws NumberFormatException when the extra is missing or not a decimal
        // integer, so callers must always pass memberIds as a numeric string.
        memberIds = Integer.parseInt(getIntent().getStringExtra("memberIds"));
        InputFilter[] filters = new InputFilter[]{new EditInputFilter()};
        et_money.setFilters(filters);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field falls back to the hint, so the hint must itself parse as a number
                // for the next line to succeed.
                money = StringUtil.isEmpty(et_money.getText().toString().trim()) ? et_money.getHint().toString() : et_money.getText().toString().trim();
                // Example: typing 12.5 sets money to "12.5" and tv_money to "12.50". Text that
                // parseDouble rejects throws here.
                TextUtil.setText(tv_money, df.format(Double.parseDouble(money)) + "");
            }
        });
    }

    /**
     * Click handler for tv_send. It validates tv_money, the formatted copy, rather than the raw
     * input. An empty label or a value equal to zero (for example 0.00) only shows a toast;
     * anything else opens the payment-method popup.
     */
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                String s = tv_money.getText().toString();
                // The note falls back to its hint when nothing is typed; the value is kept in
                // intro for the later sendman calls.
                intro = StringUtil.isEmpty(et_liuyan.getText().toString()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(getContext(), "\u8bf7\u8f93\u5165\u7ea2\u5305\u91d1\u989d");
                } else {
                    if (Double.parseDouble(s) == 0) {
                        ToolsUtils.toast(getContext(), "\u7ea2\u5305\u91d1\u989d\u4e0d\u80fd\u4e3a0");
                    } else {
                        showPopwindowType();
                    }
                }
                break;
        }
    }

    /**
     * Password popup for wallet payment, showing the amount and the balance. Entering six
     * characters is itself the confirmation, so there is no separate send button.
     */
    private void showPopwindow(final String money, String allMoney, final String intro) {
        View popupview = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_send_password, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The true flag makes the popup focusable from creation, so the password view can take
        // keyboard input.
        window = new PopupWindow(popupview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);

        // A black backdrop with alpha 0x38 (about 22 percent opacity) dims the screen behind the
        // full-screen popup.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        // tv_head is inherited from ToolBarActivity and serves as the popup's anchor.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextUtil.setText((TextView) popupview.findViewById(R.id.tv_money), money);
        TextUtil.setText((TextView) popupview.findViewById(R.id.tv_all_money), allMoney);
        popupview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        popupview.findViewById(R.id.tv_forgot).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens PayPasswordActivity while leaving this popup open behind it.
                startActivity(new Intent(SendRedPackageActivity.this, PayPasswordActivity.class));
            }
        });
        ((NumPswView) popupview.findViewById(R.id.et_password)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing happens until the text reaches exactly six characters. Then sendman is
                // called with the password and flag 0, and the popup closes.
                if (editable.toString().length() == 6) {
                    presenter.sendman(rootView, memberIds, money, editable.toString(), intro, 0);
                    window.dismiss();
                }
            }
        });
        popupview.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {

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
     * Payment-method chooser showing the wallet balance from BaseApp's model. The wallet row opens
     * the password popup when the balance covers money, and otherwise shows a dialog pointing to
     * recharge. The other two rows request an order through cashmoneys, whose result is delivered
     * to model.
     */
    private void showPopwindowType() {
        View popupview = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_pay_type, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Unlike the password popup, this one is created without the focusable flag and made
        // focusable on the next line.
        window = new PopupWindow(popupview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextUtil.setText((TextView) popupview.findViewById(R.id.tv_money), BaseApp.getModel().getMoneys() + "");
        popupview.findViewById(R.id.ll_wallet).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(BaseApp.getModel().getMoneys() + "")) {
                    chongzhi = new AlertDialog.Builder(SendRedPackageActivity.this).create();
                    chongzhi.setTitle("\u7cfb\u7edf\u63d0\u793a");
                    chongzhi.setMessage("\u8d26\u6237\u4f59\u989d\u4e0d\u8db3,\u8bf7\u524d\u5f80\u5145\u503c");
                    chongzhi.setButton("\u7acb\u5373\u524d\u5f80", listener);
                    chongzhi.setButton2("\u53d6\u6d88", listener);
                    chongzhi.show();
                } else {
                    // Example: with money 10 and a balance of 8.5 the recharge dialog appears;
                    // with money 5 the flow moves on to the password popup.
                    if (Double.parseDouble(money) > Double.parseDouble(BaseApp.getModel().getMoneys() + "")) {
                        chongzhi = new AlertDialog.Builder(SendRedPackageActivity.this).create();
                        chongzhi.setTitle("\u7cfb\u7edf\u63d0\u793a");
                        chongzhi.setMessage("\u8d26\u6237\u4f59\u989d\u4e0d\u8db3,\u8bf7\u524d\u5f80\u5145\u503c");
                        chongzhi.setButton("\u7acb\u5373\u524d\u5f80", listener);
                        chongzhi.setButton2("\u53d6\u6d88", listener);
                        chongzhi.show();
                    } else {
                        // The chooser is dismissed before showPopwindow replaces window with the
                        // password popup.
                        type = 3;
                        window.dismiss();
                        showPopwindow(money, BaseApp.getModel().getMoneys() + "", intro);
                    }
                }
            }
        });
        popupview.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 1;
                // Sends the raw et_money text, not the formatted money, together with the method
                // code.
                presenter.cashmoneys(rootView, et_money.getText().toString(), type);
                window.dismiss();
            }
        });
        popupview.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 2;
                presenter.cashmoneys(rootView, et_money.getText().toString(), type);
                window.dismiss();
            }
        });
        popupview.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
     * Shared by both insufficient-balance dialogs. Only the positive button does anything: it
     * opens RechargeActivity. The negative button just lets the dialog close.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case Dialog.BUTTON_POSITIVE:// "立即前往"按钮跳转到充值页面
                    startActivity(RechargeActivity.class);
                    break;
                case Dialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void model(RedPackageBean model) {
        if (!StringUtil.isEmpty(model.orderString)) {
            final String orderInfo = model.orderString; //得到服务端传过来的支付宝订单信息
            Log.e("TAG", model.orderString);
            // payV2 blocks, so it runs on its own thread, and its result map comes back to the
            // main thread through mHandler under SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(SendRedPackageActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (model.appid != null) {

            // The bean's order fields are copied one to one into a PayReq. sendReq only dispatches
            // the request, and this method does not wait for a result.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
            api.registerApp(model.appid);
            // 将该app注册到微信
            PayReq request = new PayReq();
            request.appId = model.appid;
            request.partnerId = model.partnerid;
            request.prepayId = model.prepayid;
            request.packageValue = model.packages;
            request.nonceStr = model.noncestr;
            request.timeStamp = model.timestamp;
            request.sign = model.sign;
            api.sendReq(request);
        } else {
            // Result code 22 carries the package id, the displayed amount, the note or its hint,
            // the sender's photo and name, a count of 1 and state 0. finish then hands these to
            // the caller.
            setResult(22, new Intent()
                    .putExtra("hongbaoId", model.cashId + "")
                    .putExtra("amount", tv_money.getText().toString())
                    .putExtra("content", et_liuyan.getText().toString().trim().equals("") ? et_liuyan.getHint().toString() : et_liuyan.getText().toString())
                    .putExtra("photo", BaseApp.getModel().getImagePath())
                    .putExtra("name", BaseApp.getModel().getUsername())
                    .putExtra("num", "1")
                    .putExtra("state", "0"));
            finish();
        }
    }

    /**
     * Created in createLocalBroadcastManager and released in onDestroy.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
        // The receiver is non-null only after createLocalBroadcastManager has run, which is also
        // when broadcastManager gets assigned, so this check protects both.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "\u5728onDestroy\u4e2d\u5e7f\u64ad\u5df2\u88ab\u6740\u6b7b");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * 广播接收者
     */
    public void createLocalBroadcastManager() {
        // 1.实例化广播
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // 2.实例化意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        // 3.添加动作
        intentFilter.addAction("android.intent.action.SENDRED");
        // On SENDRED it sends with an empty password and flag 1, the same call made after a
        // successful payV2 result. It uses the money and intro captured earlier.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // A switch on a String throws for a null action. The filter admits only SENDRED,
                // so the action here is always set.
                switch (action) {
                    case "android.intent.action.SENDRED":
                        presenter.sendman(rootView, memberIds, money, "", intro, 1);
                        break;
                }
            }
        };
        // 4.注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    /**
     * Message codes for mHandler: 1 carries a payV2 result map and 2 carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After a successful payment, the package is sent with an empty password
                        // and flag 1, whereas the wallet password path uses flag 0.
                        presenter.sendman(rootView, memberIds, money, "", intro, 1);
                        Toast.makeText(SendRedPackageActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SendRedPackageActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(SendRedPackageActivity.this,
                                "\u6388\u6743\u6210\u529f\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(SendRedPackageActivity.this,
                                "\u6388\u6743\u5931\u8d25" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
