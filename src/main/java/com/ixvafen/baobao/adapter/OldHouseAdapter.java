/*
 * Feeds HouseBean rows into RecyclerView holders built on the ui_item_quality layout. A tap on a
 * row is forwarded to the base adapter's item listener along with its adapter position.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.HouseBean;

public class OldHouseAdapter extends BaseAdapter<OldHouseAdapter.OldHouseHolder, HouseBean> {


    /**
     * The footer view goes to the base constructor, then setShowFooter(false) switches the footer
     * off from the start.
     */
    public OldHouseAdapter(Context context, View footLayout) {
        super(context, footLayout);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quality;
    }

    @Override
    public OldHouseHolder createVH(View view) {
        return new OldHouseHolder(view);
    }

    public class OldHouseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public OldHouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    @Override
    public void onBindViewHolder(OldHouseHolder holder, int position) {
        // Only view type 1 rows look up their bean, and a null bean returns early.
        if (holder.getItemViewType() == 1) {
            HouseBean bean = mData.get(position);
            if (bean == null) return;
        }

    }

}
