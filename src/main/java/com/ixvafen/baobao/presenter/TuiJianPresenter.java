/*
 * Loads one page of recommended listings for the city held in BaseApp's model and appends it to
 * the list view.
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

/**
 * Description        : 推荐
 */
public class TuiJianPresenter extends ListPresenter<ArrayView<QualityBean>> {

    /**
     * page and pageSize are sent as p and num. Progress is hidden in both callbacks. A null result
     * adds nothing; otherwise its content and total count go to addNews.
     */
    @Override
    public void getList(View view, int page, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", BaseApp.getModel().getCity());
        params.put("p", page);
        params.put("num", pageSize);
        HttpUtils.good_tui(new SubscriberRes<ArrayBean<QualityBean>>(view) {
            @Override
            public void completeDialog() {
                TuiJianPresenter.this.view.hideProgress();
            }
            @Override
            public void onSuccess(ArrayBean<QualityBean> arrayBean) {

                TuiJianPresenter.this.view.hideProgress();
                if (arrayBean != null) {
                    TuiJianPresenter.this.view.addNews(arrayBean.content, arrayBean.count);
                }
            }
        }, HttpUtils.getMap(params));
    }
}
