/*
 * Shows a friend list sorted by the first letter of each name's spelling, with a letter header
 * above the first friend of each letter. Every onBindViewHolder call first walks all of mData. It
 * puts a placeholder into empty names, stores each friend's initial letter or "#" in topc, and
 * sorts mData in place with PinyinFriendComparator. Only then does it bind the row, reading it
 * from mData one place before its adapter position. getSectionForPosition and
 * getPositionForSection compare topc characters to decide whether a row opens a new letter.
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

public class FriendAdapter extends BaseAdapter<FriendAdapter.FriendHolder, FriendBean> {
    public FriendAdapter(Context context, View loadview) {
        super(context, loadview);
        setShowFooter(false);
    }

    @Override
    public FriendHolder createVH(View rootView) {
        return new FriendHolder(rootView);
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, final int position) {
        // Because the whole list is rewritten and resorted on each bind, topc is filled before
        // this row or the header check reads it.
        PinyinFriendComparator pinyinFriendComparator = new PinyinFriendComparator();
        CharacterParser characterParser = CharacterParser.getInstance();
        for (FriendBean friendBean : mData) {
            if (StringUtil.isEmpty(friendBean.userName))
                friendBean.userName = "未设置";
            // topc is the upper-cased first character of the name's spelling when that character
            // is a letter A to Z, so a spelling starting with "w" gives "W". A digit or symbol
            // gives "#".
            if (characterParser.getSelling(friendBean.userName).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                friendBean.topc = characterParser.getSelling(friendBean.userName).substring(0, 1).toUpperCase();
            } else {
                friendBean.topc = "#";
            }
        }
        Collections.sort(mData, pinyinFriendComparator);

        if (holder.getItemViewType() == 1) {
            // adapter rows are offset by one from the data list
            final int index = position - 1;
            final FriendBean item = mData.get(index);
            if (item == null)
                return;
            // The header shows only when this index is the first in mData whose topc starts with
            // the same character. With sorted topc values A, A, B, indexes 0 and 2 show headers
            // and index 1 hides its header.
            if (index == getPositionForSection(getSectionForPosition(index))) {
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
     * Returns topc's first character as an int code, e.g. 65 for "A"; getPositionForSection
     * compares against this code.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).topc.charAt(0);
    }

    /**
     * Linear scan for the lowest index whose upper-cased topc starts with section, checking
     * indexes below getItemCount() - 1. It logs each checked entry and returns -1 when none
     * matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount() - 1; i++) {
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
     * Holds one friend row's letter header, avatar and name. Root-view taps go to the inherited
     * item click listener with the current adapter position.
     */
    public class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_index)
        TextView tv_index;
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Bind(R.id.tv_name)
        TextView tv_name;

        public FriendHolder(View view) {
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
