/*
 * Session state: putUser serializes the user bean with Gson into the app model, and getUser parses
 * it back on every call. The notice counters live only in a static field in memory. removeUserInfo
 * clears the stored user, the login flag and the notices.
 */
package com.ixvafen.baobao.utils;

import com.google.gson.Gson;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.UserBean;

/**
 * The logged-in user, kept in the model (PreferenceUtils) as JSON, and the latest notice counters.
 * getUser never returns null: logged out, it is an empty bean.
 */
public class UserUtil {
    private static NoticeBean notice = new NoticeBean();

    public static void putUser(UserBean user) {
        // The user is stored first, and the login flag is set after it.
        BaseApp.getModel().setUserBean(new Gson().toJson(user));
        BaseApp.getModel().setLogin(true);
    }

    public static UserBean getUser() {
        String json = BaseApp.getModel().getUserBean();
        // A new bean is parsed on every call, so changing the returned object changes nothing
        // stored until it is passed to putUser.
        UserBean user = StringUtil.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
        return user == null ? new UserBean() : user;
    }

    public static boolean isLogin() {
        return BaseApp.getModel().isLogin();
    }

    public static void putNotice(NoticeBean bean) {
        // Null is replaced with an empty bean, so getNotice never returns null.
        notice = bean == null ? new NoticeBean() : bean;
    }

    public static NoticeBean getNotice() {
        return notice;
    }

    public static void removeUserInfo() {
        BaseApp.getModel().setUserBean(null);
        BaseApp.getModel().setLogin(false);
        notice = new NoticeBean();
    }
}
