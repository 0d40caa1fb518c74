package com.ixvafen.baobao.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable post; numeric counters such as good and bad are Strings, and lat/lng are doubles.
 */
public class FollowBean implements Serializable {
    /**
     * lng : 120.7441803017
     * type : 2
     * good : 0
     * zhis : 0
     * content : —这是全国“最豪华的营业网点
     * bad : 0
     * comment : 3
     * lat : 23.11368
     * fid :
     * memberId : 4
     * video : []
     * bbsId : 3
     * address : 广州市天河区员村街道华穗路广州保利世贸三期保利大都会二期
     * hx : 0
     * addtime : 07-11 07:02
     * zhuanfa : 4
     */

    public double lng;
    public String userName;
    public String img;
    public int type;
    public String good;
    public String content;
    public String bad;
    public String comment;
    public double lat;
    public String fid;
    public int memberId;
    /**
     * The sample has video as an array, but this field is a single PictureBean.
     */
    public PictureBean video;
    public int bbsId;
    public String address;
    public ArrayList<PictureBean> images;
    public String addtime;
    public String zhuanfa;
    // 是否选中
    public boolean isSelect;
    public String zhuanfas;
    // 提醒
    public int tixing;

}
