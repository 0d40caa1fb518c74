/*
 * Pages through people near the device through HttpUtils.aroundman, sending memberId, the model's
 * current longitude and latitude and an optional sex filter, then appends the results to the
 * ArrayView.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * 附近的人所对应的接口
 */

public class NearPeoplePresenter extends ListPresenter<ArrayView<NearBean>> {
    /**
     * Stays null until setSex is called; getList sends it only when it holds a value.
     */
    private String sex;

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("lng", BaseApp.getModel().getLng());
        map.put("lat", BaseApp.getModel().getLat());
        // The key is left out rather than sent empty, so a value that StringUtil.isEmpty treats as
        // empty clears the filter. The next getList then returns results without a gender filter.
        if (!StringUtil.isEmpty(sex)){
            map.put("sex",sex);
        }
        map.put("p", page);
        map.put("num", num);
        HttpUtils.aroundman(new SubscriberRes<ArrayBean<NearBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<NearBean> nearBeanArrayBean) {
                NearPeoplePresenter.this.view.hideProgress();
                if (null!=nearBeanArrayBean){
                    NearPeoplePresenter.this.view.addNews(nearBeanArrayBean.content, nearBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                NearPeoplePresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
