/*
 * Incoming friend request with the sender's id, name, image, status and say text.
 */
package com.ixvafen.baobao.beans;

public class RequestBean {
    public int memberId;
    public String name;
    public String img;
    public int status;
    // 0非好友， 1好友
    public int friendId;
    public String say;
}
