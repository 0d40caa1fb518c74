/*
 * Pages through appointments addressed to the current member, passing each page and the bean's
 * count to the view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.YuYueBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * "预约我的"相关的网络请求
 */

public class YuYueMyPresenter extends ListPresenter<ArrayView<YuYueBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.bespokeme(new SubscriberRes<ArrayBean<YuYueBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<YuYueBean> yuYueMyArrayBean) {
                // On success hideProgress runs twice, here and from completeDialog. On error only
                // completeDialog runs it.
                YuYueMyPresenter.this.view.hideProgress();
                if (null != yuYueMyArrayBean) {
                    // Unlike BangPresenter, content is not null-checked, so a null content list
                    // reaches addNews.
                    YuYueMyPresenter.this.view.addNews(yuYueMyArrayBean.content, yuYueMyArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                YuYueMyPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
