/*
 * Lists houses in one community with buildtype fixed at 0: getList sends villageId, buildtype,
 * page number and page size to HttpUtils.houselist with 1 as the types argument, and appends the
 * results to the ArrayView.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * new对应的网络请求
 */

public class NewPresenter extends ListPresenter<ArrayView<QualityBean>> {
    /**
     * Holds 0 until setVillageId is called, and 0 is still sent as villageId.
     */
    private int villageId;

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("villageId",villageId);
        map.put("buildtype",0);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.houselist(new SubscriberRes<ArrayBean<QualityBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<QualityBean> qualityBeanArrayBean) {
                // Progress is cleared before the null check; a null body adds nothing to the list.
                NewPresenter.this.view.hideProgress();
                if (null!=qualityBeanArrayBean){
                    NewPresenter.this.view.addNews(qualityBeanArrayBean.content,qualityBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                NewPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map),1);
    }
}
