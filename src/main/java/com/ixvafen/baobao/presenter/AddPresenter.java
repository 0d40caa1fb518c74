/*
 * Sends a new 帮主 entry with its location, contact and payment type, and keeps a dialog up for the
 * duration of the request.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

/**
 * 添加帮主：type 0 免费，1 微信，2 支付宝，3 余额（passwords 支付密码）
 */
public class AddPresenter extends BasePresenter<EntityView<PayBean>> {

    public void addhelps(View rootView, double lng, double lat, String address, String tel, String content, int type, String passwords) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);
        map.put("tel", tel);
        // The content argument travels under the key power.
        map.put("power", content);
        map.put("type", type);
        // passwords is sent whatever the type, so for types 0 to 2 it carries whatever the caller
        // passed, possibly null.
        map.put("passwords", passwords);
        // The dialog is shown before the request, and completeDialog dismisses it after completion
        // or error.
        view.showDialog();
        HttpUtils.addhelps(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void onSuccess(PayBean payBean) {
                // A null payload becomes an empty PayBean, so model never receives null.
                view.model(payBean == null ? new PayBean() : payBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
