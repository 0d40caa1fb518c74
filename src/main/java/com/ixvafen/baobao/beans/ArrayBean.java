/*
 * Holds a generic list-style response: it extends ErrorBean for message and offers many
 * ArrayList<M> slots plus int counters and one nested RedPackageBean.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

/**
 * M is fixed per instance, so bbs, city, man, manager and every other list must hold the same
 * element type; only packet is typed otherwise.
 */
public class ArrayBean<M> extends ErrorBean {
    public ArrayList<M> bbs;
    // 状态
    public int status;
    public String img;
    public ArrayList<M> city;
    public ArrayList<M> content;
    public ArrayList<M> man;
    public int count;
    public RedPackageBean packet;
    public ArrayList<M> zhi;
    public ArrayList<M> hot;
    public ArrayList<M> join;
    public int zhongs;
    public ArrayList<M> zhong;



    public int mans;
    public ArrayList<M> manager;
    public ArrayList<M> father;
    public int zhis;
}
