/*
 * Lists group members with a button that mutes or unmutes each one. The button's look follows each
 * FriendBean's talk value. A tap flips that value on the bean, restyles the button at once and
 * asks the shared JinPresenter to apply the change for the member id. Because the new state is
 * written back to the bean, a later rebind of the same row shows the updated style. Row clicks
 * still go to the base adapter's item listener.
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
import com.ixvafen.baobao.presenter.JinPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class JinAdapter extends BaseAdapter<JinAdapter.JinHolder, FriendBean> {

    /**
     * One presenter handles mute and unmute requests for every row.
     */
    public JinPresenter jinPresenter;

    public JinAdapter(Context context, JinPresenter jinPresenter) {
        super(context);
        this.jinPresenter = jinPresenter;
    }

    @Override
    public JinHolder createVH(View v) {
        return new JinHolder(v);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_jinyan;
    }

    @Override
    public void onBindViewHolder(final JinHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final FriendBean bean = mData.get(position);
            if (null == bean)
                return;
            TextUtil.setText(holder.tv_name, bean.nickName);
            TextUtil.getImagePath(context, bean.img, holder.iv_head, 6);
            // Both states set colour and background, so a recycled holder never keeps the previous
            // member's style.
            if (bean.talk == 0) {//0 没禁言 1 禁言
                holder.tv_jin.setTextColor(context.getResources().getColor(R.color.theme_hint));
                holder.tv_jin.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
            } else {
                holder.tv_jin.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_jin.setBackgroundResource(R.drawable.radius_solid_color5);
            }
            // The listener is replaced on every bind and holds this row's bean, so a tap always
            // acts on the member currently shown.
            holder.tv_jin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is read at tap time, not at bind time. If talk is 0, the tap sets
                    // it to 1, turns the button white on the color5 background and calls jinyan
                    // with the member id.
                    if (bean.talk == 0) {
                        bean.talk = 1;
                        holder.tv_jin.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_jin.setBackgroundResource(R.drawable.radius_solid_color5);
                        jinPresenter.jinyan(holder.tv_jin, bean.memberId + "");
                    } else {
                        bean.talk = 0;
                        holder.tv_jin.setTextColor(context.getResources().getColor(R.color.theme_hint));
                        holder.tv_jin.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                        jinPresenter.deljinyan(holder.tv_jin, bean.memberId + "");
                    }
                }
            });


        }
    }

    public class JinHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_jin;

        public JinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }


}
