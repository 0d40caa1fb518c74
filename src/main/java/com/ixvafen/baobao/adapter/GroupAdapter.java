/*
 * Shows a list of groups, each row holding the group's name and its logo image. The base adapter
 * inflates ui_item_group, and createVH wraps it in a GroupHolder, whose constructor binds the
 * views and registers the row as its own click handler. onBindViewHolder copies name and logo from
 * the GroupBean at the same position.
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
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.utils.TextUtil;

public class GroupAdapter extends BaseAdapter<GroupAdapter.GroupHolder, GroupBean> {

    public GroupAdapter(Context context) {
        super(context);
        // The footer is switched off, so the list holds only group rows.
        setShowFooter(false);
    }

    @Override
    public GroupHolder createVH(View view) {
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                GroupBean bean = mData.get(position);
                // A null entry leaves the recycled row's old name and image in place.
                if (bean == null) return;
                TextUtil.setText(holder.tv_name, bean.name);
                // The logo is loaded from bean.logo into iv_head through TextUtil, with 6 passed
                // as its last argument.
                TextUtil.getImagePath(context, bean.logo, holder.iv_head, 6);
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group;
    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;
        TextView tv_name;

        public GroupHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click is only passed on when a listener has been set; the index comes from
            // getAdapterPosition at the moment of the tap.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
