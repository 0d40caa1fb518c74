/*
 * Callback that receives the clicked view and its list position.
 */
package com.ixvafen.baobao.base;

import android.view.View;

public interface AutoAdjustItemClickListener {
    void onItemClick(View view, int position);
}
