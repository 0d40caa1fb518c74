/*
 * Drives the detail screen of one forum post. bbsdetail fetches the post for the current member
 * and passes it to the view. agrees, bad, zhuanfa and bbsback each post one action and, on
 * success, call bbsdetail again so the screen shows the server's updated state. changeremind and
 * remind form a separate chain: changeremind sends a reminder type with the current time, then
 * remind stores the fetched notice through UserUtil. Every request reads
 * UserUtil.getUser().memberId, so a user object must exist before any method here is called.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.QuanZiDegitalFollowBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.MyToastUtils;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class QuanZiDegitalPresenter extends BasePresenter<EntityView<QuanZiDegitalFollowBean>> {
    /**
     * Fetches the post identified by bbsId as seen by the current member and hands it to
     * view.model. The action methods below reuse it as their refresh step.
     */
    public void bbsdetail(View rootView,int bbsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("bbsId", bbsId);
        HttpUtils.bbsdetail(new SubscriberRes<QuanZiDegitalFollowBean>(rootView) {
            @Override
            public void onSuccess(QuanZiDegitalFollowBean quanZiDegitalFollowBean) {
                view.model(quanZiDegitalFollowBean);
            }

            @Override
            public void completeDialog() {
                // Only this request dismisses the loading dialog. The action requests leave
                // completeDialog empty and rely on the bbsdetail call they chain.
                view.dismissDialog();
            }
        }, HttpUtils.getMap(map));
    }

    public void agrees(View rootView,int bbsId) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("bbsId",bbsId);
        HttpUtils.agrees(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // A successful like shows a custom toast layout, then refetches the post so its
                // counters come from the server.
                MyToastUtils.show(view.getContext(),"点赞", R.layout.ui_view_toast_follow, 2);
                bbsdetail(rootView,bbsId);

            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

    /**
     * Sends the reminder type and the moment of the change, converted to seconds by TimeUtil, for
     * this post. On success it chains remind so the locally stored notice follows the server.
     */
    public void changeremind(View rootView, int type,int bbsId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        map.put("type",type);
        map.put("time", TimeUtil.getSecondTimestamp(System.currentTimeMillis()));
        map.put("bbsId",bbsId);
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
                // The notice is only stored through UserUtil for later reads; nothing is shown in
                // this view.
                UserUtil.putNotice(noticeBean);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

    public void bad(View rootView,int bbsId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        map.put("bbsId",bbsId);
        HttpUtils.bad(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // Uses MyToastUtils.shows with a different layout and last argument than the like
                // toast, then refreshes the post the same way.
                MyToastUtils.shows(view.getContext(),"鸡蛋", R.layout.ui_view_toast_follow_jidan, 3);
                bbsdetail(rootView,bbsId);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

    public void zhuanfa(View rootView,int bbsId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        // A share sends the location stored in the app model (address text, longitude and
        // latitude) together with the post id.
        map.put("address", BaseApp.getModel().getWeizhi());
        map.put("bbsId",bbsId);
        map.put("lng", BaseApp.getModel().getLng());
        map.put("lat",BaseApp.getModel().getLat());
        HttpUtils.zhuanfa(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(),"转发成功");
                bbsdetail(rootView,bbsId);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

    public void bbsback(View rootView, int bbsId, int fid, String content) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        map.put("bbsId",bbsId);
        // A fid of 0 leaves the key out, so the request carries only memberId, bbsId and content.
        // Any other value adds fid to the map.
        if (fid!=0){
            map.put("fid",fid);
        }
        map.put("content",content);
        HttpUtils.bbsback(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // A successful reply only refreshes the post; no toast is shown.
                bbsdetail(rootView,bbsId);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }

}
