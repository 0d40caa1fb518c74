/*
 * Appoints a group member as deputy. setVip posts the member id, group id and type 3. On success
 * it closes the screen, announces the appointment in the group chat and shows a toast. getList has
 * an empty body.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupVipPresenter extends ListPresenter<ArrayView<FriendBean>> {

    public void setVip(View v, String mid, final String groupId, final String name) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", mid);
        params.put("groupId", groupId);
        // type is always 3 for this call.
        params.put("type", 3);
        HttpUtils.setVip(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {
                // The screen is finished first. The announcement and the toast still run
                // afterwards, using the view's context.
                view.finishActivity();
                // The group notice is sent only when a display name was given. It names the
                // logged-in user as 团长 and name as 副团长, with empty push strings and no callback.
                if (!StringUtil.isEmpty(name)) {
                    InformationNotificationMessage n = InformationNotificationMessage.obtain("团长" + UserUtil.getUser().userName + "将" + name + "任命为副团长");
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId,
                            n,"","",null);
                }

                ToolsUtils.toast(view.getContext(), "设置成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    @Override
    public void getList(View v, int p, int pn) {

    }
}
