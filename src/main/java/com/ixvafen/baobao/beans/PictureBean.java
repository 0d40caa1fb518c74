/*
 * Reference to a picture or video, with several path fields and an optional in-memory bitmap.
 */
package com.ixvafen.baobao.beans;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PictureBean implements Serializable {
    public String image;
    /**
     * Must stay null when the bean is serialized, since Bitmap is not Serializable.
     */
    public Bitmap bitmap;
    public String url;

    public String videoId;
    public String imagepath;
    public String videopath;
    public String imgId;
    public String imgpath;

}
