/*
 * Prepares contact rows for an alphabetical index. addDatas gives each FriendBean a one-letter
 * topc from the spelling of its name, sorts the list, then hands it to the base adapter.
 * getPositionForSection lets an index bar jump to a letter, and onBindViewHolder uses the same
 * lookup to show the letter only on the first row that carries it.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.widget.PinyinFriendComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;
import java.util.List;

/**
 * 通讯录好友：手机联系人的每个号码一行，按姓名首字母（A–Z，其余为#）排序，每组首行显示字母。
 */
public class FriendsContactsAdapter extends BaseAdapter<FriendsContactsAdapter.FriendsContactsHolder, FriendBean> {

    public FriendsContactsAdapter(Context context) {
        super(context);
        // The footer is off from the start, so only contact rows are shown.
        setShowFooter(false);
    }

    /**
     * 添加数据前给每个联系人算出首字母并排序
     */
    @Override
    public void addDatas(List<FriendBean> list, int type) {
        CharacterParser characterParser = CharacterParser.getInstance();
        for (FriendBean bean : list) {
            String selling = StringUtil.isEmpty(bean.userName) ? "" : characterParser.getSelling(bean.userName);
            // Example: a spelling "zhangsan" gives "Z"; one starting with "1" gives "1", which the
            // check below turns into "#".
            String letter = selling.isEmpty() ? "#" : selling.substring(0, 1).toUpperCase();
            bean.topc = letter.matches("[A-Z]") ? letter : "#";
        }
        // Sorted before the base adapter stores it, so adapter positions follow the sorted order.
        Collections.sort(list, new PinyinFriendComparator());
        super.addDatas(list, type);
    }

    /**
     * 字母第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(char section) {
        // Linear scan from the top, so the first match wins; with no header, positions in mData
        // equal adapter positions.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).topc.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public FriendsContactsHolder createVH(View view) {
        return new FriendsContactsHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friends_contacts;
    }

    @Override
    public void onBindViewHolder(FriendsContactsHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            FriendBean bean = mData.get(position);
            // The letter shows once per group only if equal letters sit next to each other after
            // sorting; this runs a full scan for every bound row.
            if (position == getPositionForSection(bean.topc.charAt(0))) {
                holder.tv_index.setVisibility(View.VISIBLE);
                holder.tv_index.setText(bean.topc);
            } else {
                holder.tv_index.setVisibility(View.GONE);
            }
            TextUtil.setText(holder.tv_name, bean.userName);
            TextUtil.setText(holder.tv_phone, bean.Phone);
        }
    }

    public class FriendsContactsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_index;
        TextView tv_name;
        TextView tv_phone;

        public FriendsContactsHolder(View itemView) {
            super(itemView);
            tv_index = (TextView) itemView.findViewById(R.id.tv_index);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is passed as is, so it can be RecyclerView.NO_POSITION while
                // the row is being removed.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
