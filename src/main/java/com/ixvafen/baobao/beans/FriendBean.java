/*
 * Holds a friend, search or group member entry that mixes server fields with client-side flags; a
 * fresh instance has isAdd, isSelected, isShare and isBlack false and type 0.
 */
package com.ixvafen.baobao.beans;

import java.io.Serializable;

public class FriendBean implements Serializable {


    /**
     * searchId : 20
     * addtime :
     * nickName : ...
     * memberId : 2
     * name :
     */
    public String Phone;
    public String nickName;
    public String img;
    public int memberId;
    public String name;
    public String userName;
    //添加或邀请标识
    public boolean isAdd = false;
    //是否选中
    public boolean isSelected = false;

    // 搜素id
    public int searchId;
    public String addtime;

    // 人气值
    public String ids;
    // 选项 1 点击履历 2 邀请好友
    public int type = 0;
    /**
     * topc is a plain string, like the field of the same name in NearBean's sample.
     */
    public String topc;
    // 聊天置顶是否显示
    public int talk;

    public String sex;

    // 是否是好友
    public int IsFriend;
    // 加群/群求加
    public String joinId;
    public String searchs;
    public int status;
    // 群id
    public String groupId;
    /**
     * Like isAdd and isSelected these start false, and nothing in this class changes them, so
     * whoever holds the instance sets them.
     */
    public boolean isShare = false;
    public boolean isBlack = false;
}
