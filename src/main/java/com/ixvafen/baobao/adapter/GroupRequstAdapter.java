/*
 * Shows pending requests to join a group and lets the user accept or refuse each one. BaseAdapter
 * inflates the row layout and builds holders through createVH. onBindViewHolder fills the avatar
 * and name from the GroupRequstBean at that index. It wires three click handlers: agree and refuse
 * pass the request's join id to the shared GroupRequestPresenter, and the avatar opens a profile
 * screen. Clicking the row itself goes to the base adapter's item listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.GroupRequstBean;
import com.ixvafen.baobao.presenter.GroupRequestPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class GroupRequstAdapter extends BaseAdapter<GroupRequstAdapter.GroupRequstHolder, GroupRequstBean> {

    /**
     * Receives every agree and refuse action from every row. It is set once in the constructor.
     */
    public GroupRequestPresenter groupRequestPresenter;

    public GroupRequstAdapter(Context context, GroupRequestPresenter groupRequestPresenter) {
        super(context);
        this.groupRequestPresenter = groupRequestPresenter;
    }

    @Override
    public GroupRequstHolder createVH(View v) {
        return new GroupRequstHolder(v);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_requset;
    }

    @Override
    public void onBindViewHolder(final GroupRequstHolder holder, int position) {
        // Only view type 1 is filled from mData; rows of any other type are left as inflated.
        if (holder.getItemViewType() == 1) {
            // The adapter position indexes mData directly, because this adapter has no header row
            // to skip.
            final GroupRequstBean bean = mData.get(position);
            if (null == bean)
                return;
            TextUtil.getImagePath(context, bean.img, holder.iv_head, 1);
            TextUtil.setText(holder.tv_name, bean.userName);

            holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric join id is turned into a String by concatenating it with an
                    // empty string.
                    groupRequestPresenter.agreequn(holder.tv_agree, bean.joinId + "");
                }
            });

            holder.tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupRequestPresenter.refusequn(holder.tv_agree, bean.joinId + "");
                }
            });

            //头像
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen gets the requester's name under "title" and their member
                    // id under "fid".
                    context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", bean.userName).putExtra("fid", bean.memberId));
                }
            });

        }
    }

    /**
     * An inner class, so onClick can read the enclosing adapter's mOnItemClickListener.
     */
    public class GroupRequstHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;
        TextView tv_name;
        TextView tv_no;
        TextView tv_agree;
        TextView tv_over;

        public GroupRequstHolder(View itemView) {
            super(itemView);
            // This fills iv_head, tv_name, tv_no, tv_agree and tv_over through the matching
            // generated ViewBinder.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position at click time, not the position
            // it had when bound.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
