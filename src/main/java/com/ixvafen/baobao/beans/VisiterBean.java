/*
 * Visit record for a user with four listing id ints, a footmarkId and the visited listing nested
 * as a QualityBean house; overtime is a String here but a long in UserBean.
 */
package com.ixvafen.baobao.beans;

public class VisiterBean {
    /**
     * overtime : 2017/12/27/14/36:58
     * lv : 3
     * addtime : 12/27/14:36
     * sex : 男
     * fid : 0
     * nickName : 我爱你
     * memberId : 22
     */

    public String overtime;
    public int lv;
    public String addtime;
    public String sex;
    public int fid;
    public String img;
    public String nickName;
    public int memberId;
    public String userName;
//	房源类型
    public int type;
    public int rentId;
    public int buyId;
    public int buildId;
    public int needId;
    public int footmarkId;
    public QualityBean house;
}
