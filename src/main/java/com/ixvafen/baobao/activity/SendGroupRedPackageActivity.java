/*
 * Lets the user send a red packet to a group by entering an amount, a count and an optional
 * message, then paying from the wallet, WeChat or Alipay. message() checks the form and opens a
 * popup to choose the payment method. The wallet path asks for a six-digit password, while WeChat
 * and Alipay ask the presenter for payment data. model() routes each RedPackageBean by its fields:
 * it starts an Alipay order, sends a WeChat request, or returns the finished packet to the caller.
 * After Alipay succeeds, or when a local broadcast arrives, the packet request is sent again using
 * the shared groupId, money and intro fields.
 */
package com.ixvafen.baobao.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import cn.smssdk.SMSSDK;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.SendGroupRedPackagePresenter;
import com.ixvafen.baobao.utils.AuthResult;
import com.ixvafen.baobao.utils.EditInputFilter;
import com.ixvafen.baobao.utils.PayResult;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.NumPswView;
import com.ixvafen.baobao.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SendGroupRedPackageActivity extends ToolBarActivity<SendGroupRedPackagePresenter> implements EntityView<RedPackageBean> {

    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.et_number)
    EditText et_number;
    @Bind(R.id.et_liuyan)
    EditText et_liuyan;
    @Bind(R.id.tv_member)
    TextView tv_member;
    @Bind(R.id.tv_money)
    TextView tv_money;
    /**
     * Holds whichever popup is showing. The method chooser and the password popup both reuse it,
     * so dismiss always acts on the latest one.
     */
    public PopupWindow window;
    /**
     * The receiver and its manager are kept in fields so onDestroy can unregister the same
     * instance.
     */
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * A new low-balance dialog is built on every wallet tap that fails the balance check.
     */
    public AlertDialog chongzhi;
    /**
     * Read from the launching intent and sent with the group-info request and every packet
     * request.
     */
    public String groupId;
    /**
     * Amount text as last seen by the et_money watcher, or the hint when the box is blank. It is
     * set only after the text changes, and the wallet check, the Alipay success branch and the
     * broadcast all read it.
     */
    public String money;
    /**
     * Message captured when send is tapped: the typed text, or the hint when the box is empty.
     */
    public String intro;
    /**
     * Always shows two decimals, for example 5 becomes "5.00" and 0.1 becomes "0.10".
     */
    DecimalFormat df = new DecimalFormat("0.00");


    @Override
    protected String provideTitle() {
        return "发红包";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send_group_red_package;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SendGroupRedPackagePresenter createPresenter() {
        return new SendGroupRedPackagePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        groupId = getIntent().getStringExtra("groupId");
        // Sets a static field on WXPayEntryActivity as this screen opens, so the value is in place
        // before any WeChat request goes out.
        WXPayEntryActivity.type = 2;
        groupInfo(rootView, groupId);
        // Registered during setup so a broadcast sent after a payment reaches this screen for as
        // long as it lives.
        createLocalBroadcastManager();
        EditInputFilter filter = new EditInputFilter();
        InputFilter[] filters = {filter};
        et_money.setFilters(filters);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "12.5" sets money to "12.5" and shows "12.50". Clearing the box falls
                // back to the hint, so the hint must parse as a number.
                money = StringUtil.isEmpty(et_money.getText().toString().trim()) ? et_money.getHint().toString() : et_money.getText().toString().trim();
                TextUtil.setText(tv_money, "" + df.format(Double.parseDouble(money)));
            }
        });
    }

    /**
     * Sends the current memberId and the group id. On success it shows how many entries the
     * group's user list holds.
     */
    public void groupInfo(View view, String id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", id);
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(view) {
            @Override
            public void onSuccess(GroupInfoBean model) {
                TextUtil.setText(tv_member, "本团队共" + model.user.size() + "个");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every resume, so it also runs after the user returns from the recharge or
        // password screens.
        presenter.getMoney(rootView);
    }

    @OnClick({R.id.tv_send})
    protected void message(View v) {
        if (v.getId() == R.id.tv_send) {
            // This local variable hides the money field. The checks below use the raw text, while
            // the payment paths later use the field.
            String money = et_money.getText().toString();
            intro = StringUtil.isEmpty(et_liuyan.getText().toString()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString();
            if (StringUtil.isEmpty(money)) {
                ToolsUtils.toast(getContext(), "请输入红包金额");
                return;
            }
            if (StringUtil.isEmpty(et_number.getText().toString())) {
                ToolsUtils.toast(getContext(), "请输入红包个数");
                return;
            }
            // The text is compared as a string, so only the exact string "0" is rejected here.
            if (et_number.getText().toString().equals("0")) {
                ToolsUtils.toast(getContext(), "红包个数不能为0");
                return;
            }
            // The empty checks above run first, so parseDouble only sees non-empty amount and
            // count text.
            if (Double.parseDouble(money) == 0) {
                ToolsUtils.toast(getContext(), "红包金额不能为0");
                return;
            }
            // Each packet must get at least 0.01. For example, 0.05 split into 10 packets needs 10
            // × 0.01 = 0.10, which is more than 0.05, so it is rejected; 0.10 split into 10
            // passes.
            if (Double.parseDouble(money) < Double.parseDouble(et_number.getText().toString()) * 0.01){
                ToolsUtils.toast(getContext(), "每个红包金额不能低于0.01元");
                return;
            }
            // Passing every check only opens the payment chooser; nothing is sent yet.
            showPopwindowType();
        }
    }

    /**
     * Full-screen password popup that shows the amount and the balance. number and liuyan are
     * passed straight into the packet request once the password is complete.
     */
    private void showPopwindow(String money, String moneys, String number, String liuyan) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // -1 is MATCH_PARENT for both sizes, and the final true makes the popup focusable so the
        // keyboard can open.
        window = new PopupWindow(view, -1, -1, true);
        window.setFocusable(true);//设置弹框的焦点和虚拟键盘的显示
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Below Android N the popup is anchored under iv_col. From N on, its position is worked
        // out from iv_col's screen coordinates so it sits right below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            window.showAsDropDown(iv_col);
        } else {
            int[] a = new int[2];
            iv_col.getLocationOnScreen(a);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                int n = window.getHeight();
                // For example, on a 1920-pixel screen with iv_col at y 200 and 100 pixels tall,
                // the height becomes 1920 − 200 − 100 = 1620.
                if (n == -1 || ToolsUtils.M_SCREEN_HEIGHT <= n) {
                    //兼容android 7.1.1 通过设置全屏的pop，pop的高度一直为-1不改变的问题
                    window.setHeight(ToolsUtils.M_SCREEN_HEIGHT - a[1] - iv_col.getHeight());
                }
            }
            window.showAtLocation(iv_col, Gravity.NO_GRAVITY,
                    a[0], a[1] + iv_col.getHeight());
        }
        TextUtil.setText((TextView) view.findViewById(R.id.tv_money), money);
        TextUtil.setText((TextView) view.findViewById(R.id.tv_all_money), moneys);
        final ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_forgot = view.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the pay-password screen; the popup stays open behind it.
                startActivity(new Intent(SendGroupRedPackageActivity.this, PayPasswordActivity.class));
            }
        });
        NumPswView et_password = view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once the input reaches exactly six characters. It sends the password with
                // a final argument of 0, then closes the popup. money, number and liuyan here are
                // this method's parameters, not the fields.
                if (s.toString().length() == 6) {
                    presenter.grouppacket(rootView, groupId, money, s.toString(), liuyan, number, 0);
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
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
     * Set to 1 by the WeChat row, 2 by the Alipay row and 3 by the wallet row. Only the WeChat and
     * Alipay rows pass it to cashmoneys.
     */
    public int type = 0;

    @Override
    public void model(RedPackageBean data) {
        // The branches are checked in order: a non-empty orderString first, then a non-null appid.
        // Anything else is treated as a finished packet.
        if (!StringUtil.isEmpty(data.orderString)) {
            final String orderInfo = data.orderString;
            Log.e("TAG", data.orderString);
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
            // goes back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(SendGroupRedPackageActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        } else if (data.appid != null) {
            // Copies the reply's fields into a PayReq and hands it to WeChat. This method returns
            // without waiting for the payment to finish.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
            msgApi.registerApp(data.appid);
            PayReq request = new PayReq();
            request.appId = data.appid;
            request.partnerId = data.partnerid;
            request.prepayId = data.prepayid;
            request.packageValue = data.packages;
            request.nonceStr = data.noncestr;
            request.timeStamp = data.timestamp;
            request.sign = data.sign;
            msgApi.sendReq(request);
        } else {
            // Returns the created packet to the caller with result code 22 and closes the screen.
            // The amount is the formatted tv_money text, and the content falls back to the hint
            // when blank, the same way intro does.
            setResult(22, new Intent()
                    .putExtra("hongbaoId", data.cashId + "")
                    .putExtra("amount", tv_money.getText().toString())
                    .putExtra("content", et_liuyan.getText().toString().trim().equals("") ? et_liuyan.getHint().toString() : et_liuyan.getText().toString())
                    .putExtra("photo", BaseApp.getModel().getImagePath())
                    .putExtra("name", BaseApp.getModel().getUsername())
                    .putExtra("num", et_number.getText().toString())
                    .putExtra("state", "1"));
            finish();
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the main thread with the activity, so handleMessage runs there and can show
     * toasts and call the presenter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the packet is created with an empty password and a final
                        // argument of 1. It uses the money and intro fields and the current
                        // et_number text.
                        presenter.grouppacket(rootView, groupId, money, "", intro, et_number.getText().toString(), 1);
                        Toast.makeText(SendGroupRedPackageActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SendGroupRedPackageActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(SendGroupRedPackageActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(SendGroupRedPackageActivity.this,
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
     * setButton registers as the positive button and setButton2 as the negative one. Positive
     * opens RechargeActivity, while negative only lets the dialog close.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:// 取消

                    break;
                case DialogInterface.BUTTON_POSITIVE:// 确认

                    startActivity(RechargeActivity.class);
                    break;
            }
        }
    };

    /**
     * Shows the current balance and three payment rows. Wallet checks the balance before asking
     * for a password, while WeChat and Alipay send a cashmoneys request at once.
     */
    private void showPopwindowType() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_pop_pay_type, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, -1, -1);
        window.setFocusable(true);//设置弹框的焦点和虚拟键盘的显示
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored under the header through the ToolsUtils helper.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextUtil.setText((TextView) view.findViewById(R.id.tv_money), BaseApp.getModel().getMoneys() + "");
        LinearLayout ll_wallet = view.findViewById(R.id.ll_wallet);
        ll_wallet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The balance is turned into text before the empty check, so the check sees the
                // string form of getMoneys().
                if (StringUtil.isEmpty(BaseApp.getModel().getMoneys() + "")) {
                    chongzhi = new AlertDialog.Builder(SendGroupRedPackageActivity.this).create();
                    chongzhi.setTitle("系统提示");
                    chongzhi.setMessage("账户余额不足,请前往充值");
                    chongzhi.setButton("立即前往", listener);
                    chongzhi.setButton2("取消", listener);
                    chongzhi.show();
                } else if (Double.parseDouble(money) > Double.parseDouble(BaseApp.getModel().getMoneys() + "")) {
                    chongzhi = new AlertDialog.Builder(SendGroupRedPackageActivity.this).create();
                    chongzhi.setTitle("系统提示");
                    chongzhi.setMessage("账户余额不足,请前往充值");
                    chongzhi.setButton("立即前往", listener);
                    chongzhi.setButton2("取消", listener);
                    chongzhi.show();
                } else {
                    type = 3;
                    // The chooser is dismissed before showPopwindow runs, because showPopwindow
                    // replaces window with the password popup.
                    window.dismiss();
                    showPopwindow(money, BaseApp.getModel().getMoneys() + "", et_number.getText().toString(), intro);
                }
            }
        });
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 1;
                // Sends the raw et_money text with type 1 and closes the chooser right away,
                // without waiting for the reply.
                presenter.cashmoneys(rootView, et_money.getText().toString(), type);
                window.dismiss();
            }
        });
        LinearLayout ll_alipay = view.findViewById(R.id.ll_alipay);
        ll_alipay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 2;
                // Same as the WeChat row, but with type 2.
                presenter.cashmoneys(rootView, et_money.getText().toString(), type);
                window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every SMSSDK event handler before the receiver is removed.
        SMSSDK.unregisterAllEventHandler();
        // The receiver is null only if createLocalBroadcastManager never ran. That method also
        // sets broadcastManager, so broadcastManager is non-null whenever this branch runs.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Only broadcasts sent inside this app through LocalBroadcastManager reach this receiver. The
     * SENDREDGROUP action repeats the same packet request as the Alipay success branch, with an
     * empty password and a final argument of 1.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SENDREDGROUP");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SENDREDGROUP":
                        presenter.grouppacket(rootView, groupId, money, "", intro, et_number.getText().toString(), 1);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
