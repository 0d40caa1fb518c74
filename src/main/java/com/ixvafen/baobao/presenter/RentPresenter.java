/*
 * Pages through houses in one village for an ArrayView. setVillageId must be called first, because
 * getList sends the stored villageId (0 until set) along with buildtype 0 and the page arguments.
 * Results go to addNews with the total count, and progress is hidden in both callbacks.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

public class RentPresenter extends ListPresenter<ArrayView<QualityBean>> {
    private int villageId;

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    @Override
    public void getList(View rootView, int page, int n) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("villageId",villageId);
        map.put("buildtype",0);
        map.put("p",page);
        map.put("num",n);
        HttpUtils.houselist(new SubscriberRes<ArrayBean<QualityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<QualityBean> qualityBean) {
                view.hideProgress();
                // A null body leaves the list untouched.
                if (qualityBean!=null){
                    view.addNews(qualityBean.content,qualityBean.count);
                }

            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        },HttpUtils.getMap(map),3);
    }
}
