/*
 * Flat record of a user's name, phone, company, flag, and image and video paths.
 */
package com.ixvafen.baobao.beans;

public class BridgeBean {
    public int userid;
    public String name;
    public String phone;
    public String company;
    public int flg;
    public String imagepath;
    public String videopath;
}
