/*
 * Holds an Id, UserId, VideoPath and RealName, with capitalized field names.
 */
package com.ixvafen.baobao.beans;

public class WebBean {
    /**
     * Id : 3
     * UserId : 7
     * RealName : 测试2
     */

    public int Id;
    public int UserId;
    public String VideoPath;
    public String RealName;
}
