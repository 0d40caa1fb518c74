package com.ixvafen.baobao.beans;

/**
 * Followed broker; collectId is a String.
 */
public class MyFollowBean {
    // 经纪人头像
    public String img;
    // 用户id
    public int memberId;
    // 收藏id
    public String collectId;
    // 名字
    public String userName;
}
