/*
 * Lists posts from bbslist for the logged-in user page by page, and sends like, egg and repost
 * actions for one post by bbsId. Each action shows its own toast on success and then reloads page
 * 1 with 20 items through getList, so the list is fetched again after every change.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.MyToastUtils;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FollowPresenter extends ListPresenter<ArrayView<FollowBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.bbslist(new SubscriberRes<ArrayBean<FollowBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<FollowBean> bean) {
                // Progress is hidden before the null check, so a null body still clears it. The
                // View parameter shadows the presenter's view, hence the qualified access.
                FollowPresenter.this.view.hideProgress();
                if (bean != null) {

                    FollowPresenter.this.view.addNews(bean.content, bean.count);
                }

            }

            @Override
            public void completeDialog() {
                FollowPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    public void agrees(View rootView, int bbsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("bbsId", bbsId);
        HttpUtils.agrees(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> rotations) {
                // Shows a custom toast layout for a like, and the trailing 2 is passed straight to
                // MyToastUtils.show.
                MyToastUtils.show(view.getContext(), "点赞", R.layout.ui_view_toast_follow, 2);
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void bad(View rootView, int bbsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("bbsId", bbsId);
        HttpUtils.bad(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> rotations) {
                // Uses MyToastUtils.shows with the egg layout rather than show, and after the
                // toast the list restarts at page 1.
                MyToastUtils.shows(view.getContext(), "鸡蛋", R.layout.ui_view_toast_follow_jidan, 3);
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void zhuanfa(View rootView, int bbsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // A repost also sends the location text held in BaseApp's model under the key address,
        // read at the moment of the call.
        map.put("address", BaseApp.getModel().getWeizhi());
        map.put("bbsId", bbsId);
        HttpUtils.zhuanfa(new SubscriberRes<ArrayList<String>>(rootView) {


            @Override
            public void onSuccess(ArrayList<String> rotations) {
                ToolsUtils.toast(view.getContext(), "转发成功");
                // The reload runs after the toast, from page 1 with 20 items, however far the user
                // had scrolled.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

}
