/*
 * VIP option: moneys, breaks and upgradeId are strings, and type is an int.
 */
package com.ixvafen.baobao.beans;

public class VipBean {

    public String moneys;
    public int type;
    public String breaks;
    public String upgradeId;
}
