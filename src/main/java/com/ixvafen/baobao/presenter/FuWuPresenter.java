/*
 * Fetches the service list for the city held in BaseApp's model and passes it to the view in one
 * go.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.FuWuBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FuWuPresenter extends ListPresenter<ArrayView<FuWuBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        // Paging is not used: page and num are never sent, only the city.
        map.put("city", BaseApp.getModel().getCity());
        HttpUtils.life(new SubscriberRes<ArrayList<FuWuBean>>(view) {
            @Override
            public void onSuccess(ArrayList<FuWuBean> fuWuBeans) {
                FuWuPresenter.this.view.hideProgress();
                if (fuWuBeans != null){
                    // Count 1 is passed as the total. A null list adds nothing, but progress is
                    // hidden either way.
                    FuWuPresenter.this.view.addNews(fuWuBeans, 1);
                }

            }

            @Override
            public void completeDialog() {
                FuWuPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));

    }
}
