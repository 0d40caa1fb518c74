/*
 * Lists friends, each with a selection toggle, to pick group members or administrators depending
 * on type. The selection state lives on each FriendBean's isSelected flag inside mData. Tapping a
 * row's select icon counts the current selections and flips the flag if the cap allows it. It then
 * redraws the whole list and sends a local broadcast. Type 0 caps selections at 100 and broadcasts
 * CREAREGROUP; any other type caps them at 10 and broadcasts GROUPVIP.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

public class CreateGroupAdapter extends BaseAdapter<CreateGroupAdapter.CreateGroupHolder, FriendBean> {
    /**
     * Sets the selection cap and the broadcast action: 0 means 100 and CREAREGROUP, any other
     * value means 10 and GROUPVIP.
     */
    public int type = 0;

    public CreateGroupAdapter(Context context, int type) {
        super(context);
        this.type = type;
        setShowFooter(false);
    }

    @Override
    public CreateGroupHolder createVH(View view) {
        return new CreateGroupHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }

    public class CreateGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_select;
        ImageView iv_head;
        TextView tv_name;

        public CreateGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(CreateGroupHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final FriendBean friend = mData.get(position);
            if (friend == null) {
                return;
            }
            // Both branches set an image because holders are recycled, so the icon always matches
            // isSelected at bind time.
            if (friend.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            }
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is taken before toggling. Example with type 0: at 99 selected, any
                    // tap is allowed, so an unselected friend brings the total to 100. At 100,
                    // tapping a selected friend deselects it to 99, while tapping an unselected
                    // one only shows the limit toast. The same holds with 10 for other types.
                    int count = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelected) {
                            count++;
                        }
                    }
                    if (type == 0){
                        if (count < 100){
                            friend.isSelected = !friend.isSelected;
                            // notifyDataSetChanged rebinds every row, which redraws this icon from
                            // the new flag.
                            notifyDataSetChanged();
                            Intent intent = new Intent("android.intent.action.CREAREGROUP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }else{
                            if (friend.isSelected){
                                friend.isSelected = !friend.isSelected;
                                notifyDataSetChanged();
                                Intent intent = new Intent("android.intent.action.CREAREGROUP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }else {
                                ToolsUtils.toast(context, "最多选择100人");
                            }
                        }
                    }else{
                        if (count < 10){
                            friend.isSelected = !friend.isSelected;
                            notifyDataSetChanged();
                            Intent intent = new Intent("android.intent.action.GROUPVIP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }else{
                            if (friend.isSelected){
                                friend.isSelected = !friend.isSelected;
                                notifyDataSetChanged();
                                Intent intent = new Intent("android.intent.action.GROUPVIP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }else{
                                ToolsUtils.toast(context, "最多设置10个管理员");
                            }
                        }
                    }
                }
            });

            TextUtil.setText(holder.tv_name, friend.userName);
            TextUtil.getImagePath(context, friend.img, holder.iv_head, 6);
        }
    }
}
