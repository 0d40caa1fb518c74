/*
 * Request to join a group: joinId, the requesting member, and their name, image and sex.
 */
package com.ixvafen.baobao.beans;

public class GroupRequstBean {

    public int joinId;
    public int memberId;
    // 群ID
    public int groupId;
    // 用户手机号
    public String userName;
    public String name;
    public String img;
    public String sex;
}
