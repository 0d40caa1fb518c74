/*
 * Minimal user summary: member id, user name and image string.
 */
package com.ixvafen.baobao.beans;

public class FenSiBean {
    public int memberId;
    public String userName;
    public String img;
}
