/*
 * Shows FollowBean entries as rows with a date, place, text, optional media thumbnail, reminder
 * marker, selection icon and edit button. mData, context and mOnItemClickListener come from the
 * base adapter, which gets the row layout from provideItemLayoutId and holders from createVH.
 * onBindViewHolder fills only rows of view type 1. The public isSetting flag shows the selection
 * icons, and taps on those icons flip each item's isSelect in place, so a caller can read the
 * chosen entries back from the data list.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.FaBuRiZhiActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

public class RiZhiAdapter extends BaseAdapter<RiZhiAdapter.RiZhiHolder, FollowBean> {
    /**
     * This is selection mode. Changing it only affects rows when they are next bound, so the
     * caller has to refresh the list after setting it.
     */
    public boolean isSetting = false;

    public RiZhiAdapter(Context context) {
        super(context);
    }

    @Override
    public RiZhiHolder createVH(View itemView) {
        return new RiZhiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RiZhiHolder holder, int position) {
        // Only view type 1 is bound here; rows of any other type get nothing from this method.
        switch (holder.getItemViewType()) {
            case 1:
                FollowBean sb = mData.get(position);
                if (sb == null)
                    return;
                if (isSetting)
                    holder.iv_select.setVisibility(View.VISIBLE);
                else
                    holder.iv_select.setVisibility(View.GONE);
                // The reminder marker shows whenever tixing is nonzero.
                if (sb.tixing==0)
                holder.tv_number.setVisibility(View.GONE);
                else
                    holder.tv_number.setVisibility(View.VISIBLE);
                if (sb.isSelect)
                    holder.iv_select.setImageResource(R.mipmap.xuanzhong);
                else
                    holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
                // Keeps the first eleven characters of addtime. When StringUtil.isEmpty reports
                // addtime empty, the date text is not set.
                if (!StringUtil.isEmpty(sb.addtime))
                    TextUtil.setText(holder.tv_data, sb.addtime.substring(0, 11));
                TextUtil.setText(holder.tv_city, sb.address);
                TextUtil.setText(holder.tv_content, sb.content);
                // A video takes precedence: its cover imagepath is loaded and the play icon shown.
                // Otherwise the first image is loaded with the play icon hidden. With neither, the
                // whole picture frame is hidden.
                if (sb.video != null) {
                    holder.fl_picture.setVisibility(View.VISIBLE);
                    holder.iv_play.setVisibility(View.VISIBLE);
                    TextUtil.getImagePath(context, sb.video.imagepath, holder.iv_picture, 2);
                } else if (sb.images != null && sb.images.size() > 0) {
                    holder.fl_picture.setVisibility(View.VISIBLE);
                    holder.iv_play.setVisibility(View.GONE);
                    TextUtil.getImagePath(context, sb.images.get(0).imagepath, holder.iv_picture, 2);
                }else{
                    holder.fl_picture.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind so it acts on the item this recycled
                // holder now shows. It flips isSelect and updates only this icon, without
                // notifying the adapter.
                holder.iv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sb.isSelect = !sb.isSelect;
                        if (sb.isSelect)
                            holder.iv_select.setImageResource(R.mipmap.xuanzhong);
                        else
                            holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
                    }

                });
                // The edit button appears only when the entry's memberId equals the logged-in
                // user's memberId.
                if (sb.memberId == UserUtil.getUser().memberId)
                holder.tv_bianji.setVisibility(View.VISIBLE);
                else
                    holder.tv_bianji.setVisibility(View.GONE);
                holder.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens FaBuRiZhiActivity with the entry as the "bean" extra and "from"
                        // set to "change".
                        context.startActivity(new Intent(context,FaBuRiZhiActivity.class)
                                .putExtra("bean", sb)
                                .putExtra("from","change"));
                    }
                });
                break;
        }

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_rizhi;
    }

    /**
     * Holds the row's views, which ButterKnife binds in the constructor. It also forwards taps on
     * the whole row to the adapter's item-click listener, along with the holder's current adapter
     * position.
     */
    public class RiZhiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_select;
        ImageView iv_picture;
        ImageView iv_play;
        TextView tv_data;
        TextView tv_city;
        TextView tv_number;
        TextView tv_content;
        TextView tv_bianji;
        RelativeLayout fl_picture;

        public RiZhiHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
