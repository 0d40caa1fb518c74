package com.ixvafen.baobao.beans;

/**
 * description : 位置搜索
 */
public class WeiZhiBean {

    /**
     * address : 中国山东省威海市环翠区凤林路36号
     * city : 威海市
     * district : 环翠区
     * name : 财经大学
     * photo :
     * province : 山东省
     */
    public double lat;
    public double lng;
    public String address;
    public String city;
    public String district;
    public String name;
    public String photo;
    public String province;
    public boolean isSelect;
}
