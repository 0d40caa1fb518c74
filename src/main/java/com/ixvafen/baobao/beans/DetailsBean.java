/*
 * Detail-page payload: four NeedBean slots, a helps list, a collect flag, one DetailCommentBean
 * comment and the user record of the agent.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class DetailsBean {
    // 需求
    public NeedBean need;
    //  购房
    public NeedBean buy;
    // 租房
    public NeedBean rent;
    /**
     * build reuses NeedBean like the three slots above.
     */
    public NeedBean build;
    public ArrayList<HelpsBean> helps;
    // 是否收藏(0否1是)
    public int collect;
    // 评论
    public DetailCommentBean comment;
    public String bespoke;
    // 经纪人信息(凭经纪人信息获取经纪人图片)
    public UserBean user;
}
