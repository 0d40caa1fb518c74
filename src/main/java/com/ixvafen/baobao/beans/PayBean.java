/*
 * Payment parameters: the signed fields of one payment request plus a separate order string for
 * the other payment channel.
 */
package com.ixvafen.baobao.beans;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    public String sign;
    public String timestamp;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so Gson maps the JSON key package to packages through
     * SerializedName.
     */
    @SerializedName("package")
    public String packages;
    public String appid;
    // 支付宝支付字符串
    public String orderString;
}
