/*
 * Help entry with location, contact and time fields; every field is a String except helpsId and
 * memberId, so distance and coordinates arrive as text.
 */
package com.ixvafen.baobao.beans;

public class HelpsBean {

    public String fors;

    public String lat;
    public String lng;
    public String name;
    public String img;
    public String address;
    public String status;
    public String addtime;
    public String distance;
    public String tel;
    public int helpsId;
    public int memberId;
    public String times;
    public String timed;
    public String power;
    public String addressed;
}
