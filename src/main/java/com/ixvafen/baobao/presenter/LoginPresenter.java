package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {


    /**
     * Checks run in order: empty phone, invalid phone format, then empty password. Only the first
     * failing check shows a snackbar, and no request is sent.
     */
    public void login(View v, String tel, final String password) {

        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空！");

        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效！");
        } else if (StringUtil.isEmpty(password)) {

            view.snb("密码不能为空！");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tel", tel);
            params.put("password", password);
            // The loading dialog opens here and is dismissed both in onSuccess and in
            // completeDialog.
            view.showDialog();
            HttpUtils.login(new SubscriberRes<UserBean>(v) {
                @Override
                public void onSuccess(UserBean userBean) {
                    view.dismissDialog();
                    // The user is stored through UserUtil, then copied field by field into the
                    // BaseApp model. The password comes from the typed argument, not from the
                    // response.
                    UserUtil.putUser(userBean);

                    BaseApp.getModel().setId(userBean.memberId);
                    BaseApp.getModel().setUsername(userBean.userName);
                    BaseApp.getModel().setPassword(password);
                    BaseApp.getModel().setTel(userBean.tel);
                    BaseApp.getModel().setRealName(userBean.trueName);
                    BaseApp.getModel().setQianming(userBean.nickName);
                    BaseApp.getModel().setImagePath(userBean.img);
                    BaseApp.getModel().setSex(userBean.sex);
                    BaseApp.getModel().setAddress(userBean.address);
                    BaseApp.getModel().setAddtime(userBean.addtime);
                    BaseApp.getModel().setBackground(userBean.background);
                    BaseApp.getModel().setToken(userBean.token);
                    BaseApp.getModel().setAlipay(userBean.alipay);
                    BaseApp.getModel().setPhone(userBean.tels);
                    BaseApp.getModel().setBorn(userBean.born);
                    BaseApp.getModel().setAreaId(userBean.areaId);
                    BaseApp.getModel().setLv(userBean.lv);
                    BaseApp.getModel().setChecked(userBean.checked);
                    BaseApp.getModel().setBreaks(userBean.breaks);
                    BaseApp.getModel().setZbreak(userBean.zbreak);
                    BaseApp.getModel().setStatus(userBean.status);
                    BaseApp.getModel().setPag(userBean.pag);
                    BaseApp.getModel().setPasswords(userBean.passwords);
                    BaseApp.getModel().setMoneys(userBean.moneys);

                    // view.model is called last, so the stored user and the model are already
                    // filled when the view reacts.
                    view.model(userBean);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, HttpUtils.getMap(params));

        }
    }


    //三方认证
    public void thirdLogin(View v, String id, String name, String img, int type) {
        // Third-party login sends the external open_id, name, avatar and provider type, and always
        // sends sex as 男. It stores the user only through UserUtil and leaves the BaseApp model
        // unfilled. No dialog is shown here, yet it is dismissed on success and on completion.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", name);
        params.put("img", img);
        params.put("type", type);
        params.put("open_id", id);
        params.put("sex", "男");
        HttpUtils.thirdLogin(new SubscriberRes<UserBean>(v) {
            @Override
            public void onSuccess(UserBean userBean) {


                view.dismissDialog();
                UserUtil.putUser(userBean);
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

                view.dismissDialog();

            }
        }, HttpUtils.getMap(params));
    }
}
