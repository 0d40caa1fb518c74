/*
 * Pages through join requests for one group and approves or rejects them. setGroupId must be
 * called before getList, because the field is sent as it stands. getList sends page p and page
 * size pn and hands the rows and total count to view.addNews. After an approval or refusal
 * succeeds, page 1 with 20 rows is requested again so the handled request drops out of the list.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.GroupRequstBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupRequestPresenter extends ListPresenter<ArrayView<GroupRequstBean>> {

    /**
     * Group whose requests are listed. It stays null until setGroupId is called.
     */
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void getList(View v, int p, int pn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("p", p);
        params.put("num", pn);
        params.put("groupId", groupId);
        HttpUtils.qunnewfriend(new SubscriberRes<ArrayBean<GroupRequstBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<GroupRequstBean> userBean) {
                // Progress is hidden both here and in completeDialog, so it clears on success and
                // when the request finishes.
                view.hideProgress();
                // A null response hides progress but adds no rows.
                if (userBean != null)
                    view.addNews(userBean.content, userBean.count);
            }


            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(params));
    }

    public void agreequn(View v, String joinId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("joinId", joinId);
        // Approval sends the join id together with the approving user's id.
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.agreequn(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "已通过");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    public void refusequn(View v, String joinId) {
        HashMap<String, Object> params = new HashMap<>();
        // Refusal sends only the join id.
        params.put("joinId", joinId);
        HttpUtils.refusequn(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "已拒绝");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }
}
