package com.ixvafen.baobao.beans;

/**
 * 圈子评论回复
 */
public class PingLunBean {
    /**
     * addtime : 2017/7/18/18:48:56
     * backId : 2
     * bbsId : 8
     * fid : 1
     * memId : 1
     * content : 3
     * name1 : Admin
     * name2 : Admin
     */


    public String addtime;
    public String backId;
    public String bbsId;
    public String memId;
    public String fid;
    public String content;
    public String name1;
    public String name2;
    public String memberId;
}
