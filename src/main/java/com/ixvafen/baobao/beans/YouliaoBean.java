/*
 * Article entry: articleId is an int, while areaId and the text fields are strings.
 */
package com.ixvafen.baobao.beans;

public class YouliaoBean {

    public String logo;
    public String addtime;
    public String areaId;
    public String title;
    public int articleId;
    public String content;
}
