/*
 * Sends a red packet to a single member and submits cashmoneys requests for the logged-in user.
 * Each RedPackageBean result goes to the view's model(). Both calls build a plain parameter map
 * keyed by the current memberId, and their completeDialog callbacks are empty.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class SendRedPackagePresenter extends BasePresenter<EntityView<RedPackageBean>> {

    /**
     * memberIds is the recipient's numeric id, sent next to the sender's memberId. The password
     * key is added only when non-empty, while num, intro and type are always sent.
     */
    public void sendman(View view, int memberIds, String num, String password, String intro, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("memberIds", memberIds);
        params.put("num", num);
        if (!StringUtil.isEmpty(password))
            params.put("password", password);
        params.put("intro", intro);
        params.put("type", type);
        HttpUtils.sendman(new SubscriberRes<RedPackageBean>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(RedPackageBean redPackageBean) {
                EntityView<RedPackageBean> entityView = (EntityView<RedPackageBean>) SendRedPackagePresenter.this.view;
                entityView.model(redPackageBean);
            }
        }, HttpUtils.getMap(params));
    }

    /**
     * num and type are sent with memberId, and the returned bean reaches the view unchanged
     * through model().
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
                EntityView<RedPackageBean> entityView = (EntityView<RedPackageBean>) SendRedPackagePresenter.this.view;
                entityView.model(packageBean);
            }
        }, HttpUtils.getMap(params));
    }
}
