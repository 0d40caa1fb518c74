/*
 * Circle post detail: bbs holds the post itself as a FollowBean, and comments holds its
 * CommentQuanBean comments, each with nested replies.
 */
package com.ixvafen.baobao.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 圈子详情接口/视频图片链接
 */
public class QuanZiDegitalFollowBean implements Serializable {
    /**
     * comment : [{"addtime":"2017/7/18/18:48:56","backId":2,"bbsId":8,"fid":1,"memId":1,"content":"3","name1":"Admin","name2":"Admin"}]
     */

    public FollowBean bbs;
    public ArrayList<CommentQuanBean> comments;
}
