package com.ixvafen.baobao.beans;

/**
 * Slide or notice item.
 */
public class SlideBean {
    /**
     * may :
     * slideId : 1
     * advertId : 3
     * type :
     */

    public String imagepath;
    public int slideId;
    // 0 营销公告 1 问政公开
    public int have;
    public int advertId;
}
