/*
 * Selectable type option keyed by pagId; isSelect starts false.
 */
package com.ixvafen.baobao.beans;

public class TypeBean {
    /**
     * pagId : 1
     * name : 出租
     */

    public int pagId;
    public String name;
    public boolean isSelect =false;
}
