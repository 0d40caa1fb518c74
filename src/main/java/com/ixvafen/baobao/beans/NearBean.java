/*
 * Holds a nearby user or group entry: lat, lng and distance are doubles, lv and memberId are ints,
 * and the remaining display fields are strings.
 */
package com.ixvafen.baobao.beans;

public class NearBean {

    /**
     * lng : 120.50423
     * addtime :
     * topc :
     * memberId : 6
     * name : 经纪人
     * logo :
     * lv : 1
     * lat : 36.31041
     * distance : 15528
     * content :
     */

    public double lng;
    public String userName;
    public String img;
    public int memberId;
    public String name;
    public String logo;
    public int lv;
    public double lat;
    public double distance;
    public String content;
    public String pags;
    public String sex;
    /**
     * groupId is an int here but a String in GroupBean and FriendBean, so convert it when moving
     * values between them.
     */
    public int groupId;
    public String nickName;
    public String overtime;
    public String count;

}
