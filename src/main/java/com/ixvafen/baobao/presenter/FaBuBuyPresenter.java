/*
 * Lists a member's own posts page by page and lets them change a post's status, delete posts or
 * refresh them. The fields type and memberId are set before getList. The type field both chooses
 * whose posts are fetched and is handed to HttpUtils.mysend. Each mutating call reloads the first
 * 20 rows on success.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FaBuBuyPresenter extends ListPresenter<ArrayView<QualityBean>> {
    /**
     * Starts at 0, so until setType is called getList lists the current user's posts and passes 0
     * to mysend.
     */
    private int type;
    /**
     * Only read when type is 4.
     */
    private int memberId;

    public void setType(int type) {
        this.type = type;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void getList(View rootView, final int loadTager, int num) {
        HashMap<String, Object> map = new HashMap<>();
        // type 4 lists the posts of the member set via setMemberId instead of the current user
        if(type==4){
            map.put("memberId", memberId);
        }else{
            map.put("memberId", UserUtil.getUser().memberId);
        }

        map.put("p", loadTager);
        map.put("num", num);
        // The request field "type" is fixed at 2 whatever the type field holds; the field itself
        // goes separately as mysend's last argument.
        map.put("type", 2);
        HttpUtils.mysend(new SubscriberRes<ArrayBean<QualityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<QualityBean> model) {
                view.hideProgress();
                // A null model leaves the list as it was.
                if (model != null) {
                    view.addNews(model.content, model.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map), type);
    }

    /**
     * The type parameter shadows the field. The request carries the parameter, while the reload in
     * onSuccess goes through getList and so uses the field.
     */
    public void changestatus(View rootView, int type, int type2, String hosId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        map.put("typed", type2);
        map.put("id", hosId);
        HttpUtils.changestatus(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                getList(rootView, 1, 20);

            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void delhouse(View rootView, int type, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        // The id string goes under "str". As in changestatus, the type parameter here shadows the
        // field, which only the reload uses.
        map.put("str", id);
        HttpUtils.delhouse(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "删除成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void freshen(View rootView, int type, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        map.put("str", id);
        HttpUtils.freshen(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                // Requests page 1 with 20 rows again before showing the toast.
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "刷新成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

}
