/*
 * Lists FriendBean entries with a head image, a name and a selection marker that toggles when
 * tapped; selecting one bean clears every other bean's selection. Selection state lives on the
 * beans in mData rather than in the holders, so recycled rows redraw their marker from isSelected
 * on every bind. Taps elsewhere on the row go to the inherited item click listener with the
 * adapter position.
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

public class ZhuanAdapter extends BaseAdapter<ZhuanAdapter.ZhuanHolder,FriendBean>{

    public ZhuanAdapter(Context context){
        super(context);
        setShowFooter(false);
    }


    @Override
    public void onBindViewHolder(final ZhuanHolder holder, final int position){
        if (holder.getItemViewType() == 1){
            final FriendBean bean = mData.get(position);
            if (bean == null)
                return;
            // The marker icon is set again on every bind because holders are reused for different
            // beans.
            if (bean.isSelected){
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            }else{
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            }
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.isSelected = !bean.isSelected;
                    if (bean.isSelected){
                        // Selecting clears isSelected on every other bean by index, using the
                        // position captured when this row was bound.
                        for (int i = 0; i < mData.size(); i++) {
                            if (i != position){
                                mData.get(i).isSelected = false;
                            }
                        }
                        holder.iv_select.setImageResource(R.mipmap.xuanzhong);
                    }else{
                        holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
                    }
                    // Redraws all rows so the marker on a previously selected bean switches off.
                    ZhuanAdapter.this.notifyDataSetChanged();
                }
            });
            TextUtil.setText(holder.tv_name,bean.userName);
            TextUtil.getImagePath(context, bean.img, holder.iv_head,6);
        }
    }

    @Override
    public ZhuanHolder createVH(View view) {
        return new ZhuanHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yaoqing;
    }

    public class ZhuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_select;

        ImageView iv_head;

        TextView tv_name;

        public ZhuanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the whole row go to the item listener, while the marker has its own listener
            // set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
