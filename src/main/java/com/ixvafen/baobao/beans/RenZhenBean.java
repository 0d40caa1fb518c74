/*
 * Verification data: images, id card, phone strings, business text, a checked flag and lvs.
 */
package com.ixvafen.baobao.beans;

public class RenZhenBean {
    // 图片
    public String imgs;
    public String idcard;
    public String tels;
    // 申请认证是否打开
    public int checked;
    public String business;
    public int lvs;
}
