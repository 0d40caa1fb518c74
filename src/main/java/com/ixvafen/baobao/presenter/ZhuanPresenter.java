/*
 * Hands a team's leadership to another member and, once the server accepts, posts a notice into
 * the team chat before closing the screen. getList does nothing, so the caller must fill the list
 * view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 转让团长：成员列表来自上一页，不再加载
 */
public class ZhuanPresenter extends ListPresenter<ArrayView<FriendBean>> {

    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void getList(View v, int p, int pn) {

    }

    public void altergroupfather(View v, String fid, final String groupId, final String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("fid", fid);
        params.put("groupId", groupId);
        HttpUtils.altergroupfather(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // The notice names the current user as the old leader and name as the new one. It
                // is built only after the server confirms, so a failed transfer posts nothing.
                InformationNotificationMessage n = InformationNotificationMessage.obtain("团长" + UserUtil.getUser().userName + "将团长转让给" + name);
                RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, n, "", "", null);
                ToolsUtils.toast(view.getContext(), "转让成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }
}
