/*
 * Validates registration input and either sends it to the server or drives SMS verification
 * through SMSSDK. register checks, in order, that the phone is not empty, that the phone format is
 * valid and that the password is not empty. It stops at the first failure with a snackbar message,
 * and otherwise posts tel and password and closes the screen on success. validphone requests an
 * SMS code and switches the view to verification. validDate applies the same checks plus a
 * six-character minimum password, then submits the code.
 */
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
import com.ixvafen.baobao.view.StateView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<StateView> {
    public void register(View rootView, String phone, String password) {
        if (StringUtil.isEmpty(phone)){
            view.snb("手机号不能为空！");
            return;
        }else if (!TextUtil.isMobile(phone)){
            view.snb("手机号格式无效！");
            return;
        }else if (StringUtil.isEmpty(password)){
            view.snb("密码不能为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("password", password);
        HttpUtils.Register(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                ToolsUtils.toast(view.getContext(),"注册成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }

    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)){
            view.snb("手机号不能为空");
            return;
        } else if (!TextUtil.isMobile(phone)){
            view.snb("手机格式无效");
            return;
        }
        // The code request goes straight to SMSSDK with the fixed zone "86". view.verification()
        // runs right after the request is issued, not when a code arrives.
        SMSSDK.getVerificationCode("86", phone);
        view.verification();
    }

    public void validDate(String phone, String code,String password) {
        if (StringUtil.isEmpty(phone)){
            view.snb("手机号不能为空");
            return;
        } else if (!TextUtil.isMobile(phone)){
            view.snb("手机号格式无效");
            return;
        }else if (StringUtil.isEmpty(password)){
            view.snb("密码不能为空");
            return;
        }else if (password.length()<6){
            view.snb("密码长度不能少于6位");
            return;
        }
        // Nothing here calls register, and this method does not read the result of
        // submitVerificationCode.
        SMSSDK.submitVerificationCode("86", phone, code);
    }
}
