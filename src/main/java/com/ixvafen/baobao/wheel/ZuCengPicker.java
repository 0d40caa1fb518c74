/*
 * Shows four floor-level preferences on one OptionPicker wheel, with 不限 last.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;

/** Preferred floor for 买房/求租 listings. */
public class ZuCengPicker extends OptionPicker {

    public ZuCengPicker(Activity activity) {
        super(activity, new String[]{"低层", "中层", "高层", "不限"});
    }
}
