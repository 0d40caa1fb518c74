/*
 * Sorts cities by topc with the shared rule in PinyinFriendComparator.compareLetters, so "#"
 * groups come after Z.
 */
package com.ixvafen.baobao.widget;

import com.ixvafen.baobao.beans.CityBean;

import java.util.Comparator;

/** Orders CityBeans by their index letter (topc): A to Z, then "#" (and an unset letter) last. */
public class PingyinCityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        return PinyinFriendComparator.compareLetters(o1.topc, o2.topc);
    }
}
