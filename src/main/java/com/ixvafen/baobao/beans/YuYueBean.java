package com.ixvafen.baobao.beans;

/**
 * Booking; in the sample both fid and bespoke are present, but only fid is mapped.
 */
public class YuYueBean {
    /**
     * times : 8
     * memberId : 6
     * addtime : 2017/7/17/15:49:03
     * tel :
     * ups : 0
     * tixing : 0
     * type : 1
     * fid : 2
     * classify : emr
     * buildId : 0
     * rentId : 62
     * bespoke : 1
     * name : 亲，改变设置呢？
     */

    public int times;
    public int memberId;
    public String addtime;
    public String img;
    public String tel;
    public String userName;
    public int ups;
    public int tixing;
    // 房源类型，验证经纪人身份
    public int type;
    // 是否被点击0未收藏1收藏
    public int fid;
    public String classify;
    public int buildId;
    public int rentId;
    public String name;
    public String imgs;
    public String timed;
    public int bespokeId;
}
