/*
 * Lists group members, with an avatar and a user name in each row. It builds on BaseAdapterTwo,
 * which inflates the layout given by provideItemLayoutId and creates holders through createVH. The
 * footer is switched on in the constructor. Only data rows of view type 1 are filled from mData.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapterTwo;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.TextUtil;

public class GroupUserAdapter extends BaseAdapterTwo<GroupUserAdapter.GroupUserHolder,FriendBean> {


    public GroupUserAdapter(Context context) {
        super(context);
        // Switches on the footer row. Because it is not type 1, onBindViewHolder skips it.
        setShowFooter(true);
    }

    @Override
    public GroupUserHolder createVH(View v) {
        return new GroupUserHolder(v);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group_people;
    }

    @Override
    public void onBindViewHolder(GroupUserHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // The position is used as a direct index into mData; no header offset is applied here.
            FriendBean bean=mData.get(position);
            if (null==bean)
                return;
            TextUtil.setText(holder.tv_name,bean.userName);
            // The last argument, 6, is passed unchanged to TextUtil.getImagePath together with the
            // image path.
            TextUtil.getImagePath(context,bean.img,holder.iv_head,6);


        }
    }
    public class GroupUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iv_head;
        TextView tv_name;
        public GroupUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row clicks report the position at click time to the base adapter's listener, if one
            // is set.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
