/*
 * Loads one member's published listings page by page into an ArrayView, and sends status-change,
 * delete and refresh requests for single items. Call setType, and setMemberId when the type is 4,
 * before getList, because the stored type decides whose memberId is sent and is also passed to
 * HttpUtils.mysend. Each action sends the logged-in user's memberId. When the server reports
 * success, each action reloads the first page of 20 items through getList, so the list is fetched
 * again after every change.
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

public class FaBuSellerPresenter extends ListPresenter<ArrayView<QualityBean>> {

    /**
     * Only getList reads these, and both default to 0, so without setType the logged-in user's
     * listings are fetched.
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
        // Type 4 means another member's listings, so the memberId from setMemberId is sent. For
        // example, type 4 with setMemberId(57) sends memberId 57, while any other type sends the
        // logged-in user's id.
        if (type == 4) {
            map.put("memberId", memberId);
        } else {
            map.put("memberId", UserUtil.getUser().memberId);
        }

        map.put("p", page);
        map.put("num", num);
        // The request's own type is fixed at 1 here, separate from the type field passed as
        // mysend's last argument.
        map.put("type", 1);
        HttpUtils.mysend(new SubscriberRes<ArrayBean<QualityBean>>(view) {

            @Override
            public void onSuccess(ArrayBean<QualityBean> bean) {
                // The outer class is named because getList's View parameter shadows the
                // presenter's view field. Progress is hidden before the null check, so a null body
                // still clears it.
                FaBuSellerPresenter.this.view.hideProgress();
                if (bean != null) {
                    FaBuSellerPresenter.this.view.addNews(bean.content, bean.count);
                }
            }

            @Override
            public void completeDialog() {
                FaBuSellerPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map), type);
    }


    /**
     * After the server accepts the change, the list reloads from page 1 with 20 items, not from
     * the page the user was on.
     */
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
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "删除成功");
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
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "刷新成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
