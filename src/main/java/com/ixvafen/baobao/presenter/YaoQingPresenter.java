/*
 * Lists the current member's friends for a team and invites a chosen set of them, closing the
 * screen after a successful invite. setGroupId must be called before getList, while addgroup takes
 * its own groupId argument and ignores the field.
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

/**
 * 邀请好友入团队：好友列表（不含已在团队的），邀请选中的好友
 */
public class YaoQingPresenter extends ListPresenter<ArrayView<FriendBean>> {

    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void getList(View v, int p, int pn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", groupId);
        HttpUtils.friend(new SubscriberRes<ArrayList<FriendBean>>(v) {
            @Override
            public void onSuccess(ArrayList<FriendBean> model) {
                // The count is always 1, whatever the list size, and a null list is passed through
                // unchanged.
                view.addNews(model, 1);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * members: the invited friends' memberIds joined by ","; the current user is sent as "fid".
     */
    public void addgroup(View v, String members, String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        // The memberId key carries the invitees, e.g. "12,15,31", while the inviting user goes
        // under fid.
        map.put("memberId", members);
        map.put("fid", UserUtil.getUser().memberId);
        map.put("groupId", groupId);
        HttpUtils.addgroup(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "邀请成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
