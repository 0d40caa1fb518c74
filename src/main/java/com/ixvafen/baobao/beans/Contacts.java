/*
 * Pairs one contact name with that contact's phone numbers; phones starts as an empty list, not
 * null.
 */
package com.ixvafen.baobao.beans;

import java.util.ArrayList;

public class Contacts {

    //姓名
    public String name;
    //手机号
    public ArrayList<String> phones = new ArrayList<>();
}
