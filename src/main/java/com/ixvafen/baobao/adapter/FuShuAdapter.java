/*
 * Shows a list of FuShuBean entries, each as a title with a selection mark that is visible only
 * while the bean's isSelect flag is set. The base adapter inflates ui_item_fushu through
 * provideItemLayoutId and wraps it with createVH, and onBindViewHolder then fills each row. A tap
 * on a row goes to the shared item click listener with that row's adapter position.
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
import com.ixvafen.baobao.beans.FuShuBean;
import com.ixvafen.baobao.utils.TextUtil;

public class FuShuAdapter extends BaseAdapter<FuShuAdapter.FuShuHolder, FuShuBean> {

    public FuShuAdapter(Context context) {
        super(context);
    }

    @Override
    public FuShuHolder createVH(View view) {
        return new FuShuHolder(view);
    }

    @Override
    public void onBindViewHolder(FuShuHolder holder, int position) {
        // Only rows of view type 1 are filled here; any other type falls through without touching
        // the holder.
        switch (holder.getItemViewType()) {
            case 1:
                FuShuBean bean = mData.get(position);
                // A null entry returns early, so a recycled row keeps showing whatever it
                // displayed before.
                if (bean == null) return;
                TextUtil.setText(holder.tv_content, bean.title);
                // Both branches set the visibility because a recycled holder may still carry the
                // previous row's state.
                if(bean.isSelect){
                    holder.iv_select.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_select.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_fushu;
    }

    public class FuShuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_content;
        ImageView iv_select;

        public FuShuHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; getAdapterPosition gives the row's current index, which
            // stays correct after earlier inserts or removals.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
