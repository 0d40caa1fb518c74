/*
 * Shows plain strings as selectable entries in the ui_item_chan layout and highlights the one
 * equal to str. Each bind compares the entry with str, picks the background and text color, then
 * sets the text. A row click is passed with its adapter position to the inherited item listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.utils.TextUtil;

public class ChanAdapter extends BaseAdapter<ChanAdapter.ChanHolder, String> {

    /**
     * Read at bind time, so a new value shows only on rows that are bound again, for example after
     * notifyDataSetChanged. A null value matches no entry, because bean.equals(null) is false.
     */
    public String str;

    public ChanAdapter(Context context,String str) {
        super(context);
        this.str = str;

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_chan;
    }

    @Override
    public ChanHolder createVH(View view) {
        return new ChanHolder(view);
    }

    @Override
    public void onBindViewHolder(ChanHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final String bean = mData.get(position);

            if (bean == null)
                return;



            // the entry matching the current selection is highlighted
            if(bean.equals(str)){
                // Both branches set the background and the text color, so a recycled holder never
                // keeps a highlight from an earlier row.
                holder.tv_name.setBackgroundResource(R.drawable.radius_solid_color5);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.tv_name.setBackgroundResource(R.drawable.radius_solid_text_color2);

                holder.tv_name.setTextColor(context.getResources().getColor(R.color.theme_blacker));
            }

            TextUtil.setText(holder.tv_name,bean);

        }
    }

    public class ChanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;

        public ChanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}
