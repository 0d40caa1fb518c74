/*
 * Listing summary for home lists and map markers, with client flags isShow and isSelect that both
 * start false.
 */
package com.ixvafen.baobao.beans;

public class QualityBean {
    // 购房 0否
    public int status;
    public String type;
    //    20.6万
    public String moneys;
    public String moneysd;
    /**
     * buytype, classify, room, buildtype and the status ints are numbers, whereas hall and bath
     * are strings, so read each with its own type.
     */
    public int buytype;
    //    20
    public String area;
    public String img;
    //    登陆时间
    public String addtime;
    // 物业
    public String property;
    // 房型
    public int classify;
    // 装修
    public String fixture;
    // 房间数
    public int room;
    // 卧室数
    public String hall;
    // 卫
    public String bath;
    // 出租方式
    public String renttype;
    // 地址
    public String address;
    // 地址详情
    public String addressed;
    public int buildtype;
    public int statusd;
    /**
     * Four listing ids as ints; CommentMyBean and VisiterBean nest this class as their house
     * field.
     */
    public int buyId;
    public int rentId;
    public int needId;
    public int buildId;
    // 小区id
    public String villageId;
    // 性别需求
    public String needtype;
    // 小区
    public String village;

    //是否显示在标记点
    public boolean isShow = false;
    //是否被选中
    public boolean isSelect = false;
}
