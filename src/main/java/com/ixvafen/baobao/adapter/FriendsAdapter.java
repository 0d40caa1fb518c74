/*
 * Binds the same letter-sectioned friend list as FriendAdapter, with two differences the code
 * shows. Adapter positions index mData directly, and getPositionForSection scans every index below
 * getItemCount(). Each onBindViewHolder call first normalises names, sets topc and sorts mData in
 * place. Only after that does it bind the row and decide whether it shows a letter header.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.widget.PinyinFriendComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;

public class FriendsAdapter extends BaseAdapter<FriendsAdapter.FriendsHolder, FriendBean> {
    public FriendsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public FriendsHolder createVH(View rootView) {
        return new FriendsHolder(rootView);
    }

    @Override
    public void onBindViewHolder(FriendsHolder holder, final int position) {
        PinyinFriendComparator pinyinFriendComparator = new PinyinFriendComparator();
        CharacterParser characterParser = CharacterParser.getInstance();
        // An empty userName is overwritten in mData itself with a placeholder, so the row shows
        // the placeholder and the placeholder also decides the sort letter.
        for (FriendBean friendBean : mData) {
            if (StringUtil.isEmpty(friendBean.userName))
                friendBean.userName = "未设置";
            // topc gets the upper-cased first character of the spelling, e.g. "L" for a spelling
            // starting with "l". It gets "#" when that character is not A to Z.
            if (characterParser.getSelling(friendBean.userName).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                friendBean.topc = characterParser.getSelling(friendBean.userName).substring(0, 1).toUpperCase();
            } else {
                friendBean.topc = "#";
            }
        }
        // mData is sorted in place on every bind, so position and the header lookups below refer
        // to the sorted order.
        Collections.sort(mData, pinyinFriendComparator);

        if (holder.getItemViewType() == 1) {
            final FriendBean item = mData.get(position);
            if (item == null)
                return;
            // The header appears only on the first index whose topc starts with this row's
            // character. For example, topc values #, #, M put a "#" header on index 0 and an "M"
            // header on index 2.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.tv_index.setVisibility(View.VISIBLE);
                holder.tv_index.setText(item.topc);
            } else {
                holder.tv_index.setVisibility(View.GONE);
            }
            TextUtil.setText(holder.tv_name, item.userName);
            TextUtil.getImagePath(context, item.img, holder.iv_avatar, 6);
            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", item.userName).putExtra("fid", item.memberId));
                }
            });
        }
    }

    /**
     * Returns topc's first character as an int code, e.g. 77 for "M".
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).topc.charAt(0);
    }

    /**
     * Returns the lowest index whose upper-cased topc starts with section, or -1 when none does.
     * It is a linear scan that logs each checked entry.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).topc.toUpperCase();
            char firstChar = sortStr.charAt(0);
            Log.e("TAG", "firstChar=" + firstChar);
            if (firstChar == section) {
                Log.e("TAG", "走了这里");
                return i;
            }
        }
        return -1;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friend;
    }

    /**
     * Holds one friend row's views. A tap on the root view is forwarded with getAdapterPosition
     * read at tap time, and only when a listener is set.
     */
    public class FriendsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_index)
        TextView tv_index;
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Bind(R.id.tv_name)
        TextView tv_name;

        public FriendsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
