/*
 * Supports building a group from the member's friends. getList fetches the friend list for the
 * view, and creategroup sends the picked member ids together with the app's current location and
 * city, then opens the new group's chat through RongIM.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateGroupPresenter extends ListPresenter<ArrayView<FriendBean>> {
    @Override
    public void getList(View rootView, final int loadTager, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", 0);
        HttpUtils.friend(new SubscriberRes<ArrayList<FriendBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<FriendBean> model) {
                // The whole list arrives in one response and is reported to the view with a count
                // of 1.
                view.addNews(model, 1);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    public void creategroup(View rootView, String ids) {
        HashMap<String, Object> map = new HashMap<>();
        // ids is sent exactly as given under memberIds, and the creator's own id travels
        // separately as memberId.
        map.put("memberIds", ids);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("lng", BaseApp.getModel().getLng());
        map.put("lat", BaseApp.getModel().getLat());
        map.put("city", BaseApp.getModel().getCity());
        HttpUtils.creategroup(new SubscriberRes<GroupBean>(rootView) {
            @Override
            public void onSuccess(GroupBean model) {
                // The activity is finished first, and then the chat is started with the groupId
                // and name taken from the response.
                view.finishActivity();
                RongIM.getInstance().startGroupChat(view.getContext(),model.groupId,model.name);
                ToolsUtils.toast(view.getContext(), "建团队成功");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
