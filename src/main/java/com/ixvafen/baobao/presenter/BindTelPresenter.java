/*
 * Adds the bind-phone request to the SMS-code steps it inherits. On success the new number is
 * stored locally before the view is told.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateViewTwo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绑定手机号: the SMS code as for changing the number (ChangeTelPresenter), then the number is sent.
 */
public class BindTelPresenter extends ChangeTelPresenter {

    public void adduser(View v, final String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("tel", tel);
        HttpUtils.adduser(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // Updates the cached user and saves it, so later UserUtil.getUser calls see the
                // bound number without a reload.
                UserBean user = UserUtil.getUser();
                user.tel = tel;
                UserUtil.putUser(user);
                // The view must implement StateViewTwo, or the cast that follows throws
                // ClassCastException.
                ToolsUtils.toast(view.getContext(), "绑定成功");
                ((StateViewTwo) view).bindtel();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
