/*
 * Holds the full record of one listing on a detail page; DetailsBean uses it for all four slots
 * (need, buy, rent, build), so this one class carries the fields of every kind.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class NeedBean {
    public String building;
    public double lat;
    public double lng;
    public String tel;
    /**
     * stated, status and statusd are three separate ints; keep them distinct when mapping values.
     */
    public int stated;
    public String bespoke;
    public int status;
    public String title;
    public String type;
    public String name;
    public int statusd;
    public int buildId;
    public int buyId;
    public int needId;
    public String intro;
    public String moneys;
    public String area;
    public String address;
    public String addressed;
    public int dianji;
    public String hall;
    public int rentId;
    public String bath;
    public int send;
    public String renttype;
    public int classify;
    public String property;
    public String fixture;
    public String sex;
    public String paytype;
    public String intros;
    // 经纪人信息
    public UserBean user;
    // 经纪人评论点评
    public DetailCommentBean comment;
    /**
     * Shares its name with the collect flag that DetailsBean holds at top level.
     */
    public int collect;
    public String village;
    /**
     * video is a single PictureBean while img below is a list of them, so one video sits beside
     * many pictures.
     */
    public PictureBean video;
    public int identity;
    /**
     * img is a list here, unlike the String img in most other beans.
     */
    public ArrayList<PictureBean> img;
    public String addtime;
    public String mating;
    public String allstorey;
    public String aspect;
    public String feature;
    public String year;
    public String school;
    public String storey;
    public String affiliated;
    public String room;
    public String villageId;
    public int memberId;
    public int areaId;
    /**
     * Same element type as the helps list in DetailsBean; with the nested user and comment, this
     * record forms a small tree.
     */
    public ArrayList<HelpsBean> helps;
}
