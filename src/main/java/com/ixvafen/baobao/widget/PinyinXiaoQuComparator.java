/*
 * Sorts XiaoQuBeans by topc with the same rule as friends, so unset or "#" letters sort after Z.
 */
package com.ixvafen.baobao.widget;

import com.ixvafen.baobao.beans.XiaoQuBean;

import java.util.Comparator;

/** Orders XiaoQuBeans by their index letter (topc): A to Z, then "#" (and an unset letter) last. */
public class PinyinXiaoQuComparator implements Comparator<XiaoQuBean> {

    @Override
    public int compare(XiaoQuBean o1, XiaoQuBean o2) {
        return PinyinFriendComparator.compareLetters(o1.topc, o2.topc);
    }
}
