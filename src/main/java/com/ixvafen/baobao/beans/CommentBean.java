/*
 * Comment record whose identifiers, including fid and commentId, are all strings.
 */
package com.ixvafen.baobao.beans;

public class CommentBean {
    public String fid;
    public String memberId;
    public String content;
    public String commentId;
    public String name;
    public String names;
}
