/*
 * Holds one comment on a circle post with its replies: the comment's own fields sit at top level,
 * while son lists the replies as PingLunBean entries.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class CommentQuanBean {
    /**
     * addtime : 2017/8/2/16/18:11:50
     * bbsId : 3
     * memberId : 1
     * fid : 1
     * content : 2
     * memId : 1
     * img : 60A5E42DD13280E515AF30948D2FED5A.jpg
     * backId : 6
     */

    public String addtime;
    public int bbsId;
    public int memberId;
    public String userName;
    public int fid;
    public String content;
    public int memId;
    public String img;
    public int backId;
    /**
     * Stays null until assigned, so check it before looping over the replies.
     */
    public ArrayList<PingLunBean> son;
}
