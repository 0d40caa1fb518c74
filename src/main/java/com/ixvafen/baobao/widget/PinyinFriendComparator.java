/*
 * Sorts friends by topc. compareLetters holds the ordering that the city and XiaoQu comparators
 * share.
 */
package com.ixvafen.baobao.widget;

import com.ixvafen.baobao.beans.FriendBean;

import java.util.Comparator;

/** Orders FriendBeans by their index letter (topc): A to Z, then "#" (and an unset letter) last. */
public class PinyinFriendComparator implements Comparator<FriendBean> {

    @Override
    public int compare(FriendBean o1, FriendBean o2) {
        return compareLetters(o1.topc, o2.topc);
    }

    static int compareLetters(String a, String b) {
        boolean lastA = a == null || a.length() == 0 || a.equals("#");
        boolean lastB = b == null || b.length() == 0 || b.equals("#");
        if (lastA || lastB) {
            // Null, empty and "#" compare equal to each other and come after any letter. Other
            // values use String order, which is case-sensitive.
            return lastA == lastB ? 0 : (lastA ? 1 : -1);
        }
        return a.compareTo(b);
    }
}
