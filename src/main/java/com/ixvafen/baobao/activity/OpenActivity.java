/*
 * Runs the membership purchase screen. It shows the amount passed in the "money" extra, lets the
 * user pick WeChat Pay or Alipay, and on confirm asks the server for payment data through
 * HttpUtils.upgrade. The server's answer decides the route: a non-empty orderString goes to
 * Alipay's PayTask on a worker thread, otherwise an appid triggers a WeChat PayReq. Alipay results
 * return to the main thread through mHandler, which closes the screen on status "9000". WeChat
 * payment results are not handled in this class.
 */
package com.ixvafen.baobao.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.OpenPresenter;
import com.ixvafen.baobao.utils.AuthResult;
import com.ixvafen.baobao.utils.PayResult;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OpenActivity extends ToolBarActivity<OpenPresenter> {

    @Bind(R.id.tv_money)
    TextView editMoney;
    @Bind(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @Bind(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @Bind(R.id.iv_wechat_pay_choose)
    ImageView ivWechatPayChoose;
    @Bind(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @Bind(R.id.tv_ali_pay)
    TextView tvAliPay;
    @Bind(R.id.iv_alipay_choose)
    ImageView ivAliPayChoose;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    /**
     * Payment method code sent to the server: 1 after the WeChat icon is chosen, 2 after the
     * Alipay icon. It starts at 1, the value the WeChat choice sets.
     */
    public int type = 1;
    /**
     * Read from the "upgradeId" extra each time confirm is tapped, not at startup.
     */
    public String upgradeId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The amount comes from the launching intent's "money" extra and is only displayed.
        // Confirm reads it back from this view.
        TextUtil.setText(editMoney, getIntent().getStringExtra("money"));
    }

    @OnClick({R.id.iv_alipay_choose,R.id.iv_wechat_pay_choose,R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay_choose:
                // Each choice swaps the two check images so exactly one looks selected, then
                // records the matching type.
                ivWechatPayChoose.setImageResource(R.mipmap.weixuanzhong);
                ivAliPayChoose.setImageResource(R.mipmap.xuanzhong);
                type = 2;
                break;
            case R.id.iv_wechat_pay_choose:
                ivWechatPayChoose.setImageResource(R.mipmap.xuanzhong);
                ivAliPayChoose.setImageResource(R.mipmap.weixuanzhong);
                type = 1;
                break;
            case R.id.tv_sure:
                String money = editMoney.getText().toString().trim();
                upgradeId =getIntent().getStringExtra("upgradeId");
                // Only emptiness is checked: an empty amount shows a snackbar and sends no
                // request. Otherwise the root view, the amount, the current type and upgradeId go
                // to Payment.
                if (!StringUtil.isEmpty(money)) {
                    Payment(rootView, money, type,upgradeId);
                } else {
                    snb("请输入充值金额！");
                }
                break;
        }
    }

    public void Payment(View view, String money, int type,String  upgradeId) {
        // The request map holds the current user's memberId, upgradeId and type, and is passed
        // through HttpUtils.getMap before HttpUtils.upgrade sends it with this subscriber.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("upgradeId", upgradeId);
        map.put("type", type);
        SubscriberRes<PayBean> subscriber = new SubscriberRes<PayBean>(view) {
            @Override
            public void onSuccess(PayBean baseObjectBean) {
                // A non-empty orderString selects Alipay, whatever type was sent. Only an empty
                // orderString falls through to the WeChat check.
                if (!StringUtil.isEmpty(baseObjectBean.orderString)) {
                    final String orderInfo = baseObjectBean.orderString; // 订单信息
                    Log.e("TAG", baseObjectBean.orderString);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {

                            // payV2 returns only when the payment flow ends, which is why it runs
                            // on its own thread. Its result map is posted to mHandler under
                            // SDK_PAY_FLAG instead of touching views from this thread.
                            PayTask alipay = new PayTask(OpenActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // The WeChat request is built only when appid is present; each PayReq field is
                    // copied from the matching response field. If appid is null too, the success
                    // callback does nothing.
                    if (baseObjectBean.appid != null) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                        // The app is registered with the returned appid before sendReq, so the API
                        // knows that id when the request goes out.
                        api.registerApp(baseObjectBean.appid);
                        PayReq req = new PayReq();
                        req.appId = baseObjectBean.appid;
                        req.partnerId = baseObjectBean.partnerid;
                        req.prepayId = baseObjectBean.prepayid;
                        req.packageValue = baseObjectBean.packages;
                        req.nonceStr = baseObjectBean.noncestr;
                        req.timeStamp = baseObjectBean.timestamp;
                        req.sign = baseObjectBean.sign;
                        api.sendReq(req);
                    }

                }
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.upgrade(subscriber, HttpUtils.getMap(map));
    }

    /**
     * Message codes that mHandler switches on. The Alipay thread above posts SDK_PAY_FLAG, and
     * SDK_AUTH_FLAG selects the authorisation branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * Created during activity construction, so the no-argument Handler binds to the main thread's
     * looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success here: the activity finishes and a
                    // success toast shows. Every other status shows the failure toast and leaves
                    // the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishActivity();
                        Toast.makeText(OpenActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OpenActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(OpenActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OpenActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public OpenPresenter createPresenter() {
        return new OpenPresenter();
    }

    @Override
    protected String provideTitle() {
        return "开通会员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_open;
    }

}
