/*
 * Receives WeChat's answer through the SDK's handleIntent callback. On a successful payment it
 * sends a local broadcast, chosen by the static type, to the screen that started it. It then shows
 * a toast and closes for every answer.
 */
package com.ixvafen.baobao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvafen.baobao.utils.ToolsUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns here with the answer to a payment. A paid red packet (type 1 one-to-one, 2 in a
 * group, set by the screen that started the payment) is then sent through the SENDRED or
 * SENDREDGROUP broadcast its screen listens for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The paying screen sets this before it starts the payment, and onResp reads it. Any value
     * other than 1 or 2 sends no broadcast, and the success toast still shows.
     */
    public static int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers other than payment answers show nothing but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (type == 1 || type == 2) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                            new Intent(type == 1 ? "android.intent.action.SENDRED" : "android.intent.action.SENDREDGROUP"));
                }
                ToolsUtils.toast(this, "支付成功");
            } else {
                ToolsUtils.toast(this, "支付未完成");
            }
        }
        // finish runs on every path, so this activity never stays on screen.
        finish();
    }
}
