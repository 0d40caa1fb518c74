/*
 * Selectable title option; isSelect starts false, so new options start unselected.
 */
package com.ixvafen.baobao.beans;

public class FuShuBean {
    public String title;
    public boolean isSelect = false;
}
