/*
 * Pages through groups near the device: the request carries the user's memberId together with
 * longitude and latitude read from BaseApp.getModel() at call time, goes to HttpUtils.aroundgroup,
 * and the results are appended to the ArrayView.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

public class NearGroupPresenter extends ListPresenter<ArrayView<NearBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // Coordinates are read on every getList call, so a later page uses whatever location the
        // model holds at that moment, which can differ from the first page's.
        map.put("lng", BaseApp.getModel().getLng());
        map.put("lat", BaseApp.getModel().getLat());
        map.put("p", page);
        map.put("num", num);
        HttpUtils.aroundgroup(new SubscriberRes<ArrayBean<NearBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<NearBean> nearBeanArrayBean) {
                NearGroupPresenter.this.view.hideProgress();
                if (null!=nearBeanArrayBean){
                    NearGroupPresenter.this.view.addNews(nearBeanArrayBean.content, nearBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                NearGroupPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
