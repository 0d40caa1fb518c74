/*
 * Lists the posts of one member, as seen by the current user, and lets the current user delete a
 * post. setFid and setCansee must be called before getList, because their values are sent as-is.
 * The target member goes in "memberId" and the current user in "memberIds". After delbbs succeeds,
 * the list reloads from page 1 with 20 items.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class RiZhiPresenter extends ListPresenter<ArrayView<FollowBean>> {
    private int fid;
    /**
     * cansee is forwarded unchanged as the "cansee" parameter; this class does not interpret it.
     */
    private int cansee;

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setCansee(int cansee) {
        this.cansee = cansee;
    }

    @Override
    public void getList(View rootView, int page, int n) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",fid);
        map.put("memberIds", UserUtil.getUser().memberId);
        map.put("p",page);
        map.put("num",n);
        map.put("cansee",cansee);
        HttpUtils.record(new SubscriberRes<ArrayBean<FollowBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<FollowBean> followBean) {
                // On success the dialog and progress are both cleared before items are added,
                // matching what completeDialog does.
                view.dismissDialog();
                view.hideProgress();
                // The item list is checked as well as the body, so a response with null content
                // leaves the view unchanged instead of passing null to addNews.
                if (followBean!=null&&followBean.content!=null){
                    view.addNews(followBean.content,followBean.count);
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        },HttpUtils.getMap(map));
    }

    public void delbbs(View rootView,String id) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        map.put("bbsId",id);
        HttpUtils.delbbs(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // The refresh after deletion always restarts at page 1 with 20 items.
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(map));
    }
}
