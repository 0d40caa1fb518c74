/*
 * Lists the comments under a post below a header view, each with its author, time, text, avatar
 * and a nested list of replies. The data index is the adapter position minus one, because the
 * header takes the first row. Each bind builds a fresh inner adapter for the replies. Tapping an
 * avatar opens the author's profile screen with that member's id.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.CommentQuanBean;
import com.ixvafen.baobao.utils.TextUtil;

public class QuanZiDegitalAdapter extends BaseAdapter<QuanZiDegitalAdapter.QuanZiDegitalHolder, CommentQuanBean> {

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quan_comment;
    }

    /**
     * The header view passed in goes to the base adapter, and the footer option is turned off.
     */
    public QuanZiDegitalAdapter(Context context, View view) {
        super(context, view);
        setShowFooter(false);
    }

    @Override
    public QuanZiDegitalHolder createVH(View view) {
        return new QuanZiDegitalHolder(view);
    }

    @Override
    public void onBindViewHolder(QuanZiDegitalHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            // the first row is the header view
            final CommentQuanBean bean = mData.get(position - 1);
            if (bean == null) return;
            TextUtil.setText(holder.tv_name, bean.userName);
            TextUtil.setText(holder.tv_time, bean.addtime);
            TextUtil.setText(holder.tv_content, bean.content);

            // A new layout manager and a new SonAdapter are made on every bind. Replies from the
            // previous bean on a recycled row are therefore replaced rather than mixed in.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.recycle_view.setLayoutManager(layoutManager);
            SonAdapter sonAdapter = new SonAdapter(context);
            holder.recycle_view.setAdapter(sonAdapter);
            // Reply rows get a listener that does nothing when tapped.
            sonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            // A null son list leaves the reply list empty.
            if (bean.son != null) sonAdapter.addDatas(bean.son, 1);

            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen gets the title "个人信息" and the commenter's member id under
                    // the key "fid".
                    context.startActivity(new Intent(context, SelfInfoActivity.class).
                            putExtra("title", "个人信息").putExtra("fid", bean.memberId));
                }
            });
            TextUtil.getImagePath(context, bean.img, holder.iv_head, 1);
        }
    }

    public class QuanZiDegitalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;

        TextView tv_name;

        TextView tv_time;

        TextView tv_content;

        RecyclerView recycle_view;

        public QuanZiDegitalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed on includes the header row, so position 3 here matches data
            // index 2.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }

    }
}
