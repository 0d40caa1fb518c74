/*
 * Loads the home screen. It posts the member id with the city, longitude and latitude held by the
 * BaseApp model and passes the HomeBean to view.model.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.HomeBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class HomePresenter extends BasePresenter<EntityView<HomeBean>> {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void index(final View v) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("memberId", UserUtil.getUser().memberId);
        // Location is read when the call is made, so the model must already hold the city and
        // coordinates, or stale values are sent.
        params.put("city", BaseApp.getModel().getCity());
        params.put("lng", BaseApp.getModel().getLng());
        params.put("lat", BaseApp.getModel().getLat());

        HttpUtils.index(new SubscriberRes<HomeBean>(v) {
            @Override
            public void onSuccess(HomeBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }


}
