/*
 * Lists the signed-in user's comments. Each row shows the comment, an optional owner reply, and a
 * summary card of the house it belongs to. onBindViewHolder maps a CommentMyBean and its nested
 * house and son objects onto the holder views. Tapping the avatar opens the profile for the bean's
 * memberId, and tapping the house card opens DetailsActivity with the house id field that matches
 * the comment's type.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

public class MyCommentAdapter extends BaseAdapter<MyCommentAdapter.MyCommentHolder, CommentMyBean> {
    public MyCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyCommentHolder createVH(View v) {
        return new MyCommentHolder(v);
    }

    @Override
    public void onBindViewHolder(MyCommentHolder holder, int position) {
        // Only view type 1 rows are bound; other holder types are not touched.
        switch (holder.getItemViewType()) {
            case 1:
                final CommentMyBean bean = mData.get(position);
                if (bean == null) {
                    return;
                }
                TextUtil.setText(holder.tv_name, bean.userName);
                TextUtil.setText(holder.tv_time, bean.addtime);
                TextUtil.setText(holder.tv_content, bean.content);
                TextUtil.setText(holder.tv_diqu, bean.house.address);
                // The reply line is explicitly hidden or shown so a recycled holder does not keep
                // a previous row's reply.
                if (StringUtil.isEmpty(bean.son.content)) {
                    holder.tv_huifu.setVisibility(View.GONE);
                } else {
                    holder.tv_huifu.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_huifu, "业主回复：" + bean.son.content);
                }
                // The avatar comes from UserUtil.getUser() rather than from the bean, so every row
                // shows the same image as long as that user stays the same.
                TextUtil.getImagePath(context, UserUtil.getUser().img, holder.iv_head, 1);

                // buildtype 0 is labelled as a new house; any other value, including negative
                // ones, falls to the second-hand label.
                if (bean.house.buildtype == 0) {
                    TextUtil.setText(holder.tv_leixing, "新房");
                } else {
                    TextUtil.setText(holder.tv_leixing, "二手房");
                }
                // Joins the counts with unit characters; for example room 3, hall 2 and bath 1
                // become "3室2厅1卫".
                TextUtil.setText(holder.tv_buju, bean.house.room + "室" + bean.house.hall + "厅" + bean.house.bath + "卫");
                TextUtil.setText(holder.tv_xiaoqu, bean.house.village);
                // The price and area get unit suffixes: moneys 120 becomes "120万" and area 89
                // becomes "89m²".
                TextUtil.setText(holder.tv_price, bean.house.moneys + "万");
                TextUtil.setText(holder.tv_area, bean.house.area + "m²");
                TextUtil.setText(holder.tv_diqu, bean.house.addressed);
                TextUtil.setText(holder.tv_gongyu, bean.house.property);
                TextUtil.setText(holder.tv_zhuangxiu, bean.house.fixture);
                TextUtil.getImagePath(context, bean.house.img, holder.iv_image, 2);

                holder.iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", bean.memberId));
                    }
                });

                holder.ll_house.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment type chooses both the type extra and which id field is sent
                        // as houseId: 1 uses buildId, 2 uses buyId, 3 uses rentId and 4 uses
                        // needId. Any other type makes the tap do nothing.
                        if (bean.type==1) {
                            context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 1).putExtra("houseId", bean.buildId));
                        } else if (bean.type==2) {
                            context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 2).putExtra("houseId", bean.buyId));
                        } else if (bean.type==3) {
                            context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 3).putExtra("houseId", bean.rentId));
                        } else if (bean.type==4) {
                            context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 4).putExtra("houseId", bean.needId));
                        }
                    }
                });

                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_comment;
    }

    /**
     * The row views are filled by ButterKnife.bind in the constructor. A tap anywhere else on the
     * row goes to the adapter's shared item listener.
     */
    public class MyCommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_image)
        ImageView iv_image;
        @Bind(R.id.tv_leixing)
        TextView tv_leixing;
        @Bind(R.id.tv_huifu)
        TextView tv_huifu;
        @Bind(R.id.tv_xiaoqu)
        TextView tv_xiaoqu;
        @Bind(R.id.tv_buju)
        TextView tv_buju;
        @Bind(R.id.tv_area)
        TextView tv_area;
        @Bind(R.id.tv_gongyu)
        TextView tv_gongyu;
        @Bind(R.id.tv_zhuangxiu)
        TextView tv_zhuangxiu;
        @Bind(R.id.tv_diqu)
        TextView tv_diqu;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.iv_head)
        ImageView iv_head;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.ll_house)
        LinearLayout ll_house;

        public MyCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed may be NO_POSITION (-1) when the row has already left the
            // adapter.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }

    }
}
