/*
 * Pages through estates that match the city, district and name held in fields, which the caller
 * sets before getList. Fields that were never set go into the parameters as null.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 找小区: estates of a city, by name and district
 */
public class XiaoQuPresenter extends ListPresenter<ArrayView<XiaoQuBean>> {
    private String address; //城市
    private String name; //小区名称
    private String qu; //区

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", address);
        map.put("name", name);
        map.put("qu", qu);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.arealist(new SubscriberRes<ArrayList<XiaoQuBean>>(view) {
            @Override
            public void onSuccess(ArrayList<XiaoQuBean> list) {
                // After a success hideProgress runs here and again from completeDialog.
                XiaoQuPresenter.this.view.hideProgress();
                if (list != null) {
                    // The count is this page's size, not a total: 15 items returned gives 15.
                    XiaoQuPresenter.this.view.addNews(list, list.size());
                }
            }

            @Override
            public void completeDialog() {
                XiaoQuPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
