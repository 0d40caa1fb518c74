/*
 * One service item with an image, title, description and urls string.
 */
package com.ixvafen.baobao.beans;

public class FuWuTwoBean {
    public String img;
    // 服务内容
    public String title;
    // 服务介绍
    public String content;
    public String urls;
}
