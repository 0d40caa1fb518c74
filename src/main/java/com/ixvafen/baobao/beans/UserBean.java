package com.ixvafen.baobao.beans;

import java.io.Serializable;

/**
 * Serializable user profile; the error message is inherited from ErrorBean.
 */
public class UserBean extends ErrorBean implements Serializable {
    /**
     * status : 1
     * memberId : 8
     * token : 1
     * openId : f
     * sex : 女
     * money : 0.0
     * breaks : 0
     * address :
     * fens : 0
     * moneys : 0.0
     * wxId : 1
     */

    public String userName;
    public String report;
    public int once;
    public String fans;

    // 用户分享链接
    public String token;
    public int status;
    public String born;
    // 地图头像
    public String img;
    public String sex;
    // 我的余额
    public float moneys;
    // vip开启收费带到标识 0否1是
    public int breaks;
    // vip  是否免费带到标识 0否1是
    public int zbreak;
    public String address;

    // 微信ID
    public String wxId;
    // 聊员id
    public int memberId;
    public String lng;
    public String lat;
    // 状态(0待审核1审核通过2不通过)
    public int checked;
    // 工号
    public String pag;
    // 是否开启自己隐身
    public int cansee;
    public String ids;
    public String addtime;
    //真实姓名
    public String trueName;
    // 经纪人等级
    public int lv;
    // 电话
    public String tel;
    public String tels;
    public String background;
    /**
     * The password is held in plain fields of this bean.
     */
    public String password;
    // 地址
    public String city;
    public String province;
    public String district;
    public String passwords;
    // 观察数
    public String follow;
    public String weixin;
    //观察状态
    public int friend;
    // 该用户是否最近查看过我
    public int seehe;
    // 我是否最近查看过该用户
    public int seeme;
    public int fand;
    public String alipay;
    public String remarks;
    public int areaId;
    //    是否可拨打手机号
    public int opentel;
    public int friends;
    // QQ
    public String qqId;
    // 客服电话
    public String kefu;

    public int credit;


    public String nickName;
    /**
     * A long here, while VisiterBean keeps overtime as a String.
     */
    public long overtime;
    public String intro;
}
