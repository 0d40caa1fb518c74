/*
 * Loads the logged-in user's groups. It posts the member id and passes the returned ArrayBean of
 * GroupBean to view.model.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class GroupPresenter extends BasePresenter<EntityView<ArrayBean<GroupBean>>> {


    public void mequnlist(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.mequnlist(new SubscriberRes<ArrayBean<GroupBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<GroupBean> userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                // This presenter clears the view's loading dialog once the request completes,
                // which most sibling presenters leave empty.
                view.dismissDialog();
            }
        }, HttpUtils.getMap(params));
    }
}
