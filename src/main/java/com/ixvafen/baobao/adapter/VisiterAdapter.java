/*
 * Shows VisiterBean entries in a RecyclerView list built on BaseAdapter. provideItemLayoutId names
 * the row layout and createVH wraps each row in a VisiterHolder. onBindViewHolder then copies one
 * bean from mData into the holder's views. A tap on the whole row reports its position to the
 * shared mOnItemClickListener. A tap on the picture opens DetailsActivity with a type and an id
 * taken from the bean.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.TimeUtil;

public class VisiterAdapter extends BaseAdapter<VisiterAdapter.VisiterHolder, VisiterBean> {

    public VisiterAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_visiter;
    }

    @Override
    public VisiterHolder createVH(View view) {
        return new VisiterHolder(view);
    }

    @Override
    public void onBindViewHolder(final VisiterHolder holder, int position) {
        // Only view type 1 is filled, and holders of other types keep what they had. mData is read
        // at the adapter position itself, with no offset.
        if (holder.getItemViewType() == 1) {
            final VisiterBean nb = mData.get(position);
            // A null entry returns early, so the recycled holder keeps showing whatever it
            // displayed last.
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.userName);
            TextUtil.setText(holder.tv_content, nb.nickName);
            TextUtil.setText(holder.tv_time, TimeUtil.timeAgo(nb.addtime));
            // Because the comparison starts from the constant, a null sex falls into the else
            // branch and gets the nv icon.
            if ("男".equals(nb.sex)) {
                holder.iv_sex.setImageResource(R.mipmap.nan);
            } else {
                holder.iv_sex.setImageResource(R.mipmap.nv);
            }
            // tv_vip is hidden on every bind, so it never shows in this list.
            holder.tv_vip.setVisibility(View.GONE);
            TextUtil.getImagePath(context,nb.img,holder.iv_head,1);
            TextUtil.getImagePath(context,nb.house.img,holder.iv_image,2);
            // Each bind replaces the previous listener with one that captures this row's bean. A
            // recycled holder therefore opens the item it currently shows.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean's type sets the type extra and picks which id is sent as houseId: 1
                    // sends buildId, 2 sends buyId, 3 sends rentId and 4 sends needId. Any other
                    // value makes the tap do nothing.
                    if (nb.type==1){
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type",1).putExtra("houseId",nb.buildId));
                    }else if (nb.type==2){
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type",2).putExtra("houseId",nb.buyId));
                    }else if (nb.type==3){
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type",3).putExtra("houseId",nb.rentId));
                    }else if (nb.type==4){
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type",4).putExtra("houseId",nb.needId));
                    }
                }
            });
        }
    }

    /**
     * Holds one row's views, which ButterKnife fills in the constructor, and listens for taps on
     * the whole row.
     */
    public class VisiterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_head;
        ImageView iv_sex;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_vip;
        TextView tv_time;
        TextView tv_content;

        public VisiterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional. getAdapterPosition gives the row's current place and may
            // be RecyclerView.NO_POSITION if the item left the adapter before the tap was handled.
            if (VisiterAdapter.this.mOnItemClickListener != null) {
                VisiterAdapter.this.mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
