/*
 * Drives setting a trade password with SMS verification. validphone checks the phone number and
 * requests a code from SMSSDK. validDate checks the inputs and submits the entered code to SMSSDK.
 * paypassword validates the form, sends the new password to HttpUtils.paypassword, and closes the
 * screen on success.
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

/**
 * 设置交易密码
 */

public class PayPasswordPresenter extends BasePresenter<StateView> {
    public void paypassword(View view, String phone, String password, String confirm) {
        // Checks run in order and stop at the first failure, so only one message is shown.
        // this.view is needed because the View parameter shadows the presenter's view field.
        if (StringUtil.isEmpty(phone)) {
            this.view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            this.view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            this.view.snb("密码不能为空");
        } else if (StringUtil.isEmpty(confirm)) {
            this.view.snb("确认密码不能为空");
        } else if (!password.equals(confirm)) {
            this.view.snb("两次密码不一致");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // Only the phone number and password are sent; confirm is used only for the match
            // check above.
            map.put("tel", phone);
            map.put("passwords", password);
            HttpUtils.paypassword(new SubscriberRes<ArrayList<String>>(view) {
                @Override
                public void onSuccess(ArrayList<String> stringArrayList) {
                    ToolsUtils.toast(PayPasswordPresenter.this.view.getContext(), "设置成功");
                    PayPasswordPresenter.this.view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getMap(map));
        }
    }

    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机格式无效");
        } else {
            // "86" is passed as the country code argument. view.verification() is called as soon
            // as the request is issued, without waiting for its result.
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }


    public void validDate(String phon, String code, String s) {
        if (StringUtil.isEmpty(phon)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phon)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(s)) {
            view.snb("密码不能为空");
        } else if (s.length() < 6) {
            view.snb("密码长度不能少于6位");
        } else {
            SMSSDK.submitVerificationCode("86", phon, code);
        }
    }
}
