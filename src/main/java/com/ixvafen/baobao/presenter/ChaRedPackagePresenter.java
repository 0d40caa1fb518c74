/*
 * Loads one red packet's details for the current member and passes them, possibly null, to the
 * view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

/**
 * 红包详情
 */
public class ChaRedPackagePresenter extends BasePresenter<EntityView<RedPackageBean>> {

    public void onepacket(View view, String cashId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cashId", cashId);
        map.put("memberId", UserUtil.getUser().memberId);
        // The parameter named view is only the root view for messages. The presenter's own view
        // field is reached as ChaRedPackagePresenter.this.view.
        HttpUtils.onepacket(new SubscriberRes<RedPackageBean>(view) {
            @Override
            public void onSuccess(RedPackageBean bean) {
                ChaRedPackagePresenter.this.view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
