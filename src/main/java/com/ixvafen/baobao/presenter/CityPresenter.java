/*
 * Loads the city list for the logged-in member and hands it to the view as one model, keeping a
 * dialog up while the request runs.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class CityPresenter extends BasePresenter<EntityView<ArrayBean<CityBean>>> {
    public void getcity(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // The dialog is shown before the request so that both exits below, onSuccess and
        // completeDialog, can dismiss it.
        view.showDialog();
        HttpUtils.getCity(new SubscriberRes<ArrayBean<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<CityBean> model) {
                view.dismissDialog();
                view.model(model);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
