/*
 * Manages incoming friend requests. getList pages the current member's requests into an ArrayView,
 * and agree or refuse answer one request and then reload page 1 with 20 items. On acceptance,
 * agree also updates the RongIM client: it removes the requester from the blacklist and inserts a
 * local notice into their private conversation. It then sends a local broadcast so other screens
 * can refresh their friend lists. changeremind posts a reminder type with the current time and
 * then calls remind, which stores the fetched notice in UserUtil.
 */
package com.ixvafen.baobao.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.RequestBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class RequestPresenter extends ListPresenter<ArrayView<RequestBean>> {

    @Override
    public void getList(View rootView, int page, int n) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p",page);
        map.put("num",n);
        HttpUtils.newfriend(new SubscriberRes<ArrayBean<RequestBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<RequestBean> requestBeanArrayBean) {
                view.hideProgress();
                if (requestBeanArrayBean!=null){
                    // Content and count from the response go to addNews; a null body adds nothing.
                    view.addNews(requestBeanArrayBean.content,requestBeanArrayBean.count);
                }

            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    public void agree(View rootView, String id) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid",id);
        HttpUtils.agree(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // Reloads page 1 with a fixed size of 20, whatever page size the list used before.
                getList(rootView,1,20);
                // Both callbacks are empty, so a failed blacklist removal goes unreported and does
                // not stop the steps below.
                RongIM.getInstance().removeFromBlacklist(id, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                InformationNotificationMessage obtain = InformationNotificationMessage.obtain("你们已成为好友，尽情聊天吧");
                // Inserts the notice locally into the private conversation with the requester. The
                // current member's id is turned into a String for the sender, and the trailing
                // null means the insert has no callback.
                RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE,id,UserUtil.getUser().memberId+"",obtain,null);
                ToolsUtils.toast(view.getContext(),"添加成功");
                // A receiver must register this exact action string with LocalBroadcastManager to
                // hear it; the broadcast stays inside this app process.
                Intent intent=new Intent("android.intent.action.FRIENDSHUAXIN");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

    public void refuse(View rootView,String id) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid",id);
        HttpUtils.refuse(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // Refusal reloads page 1 of 20 and touches no RongIM state.
                getList(rootView,1,20);
                ToolsUtils.toast(view.getContext(),"已拒绝好友申请");
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }
    /**
     * Sends the reminder type with the time from TimeUtil.getSecondTimestamp. Unlike the
     * post-level variant there is no bbsId, and on success remind refreshes the stored notice.
     */
    public void changeremind(View rootView, int type) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        map.put("type",type);
        map.put("time", TimeUtil.getSecondTimestamp(System.currentTimeMillis()));
        HttpUtils.changeremind(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                remind(rootView);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

    public void remind(View rootView) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        HttpUtils.remind(new SubscriberRes<NoticeBean>(rootView) {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                UserUtil.putNotice(noticeBean);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }
}
