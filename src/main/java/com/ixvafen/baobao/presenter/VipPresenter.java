/*
 * Loads the membership upgrade page for the current member. It feeds the list matching the
 * member's level into the view and loads a header image into the ImageView set through setImg.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;
import android.widget.ImageView;

import com.ixvafen.baobao.adapter.VipAdapter;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * Description        : 会员升级
 */
public class VipPresenter extends ListPresenter<ArrayView<VipBean>> {

    /**
     * Must be set before getList's success callback runs, because the header image is loaded into
     * it there.
     */
    private ImageView img;

    public void setImg(ImageView img) {
        this.img = img;
    }

    /**
     * page and num are ignored, and only memberId is sent. The count passed to addNews is always
     * 1.
     */
    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.upgradepage(new SubscriberRes<ArrayBean<VipBean>>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(ArrayBean<VipBean> vipBeanArrayBean) {
                // lv selects which list and count go to the view: 1 uses man and mans, 2 uses
                // zhong and zhongs, 3 uses zhi and zhis, and any other level falls back to man and
                // mans. The count is written to the static VipAdapter.num, which every VipAdapter
                // shares.
                if (UserUtil.getUser().lv == 1) {
                    VipAdapter.num = vipBeanArrayBean.mans;
                    VipPresenter.this.view.addNews(vipBeanArrayBean.man, 1);
                } else if (UserUtil.getUser().lv == 2) {
                    VipAdapter.num = vipBeanArrayBean.zhongs;
                    VipPresenter.this.view.addNews(vipBeanArrayBean.zhong, 1);
                } else if (UserUtil.getUser().lv == 3) {
                    VipAdapter.num = vipBeanArrayBean.zhis;
                    VipPresenter.this.view.addNews(vipBeanArrayBean.zhi, 1);
                } else {
                    VipAdapter.num = vipBeanArrayBean.mans;
                    VipPresenter.this.view.addNews(vipBeanArrayBean.man, 1);
                }

                TextUtil.getImagePath(VipPresenter.this.view.getContext(), vipBeanArrayBean.img, img, 2);

            }
        }, HttpUtils.getMap(params));
    }
}
