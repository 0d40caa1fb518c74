/*
 * Shows saved search history entries. Each row has the search text plus an optional label that
 * depends on the entry's numeric type. The footer is turned off, and the layout and holder come
 * through the BaseAdapter hooks. Row clicks are passed to the base adapter's item listener with
 * the clicked position.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.TextUtil;

public class HistoryAdapter extends BaseAdapter<HistoryAdapter.HistoryHolder, FriendBean> {
    public HistoryAdapter(Context context) {
        super(context);
        // Disables the footer, so every row in this list is a history entry.
        setShowFooter(false);

    }

    @Override
    public HistoryHolder createVH(View v) {
        return new HistoryHolder(v);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_history;
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            FriendBean bean=mData.get(position);
            if (null==bean)
                return;
            // The row's main text is the saved search string from the searchs field.
            TextUtil.setText(holder.tv_name,bean.searchs);
            // Visibility has to be set in both branches because holders are recycled. Otherwise a
            // hidden label could stay hidden for an entry that needs one.
            if (bean.type==0){
                holder.tv_type.setVisibility(View.GONE);
            }else {
                holder.tv_type.setVisibility(View.VISIBLE);
            }

            // Types 1 to 4 add a suffix: 1 gives "-卖房", 2 "-买房", 3 "-出租", 4 "-求租". For example,
            // type 3 shows the label with "-出租". Any other non-zero type shows the label but
            // leaves whatever text it had before.
            if (bean.type==1){
                TextUtil.setText(holder.tv_type,"-卖房");
            }else if (bean.type==2){
                TextUtil.setText(holder.tv_type,"-买房");
            }else if (bean.type==3){
                TextUtil.setText(holder.tv_type,"-出租");
            }else if (bean.type==4){
                TextUtil.setText(holder.tv_type,"-求租");
            }
        }
    }

    public class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tv_name;
        TextView tv_type;
        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
