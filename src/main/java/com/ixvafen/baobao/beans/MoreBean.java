/*
 * Holds a circle detail or comment record with the four listing ids, the author ids memberId and
 * memId, star and type ints, and images in imgs.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class MoreBean {
    /**
     * 圈子详情/评论
     * addtime : 2017/9/18/16/18:35:58
     * buyId : 190
     * memberId : 7
     * userName : 21
     * rentId : 203
     * needId : 25
     * buildId : 0
     * fid : 1502
     * count : 1
     * content : 1
     * commentId : 7
     * type : 1
     * star:
     */
    public String userName;
    public String content;
    public int needId;
    public int buildId;
    public int buyId;
    public int rentId;
    public int fid;
    public int memberId;
    public int memId;
    public String addtime;
    public int commentId;
    public int type;
    public int star;
    /**
     * count and son are strings here, while CommentMyBean uses an int count and a PingLunBean son.
     */
    public String count;
    public String img;
    public String son;
    public ArrayList<PictureBean> imgs;

}
