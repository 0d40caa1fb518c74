/*
 * Pages through articles for the city held by BaseApp's model. The city is read at each request,
 * so a change of city applies to the next page loaded.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.YouliaoBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * 有料: the article feed of the current city
 */
public class YouLiaoPresenter extends ListPresenter<ArrayView<YouliaoBean>> {

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", BaseApp.getModel().getCity());
        map.put("p", page);
        map.put("num", num);
        HttpUtils.article(new SubscriberRes<ArrayBean<YouliaoBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<YouliaoBean> arrayBean) {
                // After a success hideProgress runs here and again from completeDialog.
                YouLiaoPresenter.this.view.hideProgress();
                if (arrayBean != null) {
                    // A null content list inside a non-null bean is passed on as it is, and the
                    // count comes from the bean.
                    YouLiaoPresenter.this.view.addNews(arrayBean.content, arrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                YouLiaoPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
