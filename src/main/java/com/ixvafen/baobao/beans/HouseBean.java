/*
 * Holds a listing summary for lists and search; coordinates and distance are doubles, while money,
 * area and most descriptors stay text.
 */
package com.ixvafen.baobao.beans;

public class HouseBean {
    /**
     * buyId : 1075
     * type : 1
     * need : 正在寻找
     * moneys : 3000
     * white : 0
     * sell : 0
     * buytype : 0
     * area : 30
     * lng : 116.457153
     * other : 沐林儿童游乐中心
     * lat : 39.848709
     * name : 大兴高米店北圣庄
     * title : 全新精装，家具家电全部免费送！免费领包
     * address : 大兴高米店北圣庄
     */

    public String moneys;
    public String area;
    public String img;
    public double lng;
    public String title;
    public String address;
    /**
     * The four ids are set to 0 explicitly, the same as the int default, so a missing id reads as
     * 0 rather than null.
     */
    public int buyId = 0;
    public int rentId = 0;
    public int needId = 0;
    public int buildId = 0;
    public String memberId;
    public String property;

    public String renttype;
    public String name;
    public String bath;
    public String hall;
    public double lat;
    public String addressed;
    public double distance;
    public String type;
    public String buytype;
    public String fixture;
    public String needtype;
    public String classify;
    public String room;
    public String buildtype;


    /**
     * villageId and count are strings here, whereas XiaoQuBean keeps villageId as an int.
     */
    public String villageId;
    public String count;
    // 搜索
    public String village;
}
