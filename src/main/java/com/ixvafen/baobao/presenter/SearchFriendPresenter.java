/*
 * Searches for members matching a keyword and can send a friend request, handing results to the
 * bound ArrayView. setStr must be called before getList so the keyword is in the request. Both
 * requests carry the current user's memberId read from UserUtil, and progress and toasts go
 * through the inherited view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchFriendPresenter extends ListPresenter<ArrayView<FriendBean>> {

    /**
     * Null until setStr runs; a search before that sends "value" as null.
     */
    private String keyword;
    public void setStr(String str) {
        this.keyword = str;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("value", keyword);
        HttpUtils.search(new SubscriberRes<ArrayList<FriendBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeen) {
                view.hideProgress();
                // A null body only hides progress and adds nothing to the list.
                if (friendBeen != null) {
                    view.addNews(friendBeen, 1);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * fid is the member to add and say is the request message; success only toasts that the
     * application was submitted, with no refresh of the list.
     */
    public void addfriend(View rootView, int fid, String say) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid", fid);
        map.put("say", say);
        HttpUtils.addfriend(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "已提交申请");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
