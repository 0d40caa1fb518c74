package com.ixvafen.baobao.beans;

/**
 * The sample city is a numeric code, but the field is a String; distance is also a String.
 */
public class XiaoQuBean {
    /**
     * address : 辽宁鞍山台安县红旗种子库家属院
     * logo :
     * city : 110382
     * count : 16
     * distance : 0.0
     * addtime :
     * lng : 122.44771
     * moneys : 0
     * name : 我和你
     * topc : F
     * lat : 41.38633
     * rent : 0
     * villageId : 782
     */

    public String address;
    public String logo;
    public String city;
    public String count;
    public String distance;
    public String addtime;
    public double lng;
    public String moneys;
    public String name;
    public String topc;
    public double lat;
    public String rent;
    public int villageId;
}
