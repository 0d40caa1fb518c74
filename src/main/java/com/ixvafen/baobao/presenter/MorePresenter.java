/*
 * Loads one page of items for the current user, filtered by the type and id set beforehand, and
 * hands them to the ArrayView. setType and setId must be called before getList, because getList
 * reads those fields when it builds the request; fields never set go out as 0.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

public class MorePresenter extends ListPresenter<ArrayView<MoreBean>> {
    private int type,id;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        map.put("id",id);
        map.put("p", page);
        map.put("num", num);
        // Inside the anonymous subscriber, MorePresenter.this.view names the presenter's ArrayView
        // rather than the android View parameter, which is also called view.
        HttpUtils.comment(new SubscriberRes<ArrayBean<MoreBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<MoreBean> moreBeanArrayBean) {
                MorePresenter.this.view.hideProgress();
               if (null!=moreBeanArrayBean){
                   MorePresenter.this.view.addNews(moreBeanArrayBean.content,moreBeanArrayBean.count);
               }
            }

            @Override
            public void completeDialog() {
                MorePresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
