/*
 * Lists WeiZhiBean places by name and address, with a mark on the selected ones. The adapter never
 * changes isSelect itself. It only reflects the flag, so the new choice appears once the list is
 * updated and the affected rows are rebound. Row clicks give the clicked position to the base
 * adapter's item listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.WeiZhiBean;
import com.ixvafen.baobao.utils.TextUtil;

public class LocationAdapter extends BaseAdapter<LocationAdapter.LocationHolder, WeiZhiBean> {


    public LocationAdapter(Context context) {
        super(context);
        // The footer is disabled, so each adapter position maps directly to a place in mData.
        setShowFooter(false);
    }

    @Override
    public LocationHolder createVH(View v) {
        return new LocationHolder(v);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_location;
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            WeiZhiBean bean=mData.get(position);
            if (null==bean)
                return;
            TextUtil.setText(holder.tv_name,bean.name);
            TextUtil.setText(holder.tv_address,bean.address);
            // Both branches set visibility because holders are recycled. A mark left from an
            // earlier selected place would otherwise show on an unselected one.
            if (bean.isSelect){
                holder.iv_select.setVisibility(View.VISIBLE);
            }else {
                holder.iv_select.setVisibility(View.GONE);
            }
        }
    }

    public class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tv_name;
        TextView tv_address;
        ImageView iv_select;

        public LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition reports the row's current position, which the listener can use to
         * look up the chosen place.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
