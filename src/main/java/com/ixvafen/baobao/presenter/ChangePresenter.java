/*
 * Validates the change-password form locally and sends it only when every check passes. The first
 * failing check shows its message and stops, so no request is made.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改登录密码
 */
public class ChangePresenter extends BasePresenter<StateView> {

    /**
     * Checks run in this order: tel empty, tel format, old password empty, new password empty,
     * confirmation match.
     */
    public void changePassword(View v, String tel, String password, String newpassword, String confirm) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("原密码不能为空");
        } else if (StringUtil.isEmpty(newpassword)) {
            view.snb("新密码不能为空");
        } else if (!newpassword.equals(confirm)) {
            view.snb("两次密码不一致");
        } else {
            // confirm is only compared above and is not put into the request parameters.
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", tel);
            map.put("password", password);
            map.put("newpassword", newpassword);
            HttpUtils.changePassword(new SubscriberRes<ArrayList<String>>(v) {
                @Override
                public void onSuccess(ArrayList<String> strings) {
                    ToolsUtils.toast(view.getContext(), "修改成功");
                    view.success();
                }

                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getMap(map));
        }
    }
}
