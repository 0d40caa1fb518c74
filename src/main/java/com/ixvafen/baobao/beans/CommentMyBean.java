package com.ixvafen.baobao.beans;

/**
 * Comment on a listing; exactly one of needId, rentId, buyId or buildId is non-zero in the sample,
 * matching type.
 */
public class CommentMyBean {
    /**
     * userName : 999999
     * addtime : 2017/8/11/17/56
     * memId : 20
     * img : image/car.png
     * house : {"area":"60.00","bath":"0","classify":"0","hall":"0","name":"咯咯咯咯房","property":"0","room":"0","type":"s59中段"}
     * needId : 0
     * rentId : 0
     * buyId : 12
     * buildId : 0
     * fid : 42
     * memberId : 7
     * count : 1
     * content : 距离距离的景点风景无聊么还让他退群
     * commentId : 50
     * son:[]
     * type : 3
     * star:
     */

    public String userName;
    public String addtime;
    public int memId;
    public String img;
    /**
     * Nested object in the sample, parsed into QualityBean fields.
     */
    public QualityBean house;
    public int needId;
    public int rentId;
    public int buyId;
    public int buildId;
    public int fid;
    public int memberId;
    public int count;
    public String content;
    public int commentId;
    // 用户是否评星
    public int star;
    public int type;
    /**
     * The sample shows son as an array, but this field holds a single object.
     */
    public PingLunBean son;
}
