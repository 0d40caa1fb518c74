/*
 * Fetches one member's published listings page by page into an ArrayView, asking the server for
 * listing type 3, and sends status-change, delete and refresh requests for single items. Call
 * setType, and setMemberId when the type is 4, before getList, since the stored type decides whose
 * memberId goes into the request and is passed on to HttpUtils.mysend. Every action sends the
 * logged-in user's memberId. Once the server answers with success, every action reloads the first
 * page of 20 items.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FaBuZuPresenter extends ListPresenter<ArrayView<QualityBean>> {

    /**
     * These default to 0 until the setters run, and with 0 getList uses the logged-in user.
     */
    private int type, memberId;

    public void setType(int type) {
        this.type = type;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        // Only type 4 uses the stored memberId. Any other value, including the default 0, sends
        // the logged-in user's id.
        if (type == 4) {
            map.put("memberId", memberId);
        } else {
            map.put("memberId", UserUtil.getUser().memberId);
        }
        map.put("p", page);
        map.put("num", num);
        // The request type is fixed at 3, independent of the type field forwarded as mysend's last
        // argument.
        map.put("type", 3);

        HttpUtils.mysend(new SubscriberRes<ArrayBean<QualityBean>>(view) {

            @Override
            public void onSuccess(ArrayBean<QualityBean> bean) {
                // Qualified with the outer class because the View parameter named view shadows the
                // presenter's field. completeDialog also hides the progress indicator.
                FaBuZuPresenter.this.view.hideProgress();
                if (bean != null) {
                    FaBuZuPresenter.this.view.addNews(bean.content, bean.count);

                }
            }

            @Override
            public void completeDialog() {
                FaBuZuPresenter.this.view.hideProgress();

            }
        }, HttpUtils.getMap(map), type);
    }


    public void changestatus(View rootView, int type1, int typed, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type1);
        map.put("typed", typed);
        map.put("id", id);
        HttpUtils.changestatus(new SubscriberRes<ArrayList<String>>(rootView) {


            @Override
            public void onSuccess(ArrayList<String> rotations) {
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void delhouse(View rootView, int type1, String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type1);
        map.put("str", str);
        HttpUtils.delhouse(new SubscriberRes<ArrayList<String>>(rootView) {


            @Override
            public void onSuccess(ArrayList<String> rotations) {
                // The toast is shown before reloading, and the reload then starts from page 1 with
                // 20 items.
                ToolsUtils.toast(view.getContext(),"删除成功");
                getList(rootView, 1, 20);

            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void freshen(View rootView, int type1, String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type1);
        map.put("str", str);
        HttpUtils.freshen(new SubscriberRes<ArrayList<String>>(rootView) {


            @Override
            public void onSuccess(ArrayList<String> rotations) {

                ToolsUtils.toast(view.getContext(),"刷新成功");
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
