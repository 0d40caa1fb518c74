/*
 * Lists FriendBean search results with an avatar, a name and an add-friend button, and hands add
 * requests to the SearchFriendPresenter given at construction. Rows of view type 1 are filled from
 * mData. The button shows only for status 0; tapping it sends the result's memberId and a greeting
 * to addfriend. Tapping the avatar opens SelfInfoActivity for that member, and taps elsewhere on
 * the row go to the base adapter's item-click listener.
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
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.SearchFriendPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

public class SearchFriendAdapter extends BaseAdapter<SearchFriendAdapter.SearchFriendHolder, FriendBean> {
    public SearchFriendPresenter searchFriendPresenter;

    public SearchFriendAdapter(Context context, SearchFriendPresenter searchFriendPresenter) {
        super(context);
        this.searchFriendPresenter=searchFriendPresenter;
        // Turns the base adapter's footer off for this list.
        setShowFooter(false);
    }

    @Override
    public SearchFriendHolder createVH(View itemView) {
        return new SearchFriendHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchFriendHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final FriendBean nb = mData.get(position);
                if (nb == null)
                    return;
                TextUtil.setText(holder.tv_name,nb.userName);
                // The label is set on every bind, so any text the button held for an earlier item
                // does not carry over to a recycled row.
                TextUtil.setText(holder.tv_cancle, "添加好友");
                if (nb.status==0)
                holder.tv_cancle.setVisibility(View.VISIBLE);
                else
                    holder.tv_cancle.setVisibility(View.GONE);
                TextUtil.getImagePath(context, nb.img, holder. iv_head, 1);
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The greeting is "我是" followed by the logged-in user's userName. It is
                        // sent along with the button view and the target memberId.
                        searchFriendPresenter.addfriend(holder.tv_cancle,nb.memberId,"我是"+ UserUtil.getUser().userName);
                    }
                });
                holder.iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes a "title" extra and the member's id as "fid".
                        context.startActivity(new Intent(context,SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", nb.memberId));
                    }
                });
                break;
        }

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_follow;
    }

    /**
     * Binds the row's views with ButterKnife, then registers itself as the row's click listener so
     * whole-row taps reach mOnItemClickListener.
     */
    public class SearchFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_cancle;

        public SearchFriendHolder(View view) {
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
