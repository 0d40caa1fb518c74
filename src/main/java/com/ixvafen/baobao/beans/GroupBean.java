/*
 * Serializable group record: join and stated are int flags, while the location arrives as lat and
 * lng strings rather than doubles.
 */
package com.ixvafen.baobao.beans;

import java.io.Serializable;

public class GroupBean implements Serializable {

    // 加群
    public int join;
    // 退群
    public int stated;
    public String addtime;
    public String content;
    public String lat;
    public String lng;
    public String logo;
    public int status;
    public String name;
    public String groupId;
    public String orders;
}
