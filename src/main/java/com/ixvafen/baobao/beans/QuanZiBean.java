package com.ixvafen.baobao.beans;

import java.util.ArrayList;

/**
 * 圈子
 */
public class QuanZiBean {
    /**
     * content : 2
     * zhus : 经纪人
     * good : 0
     * zhis : 0
     * bad : 0
     * address : 青岛市市南区五四广场停车场
     * videos : [{"imgpath":"images/140FBB69F92F5D1EC3F7D2D9042DEA99.jpg.mp4"}]
     * img : images/60A5E42DD13280E515AF30948D2FED5A.jpg
     * comment : 0
     * lat : 36.07719
     * images : []
     * memberId : 1
     * bbsId : 2
     * lng : 120.3428
     * addtime : 2017/7/18/11/09:56:15
     * zhuanfa : 0
     */

    public String content;
    public String good;
    public String bad;
    public double lat;
    public String address;
    public PictureBean video;
    public int memberId;
    public int bbsId;
    public double lng;
    public ArrayList<PictureBean> images;
    public String addtime;
    public String comment;
    public String zhuanfa;
    // 是否选中
    public boolean isSelect;

    // 提醒
    public int tixing;
    public String userName;
    public String img;
    public int type;
}
