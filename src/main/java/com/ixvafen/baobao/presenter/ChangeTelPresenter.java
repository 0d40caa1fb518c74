/*
 * Checks a phone number locally before handing it to SMSSDK: validphone requests a code for
 * country code 86 and switches the view into its verification state, and validDate submits the
 * entered code for the same number.
 */
package com.ixvafen.baobao.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.view.StateView;

public class ChangeTelPresenter extends BasePresenter<StateView> {
    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else {
            SMSSDK.getVerificationCode("86", tel);
            // Called right after the request is issued, without waiting for any reply from SMSSDK.
            view.verification();
        }
    }
    public void validDate(String tel,String validCode) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效");
        } else {
            SMSSDK.submitVerificationCode("86", tel,validCode);
        }
    }
}
