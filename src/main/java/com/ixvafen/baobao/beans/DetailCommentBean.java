/*
 * Review record with four listing id ints beside the author fields, star and type ints, and an
 * imgs list of PictureBean pictures; son here is a plain string.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class DetailCommentBean {
    public int buyId;
    public int rentId;
    public int needId;
    public int buildId;
    public int memberId;
    public String img;
    public int commentId;
    public String content;
    public String userName;
    public String bespoke;
    public String son;
    public int count;
    public int type;
    public int fid;
    public int star;
    public ArrayList<PictureBean> imgs;
    public int memId;
    public String addtime;
}
