/*
 * Base for response beans carrying a message string; ArrayBean, RedPackageBean and UserBean extend
 * it.
 */
package com.ixvafen.baobao.beans;

import java.io.Serializable;

/**
 * 错误Bean,自定义错误信息
 */
public class ErrorBean implements Serializable {
    public String message;
}
