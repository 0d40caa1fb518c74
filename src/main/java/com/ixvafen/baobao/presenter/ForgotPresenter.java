/*
 * Validates phone and password input for a password reset, shows each problem through the
 * StateView's snb message, and drives SMS verification through SMSSDK. validphone requests a code,
 * and validDate submits the entered code. forget posts the new password to the server and closes
 * the screen on success.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class ForgotPresenter extends BasePresenter<StateView> {


    public void forget(final View v, String tel, String password) {
        // Checks stop at the first failure, in this order: empty phone, phone format, empty
        // password. No length check is made here, unlike validDate.
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空");

        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", tel);
            map.put("password", password);

            HttpUtils.forgot(new SubscriberRes<ArrayList<String>>(v) {
                @Override
                public void onSuccess(ArrayList<String> user) {
                    ToolsUtils.toast(view.getContext(), "修改成功");
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getMap(map));

        }
    }

    public void validphone(String phone) {   // 判断手机号
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
        } else {
            // 86 is the country calling code sent with the number, and view.verification runs
            // right after the request is issued.
            SMSSDK.getVerificationCode("86", phone);
            view.verification();// 短信验证码
        }


    }

    public void validDate(String tel, String code, String password) { // 判断验证码

        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空");
        } else if (password.length() < 6) {
            view.snb("密码长度不能少于6位");
        } else {
            SMSSDK.submitVerificationCode("86", tel, code);
        }

    }
}
