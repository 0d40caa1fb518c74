/*
 * Red packet record that also carries payment parameters; it extends ErrorBean for message and
 * appears as packet in ArrayBean.
 */
package com.ixvafen.baobao.beans;

import com.google.gson.annotations.SerializedName;

public class RedPackageBean  extends ErrorBean{
    public int cashId;
    public String orders;
    public String appid;
    // 实际分钱
    public double num;
    public String numd;
    // 服务费
    public String nums;
    public double mymoney;
    public int status;
    public int type;
    public String addtime;
    public int timed;
    // 1支付2领取
    public int stated;
    public int memberId;
    // 群名称
    public String userName;
    public String img;
    public int human;
    public String intro;
    public int best;
    public String fid;
//    群红包
    public String imgs;
    public int groupId;
//    发红包总数
    public int memberIds;
//    领红包总数
    public String userNames;
    // 发多少钱
    public double sum;
    // 支付宝支付字符串
    public String orderString;
    // 微信支付参数
    public String sign;
    public String timestamp;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * Mapped from the JSON key package through SerializedName, as in PayBean, because package
     * cannot be a field name.
     */
    @SerializedName("package")
    public String packages;

}
