package com.ixvafen.baobao.beans;

/**
 * The sample has a help key, but there is no matching field, so house stays 0 unless sent.
 */
public class NoticeBean {
    /**
     * bespoke : 1
     * friend : 1
     * bbs : 1
     * help : 2
     * fans : 3
     */

    public int bespoke;
    public int friend;
    public int bbs;
    public int house;
    public int fans;

}
