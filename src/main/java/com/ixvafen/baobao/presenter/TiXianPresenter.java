/*
 * Submits a withdrawal for the logged-in member and closes the screen once the server reports
 * success.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description        : 提现
 */
public class TiXianPresenter extends BasePresenter<StateView> {

    /**
     * money is sent under the key num and the password under passwords, next to alipay and
     * trueName. Only the success callback shows the toast and finishes the view, and
     * completeDialog does nothing.
     */
    public void cash(View view, String alipay, String trueName, String money, String passwords) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("alipay", alipay);
        params.put("trueName", trueName);
        params.put("num", money);
        params.put("passwords", passwords);
        HttpUtils.cash(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(TiXianPresenter.this.view.getContext(), "提现成功");
                TiXianPresenter.this.view.finishActivity();
            }
        }, HttpUtils.getMap(params));
    }
}
