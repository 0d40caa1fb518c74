/*
 * Fetches pages of the current member's visitor records and appends each page to the list view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * Description        : 访客
 */
public class VisiterPresenter extends ListPresenter<ArrayView<VisiterBean>> {

    /**
     * p and num are passed through unchanged with memberId. Progress is hidden in both
     * completeDialog and onSuccess. A null page adds nothing; otherwise its content and total
     * count go to addNews.
     */
    @Override
    public void getList(View view, int p, int num) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("p", p);
        params.put("num", num);
        HttpUtils.seeme(new SubscriberRes<ArrayBean<VisiterBean>>(view) {
            @Override
            public void completeDialog() {
                VisiterPresenter.this.view.hideProgress();
            }
            @Override
            public void onSuccess(ArrayBean<VisiterBean> videoBeanArrayBean) {
                VisiterPresenter.this.view.hideProgress();
                if (videoBeanArrayBean != null) {
                    VisiterPresenter.this.view.addNews(videoBeanArrayBean.content, videoBeanArrayBean.count);
                }
            }
        }, HttpUtils.getMap(params));
    }
}
