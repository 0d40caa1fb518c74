/*
 * Shows a RecyclerView list of comments, each on a house listing. A row carries the commenter, the
 * comment text, either a reply prompt or a reply line, and a summary card of the house.
 * BaseAdapter supplies context, mData, mOnItemClickListener and the view types. This class gives
 * it the row layout and the holder factory, and onBindViewHolder fills each row from a
 * CommentMyBean. Taps go four ways: the row goes to the item listener, the reply prompt sends a
 * local broadcast, the avatar opens SelfInfoActivity, and the house card opens DetailsActivity.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

/**
 *    评论Adapter
 */
public class CommentMyAdapter extends BaseAdapter<CommentMyAdapter.CommentMyHolder,CommentMyBean> {
    public CommentMyAdapter(Context context) {
        super(context);
    }

    @Override
    public CommentMyHolder createVH(View view) {
        return new CommentMyHolder(view);
    }

    /**
     * The layout must contain every id that CommentMyHolder binds, otherwise those fields stay
     * null.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_comment_my;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor. A tap anywhere on
     * the row is passed to the adapter's item listener.
     */
    public class CommentMyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_leixing;
        TextView tv_huifu;
        TextView tv_xiaoqu;
        TextView tv_buju;
        TextView tv_area;
        TextView tv_gongyu;
        TextView tv_zhuangxiu;
        TextView tv_diqu;
        TextView tv_price;
        TextView tv_hui;
        ImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        LinearLayout ll_house;
        RecyclerView recycle_view_comment;
        public CommentMyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition is read at click time, not captured at bind. The reported position
         * therefore follows later inserts and removals, and it can be RecyclerView.NO_POSITION
         * (-1) while a layout is pending.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(CommentMyHolder holder, final int position) {
        // Rows of any view type other than 1 are left as they are.
        if (holder.getItemViewType() == 1) {
            final CommentMyBean bean = mData.get(position);
            // A null entry leaves the recycled views showing whatever the previous row bound into
            // them.
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, bean.userName);
            TextUtil.setText(holder.tv_time, bean.addtime);
            TextUtil.setText(holder.tv_content, bean.content);
            TextUtil.setText(holder.tv_diqu, bean.house.address);
            // When bean.son.content is empty, tv_hui is shown and tv_huifu is hidden; otherwise it
            // is the reverse. Both branches set both views because holders are recycled. Example:
            // with UserUtil.getUser().userName A, bean.userName B and reply ok, tv_huifu reads "A
            // 回复 B:ok".
            if (StringUtil.isEmpty(bean.son.content)){
                holder.tv_hui.setVisibility(View.VISIBLE);
                holder.tv_huifu.setVisibility(View.GONE);
            } else {
                holder.tv_hui.setVisibility(View.GONE);
                holder.tv_huifu.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_huifu, UserUtil.getUser().userName + " 回复 " + bean.userName + ":" + bean.son.content);
            }
            TextUtil.getImagePath(context, bean.img, holder.iv_head, 1);

            // bean.type sets the price unit and the layout text. Types 1 and 3 build the layout
            // from counts, so room 3, hall 2, bath 1 gives "3室2厅1卫". Types 2 and 4 show house.type
            // as it is. Types 1 and 2 price in 万, and 3 and 4 in 元/月. Only type 1 shows
            // tv_leixing: 新房 for buildtype 0, 二手房 otherwise. Any other type leaves tv_price,
            // tv_buju and tv_leixing as the recycled row had them.
            if (bean.type == 1) {
                holder.tv_leixing.setVisibility(View.VISIBLE);
                if (bean.house.buildtype == 0) {
                    TextUtil.setText(holder.tv_leixing, "新房");
                } else {
                    TextUtil.setText(holder.tv_leixing, "二手房");
                }
                TextUtil.setText(holder.tv_price, bean.house.moneys + "万");
                TextUtil.setText(holder.tv_buju, bean.house.room + "室" + bean.house.hall + "厅" + bean.house.bath + "卫");
            } else if (bean.type == 2) {
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.house.moneys + "万");
                TextUtil.setText(holder.tv_buju, bean.house.type);
            } else if (bean.type == 3) {
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.house.moneys + "元/月");
                TextUtil.setText(holder.tv_buju, bean.house.room + "室" + bean.house.hall + "厅" + bean.house.bath + "卫");
            } else if (bean.type == 4) {
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.house.moneys + "元/月");
                TextUtil.setText(holder.tv_buju, bean.house.type);
            }
            TextUtil.setText(holder.tv_xiaoqu, bean.house.village);
            TextUtil.setText(holder.tv_area, bean.house.area + "m²");
            // This replaces the house.address text set on tv_diqu earlier, so the row ends up
            // showing house.addressed.
            TextUtil.setText(holder.tv_diqu, bean.house.addressed);
            TextUtil.setText(holder.tv_gongyu, bean.house.property);
            TextUtil.setText(holder.tv_zhuangxiu, bean.house.fixture);
            TextUtil.getImagePath(context, bean.house.img, holder.iv_image, 2);

            // Listeners are set again on every bind so that each one captures this row's bean;
            // otherwise a recycled holder would act on the bean it showed before. The receiver for
            // android.intent.action.HUIFU gets the comment id as fid.
            holder.tv_hui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.intent.action.HUIFU");
                    intent.putExtra("fid", bean.commentId);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //个人信息
                    context.startActivity(new Intent(context, SelfInfoActivity.class)
                            .putExtra("title", "个人信息")
                            .putExtra("fid", bean.memberId));
                }
            });
            // Opens DetailsActivity with the type and the id field that goes with it: buildId for
            // 1, buyId for 2, rentId for 3, needId for 4. Any other type does nothing.
            holder.ll_house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.type == 1){
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 1).putExtra("houseId", bean.buildId));
                    }else if (bean.type == 2) {
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 2).putExtra("houseId", bean.buyId));
                    } else if (bean.type == 3) {
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 3).putExtra("houseId", bean.rentId));
                    } else if (bean.type == 4) {
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 4).putExtra("houseId", bean.needId));
                    }
                }
            });

        }
    }
}
