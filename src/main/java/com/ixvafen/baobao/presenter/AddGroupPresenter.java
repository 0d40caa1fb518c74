/*
 * Fetches one team's profile for the current member and hands the result, possibly null, straight
 * to the view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

/**
 * 团队名片：加载团队资料
 */
public class AddGroupPresenter extends BasePresenter<EntityView<GroupInfoBean>> {

    public void groupInfo(View v, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("groupId", groupId);
        // completeDialog is empty because no dialog is opened. Failures surface only as the
        // message SubscriberRes shows.
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(v) {
            @Override
            public void onSuccess(GroupInfoBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(params));
    }
}
