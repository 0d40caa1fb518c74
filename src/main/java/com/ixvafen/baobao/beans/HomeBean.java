/*
 * Home screen payload of eight lists: slide and advert use SlideBean, day and village use
 * HouseBean, and rent, build, need and buy use QualityBean.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class HomeBean {
    public ArrayList<SlideBean> slide;
    //    公告板
    public ArrayList<SlideBean> advert;
    //：今日发现
    public ArrayList<HouseBean> day;

    //    城市精选小区
    public ArrayList<HouseBean> village;
    // 出租
    public ArrayList<QualityBean> rent;
    // 住房
    public ArrayList<QualityBean> build;

    // 需求
    public ArrayList<QualityBean> need;
    // 购房
    public ArrayList<QualityBean> buy;
}
