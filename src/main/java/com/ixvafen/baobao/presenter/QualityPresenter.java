/*
 * Loads one page of quality listings for the city held in the app model and appends them to an
 * ArrayView. The list framework calls getList with a page number and page size, and the response's
 * items and total count go to addNews. The progress indicator is hidden in both callbacks.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

public class QualityPresenter extends ListPresenter<ArrayView<QualityBean>> {
    @Override
    public void getList(View rootView, int page, int n) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("city", BaseApp.getModel().getCity());
        map.put("p",page);
        map.put("num",n);
        HttpUtils.goodbuild(new SubscriberRes<ArrayBean<QualityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<QualityBean> qualityBean) {
                view.hideProgress();
                // A null body adds nothing to the list; the only effect is the hidden progress
                // indicator.
                if (qualityBean!=null){
                    view.addNews(qualityBean.content,qualityBean.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        },HttpUtils.getMap(map));
    }
}
