/*
 * Shows a selectable list of FriendBean entries, each with a name, an avatar and a selection icon,
 * and turns the footer row off. Tapping the icon flips the bean's isSelected flag in mData,
 * redraws the list and sends a local broadcast. Tapping the row itself goes to the shared item
 * click listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

public class YaoQingAdapter extends BaseAdapter<YaoQingAdapter.YaoQingHolder, FriendBean> {
    public YaoQingAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(final YaoQingHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final FriendBean path = mData.get(position);
            if (path == null) {
                return;
            }
            // The icon is set in both states because holders are reused across beans.
            if (path.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            }
            // A new listener replaces the old one on each bind. It captures this row's bean rather
            // than its position, so a tap toggles the entry that was bound last.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is taken over all of mData at tap time, so each tap walks the
                    // whole list.
                    int count = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelected) {
                            count++;
                        }
                    }
                    //最多选择100人，取消选择不受限制
                    if (count < 100 || path.isSelected) {
                        path.isSelected = !path.isSelected;
                        // notifyDataSetChanged rebinds every row, which redraws this icon from the
                        // new flag.
                        notifyDataSetChanged();
                        Intent intent = new Intent("android.intent.action.YAOQING");
                        // The intent carries only its action and no extras.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);//LocalBroadcastManager方式发送
                    } else {
                        ToolsUtils.toast(context, "最多选择100人");
                    }
                }
            });
            TextUtil.setText(holder.tv_name, path.userName);
            TextUtil.getImagePath(context, path.img, holder.iv_head, 6);
        }

    }

    @Override
    public YaoQingHolder createVH(View itemView) {
        return new YaoQingHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yaoqing;
    }

    public class YaoQingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_select;
        ImageView iv_head;
        TextView tv_name;

        public YaoQingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
