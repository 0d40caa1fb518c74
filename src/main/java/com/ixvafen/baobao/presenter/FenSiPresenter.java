/*
 * Fetches the logged-in user's fans list one page at a time and hands each page, with its total
 * count, to the ArrayView.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.FenSiBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

public class FenSiPresenter extends ListPresenter<ArrayView<FenSiBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", page);
        map.put("num", num);
        // Paging sends p as the page number and num as the page size, straight from getList's
        // parameters.
        HttpUtils.fanslist(new SubscriberRes<ArrayBean<FenSiBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<FenSiBean> bean) {
                // Progress is hidden here only when a body arrives. For a null body nothing is
                // added, and completeDialog has its own hideProgress call.
                if (bean != null) {
                    FenSiPresenter.this.view.hideProgress();
                    FenSiPresenter.this.view.addNews(bean.content, bean.count);
                }
            }

            @Override
            public void completeDialog() {
                FenSiPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));

    }


}
