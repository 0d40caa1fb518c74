/*
 * Lets the user enter an amount, pick one of two payment methods and confirm, which sends a
 * recharge request through HttpUtils.recharge. The response decides the route. A non-empty
 * orderString runs an Alipay PayTask on a worker thread, and its result comes back through
 * mHandler on the main thread. Otherwise, if an appid is present, a WeChat PayReq is built from
 * the response fields and sent. The chosen method is held in type, written by the choice icons and
 * read when confirm is tapped. A successful Alipay result closes the activity.
 */
package com.ixvafen.baobao.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.RechargePresenter;
import com.ixvafen.baobao.utils.AuthResult;
import com.ixvafen.baobao.utils.PayResult;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> {

    EditText editMoney;
    ImageView ivWechatPay;
    TextView tvWechatPay;
    ImageView ivWechatPayChoose;
    ImageView ivAliPay;
    TextView tvAliPay;
    ImageView ivAliPayChoose;
    TextView tvSure;
    /**
     * Defaults to 1, so a recharge confirmed without tapping either icon is sent with type 1. Only
     * onClick changes it.
     */
    public int type =1;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recharge;
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Each icon case swaps the selected and unselected images together, so only one method ever
     * shows as chosen, and it keeps type in step with that image.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_wechat_pay_choose:
                ivWechatPayChoose.setImageResource(R.mipmap.xuanzhong);
                ivAliPayChoose.setImageResource(R.mipmap.weixuanzhong);
                type=1;
                break;
            case R.id.iv_alipay_choose:
                ivWechatPayChoose.setImageResource(R.mipmap.weixuanzhong);
                ivAliPayChoose.setImageResource(R.mipmap.xuanzhong);
                type=2;
                break;
            case R.id.tv_sure:
                // The amount is only trimmed and checked for emptiness here. For example, " 50 "
                // is sent as "50", while a blank field shows a toast and sends nothing.
                String money=editMoney.getText().toString().trim();
                if (!StringUtil.isEmpty(money)) {
                    Payment(rootView,money,type);
                }else {
                    ToolsUtils.toast(getContext(), "请输入充值金额！");
                }
                break;
        }
    }

    /**
     * 充值接口
     *
     * @param view
     * @param money
     * @param type 1 微信, 2 支付宝
     */
    public void Payment(View view, String money,int type) {
        HashMap<String, Object> rMap = new HashMap<>();
        // Calls getUser() without a null check, so this needs a logged-in user.
        rMap.put("memberId", UserUtil.getUser().memberId);
        rMap.put("amount", money);
        rMap.put("type", type);
        // The route taken in onSuccess depends on which fields the response fills, not on the type
        // that was sent.
        HttpUtils.recharge(new SubscriberRes<PayBean>(view) {
            @Override
            public void onSuccess(PayBean data) {
                if (!StringUtil.isEmpty(data.orderString)) {
                    final String orderInfo = data.orderString;
                    Log.e("TAG",data.orderString);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the payment flow returns, which is why it runs on
                            // its own thread and not in onSuccess.
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Sending the result map through mHandler moves the toast and
                            // finishActivity back onto the main thread.
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else {
                    // If the response has neither an orderString nor an appid, the tap ends here
                    // with no message.
                    if (data.appid != null) {
                        final IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeActivity.this.getContext(), null);
                        // The app is registered with the response's appid before sendReq. Each
                        // request field is copied one to one from the response.
                        msgApi.registerApp(data.appid);
                        PayReq request = new PayReq();
                        request.appId = data.appid;
                        request.partnerId = data.partnerid;
                        request.prepayId = data.prepayid;
                        request.packageValue = data.packages;
                        request.nonceStr = data.noncestr;
                        request.timeStamp = data.timestamp;
                        request.sign = data.sign;
                        // sendReq only hands the request to the WeChat client. Nothing in this
                        // class receives that payment's outcome.
                        msgApi.sendReq(request);
                    }
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(rMap));
    }

    /**
     * Message code that mHandler switches on, set by the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created during construction with no Looper argument, so it is tied to the main thread that
     * builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult is built from the map that payV2 returned, and only its status
                    // string decides success.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishActivity();
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // An auth result counts as a success only when both the status and the result code
                // match. Anything else shows the failure toast with whatever auth code came back.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
