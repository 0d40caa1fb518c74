package com.ixvafen.baobao.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateViewTwo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绑定手机号: the SMS code first, then the number is sent.
 */
public class BindTelPresenter extends BasePresenter<StateViewTwo> {

    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else {
            SMSSDK.getVerificationCode("86", tel);
            view.verification();
        }
    }

    public void validDate(String tel, String code) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else {
            SMSSDK.submitVerificationCode("86", tel, code);
        }
    }

    public void adduser(View v, final String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("tel", tel);
        HttpUtils.adduser(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                UserBean user = UserUtil.getUser();
                user.tel = tel;
                UserUtil.putUser(user);
                ToolsUtils.toast(view.getContext(), "绑定成功");
                view.bindtel();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
