/*
 * Group detail that wraps a GroupBean with separate user and manager lists of FriendBean; it is
 * Serializable, so the nested types must be as well.
 */
package com.ixvafen.baobao.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfoBean implements Serializable {
    public String name;
    public int status;
    public int count;
    public GroupBean group;
    public ArrayList<FriendBean> user;
    public ArrayList<FriendBean> manager;
}
