/*
 * Wallet balance; moneys is a float, as in UserBean.
 */
package com.ixvafen.baobao.beans;

public class WalletBean {

    /**
     * moneys : 0.3
     */
    public float moneys;
}
