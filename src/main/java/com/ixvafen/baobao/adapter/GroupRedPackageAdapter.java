/*
 * Lists the claims on a group red packet below a header view supplied by the caller. Each row
 * shows the claimer's name, the time of day of the claim, the amount with the 元 suffix, an avatar
 * and, when bean.best is non-zero, a best-claim marker. Because the header occupies adapter
 * position 0, bind reads mData at position - 1. Row taps go to the shared item click listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.utils.TextUtil;

/**
 * 群红包
 */
public class GroupRedPackageAdapter extends BaseAdapter<GroupRedPackageAdapter.GroupRedPackageHolder, RedPackageBean> {

    public GroupRedPackageAdapter(Context context, View headerView) {
        // The header view is handed to the base adapter, which shows it at position 0.
        super(context, headerView);
        setShowFooter(false);
    }

    @Override
    public GroupRedPackageHolder createVH(View view) {
        return new GroupRedPackageHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupRedPackageHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // position 0 is the header view
                RedPackageBean bean = mData.get(position - 1);
                if (bean == null) return;
                TextUtil.setText(holder.tv_name, bean.userName);
                // substring(11) keeps everything after the first eleven characters; for a
                // timestamp in the form yyyy-MM-dd HH:mm:ss this drops the date and the space,
                // leaving HH:mm:ss. An addtime shorter than eleven characters throws here.
                TextUtil.setText(holder.tv_time, bean.addtime.substring(11));
                // For bean.num equal to 5, the row shows 5元.
                TextUtil.setText(holder.tv_money, bean.num + "元");
                TextUtil.getImagePath(context, bean.img, holder.iv_head, 2);
                // best equal to 0 hides the marker, and any other value shows it; both branches
                // are needed because holders are recycled.
                if (bean.best == 0) {
                    holder.ll_zuijia.setVisibility(View.GONE);
                } else {
                    holder.ll_zuijia.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group_red_package;
    }

    public class GroupRedPackageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;
        TextView tv_money;
        TextView tv_time;
        TextView tv_num;
        ImageView iv_head;
        LinearLayout ll_zuijia;

        public GroupRedPackageHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The reported position counts the header row, so a listener that looks up mData
                // must subtract one, as bind does.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
