/*
 * Drives the group red-packet screen. It refreshes the member's wallet balance, submits a group
 * red packet and submits a cashmoneys request, each keyed by the logged-in memberId. The balance
 * goes into the shared BaseApp model, not into the view. Both submissions pass their
 * RedPackageBean to the view's model(). Every completeDialog callback here is empty, so no dialog
 * is dismissed.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.WalletBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

/**
 * Description        : 发群红包
 */
public class SendGroupRedPackagePresenter extends BasePresenter<EntityView<RedPackageBean>> {

    /**
     * Stores the returned moneys in BaseApp's model, so any screen that reads that model sees the
     * new balance. The view itself is not notified.
     */
    public void getMoney(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getMoney(new SubscriberRes<WalletBean>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(WalletBean walletBean) {
                BaseApp.getModel().setMoneys(walletBean.moneys);
            }
        }, HttpUtils.getMap(params));
    }

    /**
     * groupId, num, intro and human are sent as the caller's strings, type as an int, and the
     * sender is always the current memberId.
     */
    public void grouppacket(View view, String groupId, String num, String password, String intro, String human, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("groupId", groupId);
        params.put("num", num);
        // An empty password is left out of the request entirely rather than sent as an empty
        // value.
        if (!StringUtil.isEmpty(password))
            params.put("password", password);
        params.put("intro", intro);
        params.put("human", human);
        params.put("type", type);
        HttpUtils.grouppacket(new SubscriberRes<RedPackageBean>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(RedPackageBean packageBean) {
                EntityView<RedPackageBean> entityView = (EntityView<RedPackageBean>) SendGroupRedPackagePresenter.this.view;
                entityView.model(packageBean);
            }
        }, HttpUtils.getMap(params));
    }

    /**
     * Sends num and type for the current member and passes the resulting RedPackageBean to the
     * view's model(), the same way grouppacket does.
     */
    public void cashmoneys(View view, String num, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("num", num);
        params.put("type", type);
        HttpUtils.cashmoneys(new SubscriberRes<RedPackageBean>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(RedPackageBean packageBean) {
                EntityView<RedPackageBean> entityView = (EntityView<RedPackageBean>) SendGroupRedPackagePresenter.this.view;
                entityView.model(packageBean);
            }
        }, HttpUtils.getMap(params));
    }
}
