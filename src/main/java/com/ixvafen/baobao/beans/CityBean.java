package com.ixvafen.baobao.beans;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens; isSelect is local UI state, false by default.
 */
public class CityBean implements Serializable {
    /**
     * count : 11
     * distance : 1.55
     * district : 城阳
     * lat : 36.31607
     * lng : 120.4145
     * name : 测试小区
     * topc : C
     */

    public String count;
    public String district;
    public double lat;
    public double lng;
    public String name;
    public String topc;
    /**
     * Defaults to false and is not part of the sample payload shown above.
     */
    public boolean isSelect = false;

}
