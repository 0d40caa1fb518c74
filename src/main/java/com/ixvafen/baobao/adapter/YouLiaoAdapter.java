/*
 * Lists YouliaoBean items and shows each bean's title, addtime and logo image in one row layout.
 * Rows are wrapped in a YouLiaoHolder, which forwards clicks on the whole row to the shared item
 * listener with the current adapter position.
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
import com.ixvafen.baobao.beans.YouliaoBean;
import com.ixvafen.baobao.utils.TextUtil;

public class YouLiaoAdapter extends BaseAdapter<YouLiaoAdapter.YouLiaoHolder, YouliaoBean> {
    public YouLiaoAdapter(Context context) {
        super(context);
    }

    @Override
    public YouLiaoHolder createVH(View itemView) {
        return new YouLiaoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final YouLiaoHolder holder, final int position) {
        // Only rows of view type 1 are filled. A null bean returns early and leaves the recycled
        // row's old content in place.
        if (holder.getItemViewType() == 1) {
            final YouliaoBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.title);
            TextUtil.setText(holder.tv_time, nb.addtime);
            TextUtil.getImagePath(context, nb.logo, holder.iv_image,  2);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_youliao;
    }

    public class YouLiaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_time;

        public YouLiaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener the click is ignored.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }


}
