package com.ixvafen.baobao.beans;

import java.util.ArrayList;

/**
 * Log entry; img is a list, and the sample key is imgs.
 */
public class RiZhiBean {
    /**
     * imgs:[]
     * content : 距离空间发送会计分是否技术
     * address : 109中段震东
     * video : []
     * recordId : 72
     * memberId : 20
     * addtime : 17/09/18/13:51:23
     * type : 2
     */

    public String content;
    public String address;
    public PictureBean video;
    public int recordId;
    public int memberId;
    public String addtime;
    public int type;
    public ArrayList<PictureBean> img;
}
