/*
 * Fetches red-packet records for one cash id on behalf of the logged-in member and passes the
 * ArrayBean of RedPackageBean to view.model. completeDialog is empty, so nothing is dismissed here
 * when the request ends.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class GroupRedPackagePresenter extends BasePresenter<EntityView<ArrayBean<RedPackageBean>>> {

    public void twopacket(View v, String cashId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cashId", cashId);
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.twopacket(new SubscriberRes<ArrayBean<RedPackageBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<RedPackageBean> userBean) {

                view.model(userBean);

            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(params));
    }
}
