/*
 * Only forwards to BaseAdapterThree's constructors, giving the app's adapters a shorter base name
 * to extend.
 */
package com.ixvafen.baobao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The app's RecyclerView adapter: BaseAdapterThree's rows of type TYPE_ITEM (1), optional header
 * (the rows then start at position 1) and footer (ui_view_footer) shown until setShowFooter(false).
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends BaseAdapterThree<VH, M> {

    public BaseAdapter(Context context) {
        super(context);
    }

    /**
     * With this constructor the given view is the header; the other constructor makes an adapter
     * without one.
     */
    public BaseAdapter(Context context, View header) {
        super(context, header);
    }
}
