/*
 * Pages through a title search, sending the keyword, page number and page size, and appends each
 * page's content and count to the bound view. The text from setStr and the value from setTypes
 * shape the request, with types passed to HttpUtils.houselist as a separate argument.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

public class SearchPresenter extends ListPresenter<ArrayView<QualityBean>> {

    /**
     * Defaults to empty, so a search before setStr sends an empty title.
     */
    private String str="";
    public void setStr(String str) {
        this.str = str;
    }

    /**
     * Stays 1 until setTypes is called.
     */
    private int types = 1;
    public void setTypes(int num) {
        this.types = num;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("title", str);
        map.put("p", p);
        map.put("num", num);
        HttpUtils.houselist(new SubscriberRes<ArrayBean<QualityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<QualityBean> qualityBeanArrayBean) {
                view.hideProgress();
                // The count from the response is forwarded, not a fixed value, and a null body
                // only hides progress.
                if (qualityBeanArrayBean != null) {
                    view.addNews(qualityBeanArrayBean.content, qualityBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map), types);
    }
}
