/*
 * Lists PingLunBean replies as single text rows of the form name1回复name2：content, one row per
 * mData element with no index offset. Tapping a row reports its adapter position to
 * mOnItemClickListener when one is set.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.PingLunBean;
import com.ixvafen.baobao.utils.TextUtil;

public class SonAdapter extends BaseAdapter<SonAdapter.SonHolder, PingLunBean> {

    public SonAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(SonHolder holder, int position) {
        switch (holder.getItemViewType()) {
            // Only view type 1 is filled; any other view type is left as inflated.
            case 1:
                PingLunBean bean = mData.get(position);
                if (bean == null) return;

                // Example: name1 "A", name2 "B" and content "hi" give "A回复B：hi"; a null field
                // appears as the text "null" through string concatenation.
                String content=bean.name1+"回复"+bean.name2+"："+bean.content;
                TextUtil.setText(holder.tv_content, content); // 评论内容
                break;
        }
    }


    @Override
    public SonAdapter.SonHolder createVH(View v) {
        return new SonAdapter.SonHolder(v);
    }

    public class SonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_content;

        public SonHolder(View itemView) {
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
    public int provideItemLayoutId() {
        return R.layout.ui_item_son;
    }
}
