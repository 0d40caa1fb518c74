/*
 * Shows FriendBean rows with a selection icon, a name and an avatar. A tap on a row's icon leaves
 * exactly one item selected. Tapping clears isSelected on every item, marks the tapped one and
 * calls notifyDataSetChanged, which redraws every visible icon from the flags. The footer is
 * turned off in the constructor, and taps on the rest of the row go to the base adapter's
 * item-click listener.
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
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.TextUtil;

public class SelectAdapter extends BaseAdapter<SelectAdapter.SelectHolder, FriendBean> {

    public SelectAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final FriendBean path = mData.get(position);
                if (path == null)
                    return;
                // The icon is drawn from the item's flag on every bind, so the full refresh after
                // a tap is what updates the other rows.
                if (path.isSelected)
                    holder. iv_select.setImageResource(R.mipmap.xuanzhong);
                else
                    holder. iv_select.setImageResource(R.mipmap.weixuanzhong);
                holder. iv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with three items and the second selected, tapping the third
                        // sets all three to false and then the third to true. The full refresh
                        // then redraws both changed icons.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).isSelected = false;
                        }
                        path.isSelected = true;
                        notifyDataSetChanged();
                    }
                });
                TextUtil.setText(holder.tv_name, path.userName);
                TextUtil.getImagePath(context, path.img, holder.iv_head, 6);
                break;
        }

    }

    @Override
    public SelectHolder createVH(View itemView) {
        return new SelectHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }

    /**
     * Holds the row's views, which ButterKnife binds in the constructor, and forwards whole-row
     * taps with the current adapter position to mOnItemClickListener when one is set.
     */
    public class SelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_select;
        ImageView iv_head;
        TextView tv_name;

        public SelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
