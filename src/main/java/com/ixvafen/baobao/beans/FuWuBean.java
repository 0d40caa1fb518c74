/*
 * Service category: a class id and name over its FuWuTwoBean service entries.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class FuWuBean {
    public ArrayList<FuWuTwoBean> service;
    public int classId;
    public String name;
}
