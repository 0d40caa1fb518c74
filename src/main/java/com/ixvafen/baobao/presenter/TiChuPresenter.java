/*
 * Removes a member from a group chat on behalf of the logged-in user. On success it shows a toast
 * and closes the screen.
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
 * Description        : 踢出群聊
 */
public class TiChuPresenter extends ListPresenter<ArrayView<FriendBean>> {

    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void getList(View view, int page, int num) {

    }

    /**
     * memberId is the member being removed and fid is the current user, so swapping the two ids
     * changes who the request targets. The request uses the groupId argument, not the value stored
     * by setGroupId.
     */
    public void tuiqun(View view, String memberId, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("groupId", groupId);
        params.put("fid", UserUtil.getUser().memberId);
        HttpUtils.tuiqun(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(TiChuPresenter.this.view.getContext(), "踢除成功");
                TiChuPresenter.this.view.finishActivity();
            }
        }, HttpUtils.getMap(params));
    }

}
