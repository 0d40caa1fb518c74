/*
 * Replaces only the footer's view holder; every other view type is created as in BaseAdapter.
 */
package com.ixvafen.baobao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseAdapter whose footer is a clickable cell of the grid: it is built through createVH from
 * ui_view_footer_invite, so a tap on it reaches the item listener with position mData.size().
 */
public abstract class BaseAdapterTwo<VH extends RecyclerView.ViewHolder, M> extends BaseAdapter<VH, M> {

    public BaseAdapterTwo(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = mInflater.inflate(com.ixvafen.baobao.R.layout.ui_view_footer_invite, parent, false);
            // The footer goes through the subclass's createVH, so that holder must cope with the
            // footer layout's views, and its click handling covers the footer too.
            return createVH(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
