/*
 * Loads the current user's friends in group 0 for a selection list and appends the user's own
 * entry at the end before handing the list to the bound view.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", 0);
        HttpUtils.friend(new SubscriberRes<ArrayList<FriendBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeen) {
                // Builds an unselected FriendBean from the stored user, copying img, userName, ids
                // and memberId, so the current user is listed after the friends.
                FriendBean bean=new FriendBean();
                bean.isSelected=false;
                bean.img=UserUtil.getUser().img;
                bean.userName=UserUtil.getUser().userName;
                bean.ids=UserUtil.getUser().ids;
                bean.memberId=UserUtil.getUser().memberId;
                friendBeen.add(bean);
                // Passed with a fixed second argument of 1; no progress is hidden on this path.
                view.addNews(friendBeen, 1);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

}
