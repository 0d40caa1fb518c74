/*
 * Lists the listings of one residential compound, one page at a time. The setters store the
 * compound id, address, building-type filter and sort order. getList reads all four on every call,
 * so they must be set before the first page is requested.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * Description        : 小区房源列表
 */
public class XiaoQuMapPresenter extends ListPresenter<ArrayView<QualityBean>> {

    private int villageId;//小区ID
    private int type;//1 对应 buildtype 0，2 对应 buildtype 1
    private int typed;//排序方式
    private String address; // 小区地址

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTyped(int typed) {
        this.typed = typed;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * type 1 sends buildtype 0 and type 2 sends buildtype 1. Any other value, including the
     * default 0, leaves buildtype out. typed is not put in the map; it goes to houselist as its
     * own argument after the parameters.
     */
    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        params.put("address", address);
        if (type == 1) {
            params.put("buildtype", 0);
        } else if (type == 2) {
            params.put("buildtype", 1);
        }
        params.put("p", page);
        params.put("num", num);
        HttpUtils.houselist(new SubscriberRes<ArrayBean<QualityBean>>(view) {
            @Override
            public void completeDialog() {
                XiaoQuMapPresenter.this.view.hideProgress();
            }
            @Override
            public void onSuccess(ArrayBean<QualityBean> arrayBean) {
                XiaoQuMapPresenter.this.view.hideProgress();
                if (arrayBean != null) {
                    XiaoQuMapPresenter.this.view.addNews(arrayBean.content, arrayBean.count);
                }
            }
        }, HttpUtils.getMap(params), typed);
    }

}
