/*
 * Holds one banner entry: an integer Id and an image path string.
 */
package com.ixvafen.baobao.beans;

public class BannerBean {

    /**
     * Id : 1
     */
    public int Id;
    public String ImagePath;
}
