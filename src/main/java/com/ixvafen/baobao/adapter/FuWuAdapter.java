/*
 * Lists service categories: each row shows a category name above its own nested vertical list of
 * FuWuTwoBean services. Binding a row builds a fresh FuWuTwoAdapter for the nested RecyclerView,
 * fills it from bean.service, and attaches a click listener that starts WebUrlActivity with the
 * tapped service's title and urls. A tap on the outer row itself goes to this adapter's own item
 * click listener instead.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.WebUrlActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FuWuBean;
import com.ixvafen.baobao.beans.FuWuTwoBean;
import com.ixvafen.baobao.utils.TextUtil;

/**
 * 服务
 */

public class FuWuAdapter extends BaseAdapter<FuWuAdapter.FuWuHolder, FuWuBean> {

    public FuWuAdapter(Context context) {
        super(context);
        // The footer is switched off through the base adapter, so only category rows appear.
        setShowFooter(false);
    }

    @Override
    public FuWuHolder createVH(View view) {
        return new FuWuHolder(view);
    }

    @Override
    public void onBindViewHolder(FuWuHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                FuWuBean bean = mData.get(position);
                if (bean == null) return;
                TextUtil.setText(holder.tv_class, bean.name);
                // A new layout manager and child adapter are created on every bind, so a recycled
                // row drops the previous category's nested list instead of mixing it with the new
                // one.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.recycle_view_fuwu.setLayoutManager(linearLayoutManager);
                final FuWuTwoAdapter needAdapter = new FuWuTwoAdapter(context);
                holder.recycle_view_fuwu.setAdapter(needAdapter);
                // The category's service list becomes the child adapter's data; the extra argument
                // 1 is passed as the base adapter expects.
                needAdapter.addDatas(bean.service, 1);
                // Inside this listener, position is the index within the nested adapter and hides
                // the outer row position, so it indexes needAdapter.mData directly; needAdapter is
                // final so that the listener can capture it.
                needAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // opens the service page in the in-app web view
                        context.startActivity(new Intent(context,WebUrlActivity.class)
                                .putExtra("title",((FuWuTwoBean) needAdapter.mData.get(position)).title)
                                .putExtra("type",7)
                                .putExtra("path",((FuWuTwoBean) needAdapter.mData.get(position)).urls));
                    }
                });
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_fuwu;
    }

    public class FuWuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_class;
        RecyclerView recycle_view_fuwu;

        public FuWuHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This fires for taps on the category row outside the nested list; taps on the nested
            // items are handled by the child adapter's own listener.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
