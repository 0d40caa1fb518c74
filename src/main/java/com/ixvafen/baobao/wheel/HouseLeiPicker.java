/*
 * Shows a fixed list of nine property kinds on one OptionPicker wheel, with 住宅 first and selected.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Property kind (房屋类型) for rent listings. */
public class HouseLeiPicker extends OptionPicker {

    public HouseLeiPicker(Activity activity) {
        super(activity, new String[]{"住宅", "公寓", "别墅", "商铺", "写字楼", "厂房", "仓库", "车位", "其他"});
    }
}
