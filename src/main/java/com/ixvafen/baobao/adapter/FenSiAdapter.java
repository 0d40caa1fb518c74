/*
 * Lists fans with avatar and name, using R.layout.ui_item_my_follow with its tv_cancle button
 * hidden. BaseAdapter supplies mData and the item listener. FenSiHolder passes a tap on the whole
 * row on with the adapter position at click time. onBindViewHolder fills rows of view type 1 from
 * FenSiBean and skips null entries.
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
import com.ixvafen.baobao.beans.FenSiBean;
import com.ixvafen.baobao.utils.TextUtil;

/**
 * 粉丝Adapter
 */
public class FenSiAdapter extends BaseAdapter<FenSiAdapter.FenSiHolder,FenSiBean>{
    public FenSiAdapter(Context context) {
        super(context);
    }

    @Override
    public FenSiHolder createVH(View view) {
        return new FenSiHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_follow;
    }

    public class FenSiHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_cancle;

        public FenSiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(FenSiHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final FenSiBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, bean.userName);
            TextUtil.getImagePath(context, bean.img, holder.iv_head, 1);
            // tv_cancle is hidden on every bind, so no row in this list shows it, recycled ones
            // included.
            holder.tv_cancle.setVisibility(View.GONE);
        }
    }
}
