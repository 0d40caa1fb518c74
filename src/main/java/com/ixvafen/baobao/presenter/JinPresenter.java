/*
 * Mutes (jinyan) and unmutes (deljinyan) one member of a group. Both post the member id with the
 * stored group id. Their success handlers are empty, so the view is not updated. getList has an
 * empty body.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JinPresenter  extends ListPresenter<ArrayView<FriendBean>>  {

    /**
     * Set through setGroupId before either call. Otherwise a null groupId is sent.
     */
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    //禁言
    public void jinyan(View v, String Mid) {

        // Mid is the member being muted, not the logged-in user.
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", Mid);
        params.put("groupId", groupId);
        HttpUtils.jinyan(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }


    //解除禁言
    public void deljinyan(View v, String Mid) {

        // Same request shape as jinyan, sent to the unmute endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", Mid);
        params.put("groupId", groupId);
        HttpUtils.deljinyan(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {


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
