/*
 * Pages through 帮主 entries near a point. Call setLat and setLng before getList, or both are sent
 * as 0.0.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * 附近的帮主：按坐标分页
 */
public class BangPresenter extends ListPresenter<ArrayView<HelpsBean>> {
    private double lat, lng;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public void getList(View rootView, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.helps(new SubscriberRes<ArrayBean<HelpsBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<HelpsBean> bean) {
                // After a success hideProgress runs here and again from completeDialog, so it must
                // tolerate a second call.
                view.hideProgress();
                // A null bean or a null content list adds nothing. Otherwise bean.count is passed
                // as the count, not the page size.
                if (bean != null && bean.content != null) {
                    view.addNews(bean.content, bean.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
