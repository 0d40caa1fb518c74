/*
 * Binds QualityBean rows into a RecyclerView with one item layout, and chooses labels and
 * visibility from the type fixed at construction. createVH wraps each inflated row in a
 * XiaoQuMapHolder. ButterKnife fills the holder's views, and the holder forwards a row click to
 * the shared item listener with the adapter position. onBindViewHolder reads mData at the
 * position, writes text through TextUtil and then loads the bean image into iv_image.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.utils.TextUtil;

public class XiaoQuMapAdapter extends BaseAdapter<XiaoQuMapAdapter.XiaoQuMapHolder, QualityBean> {
    //根据 type 1~4 显示不同内容
    public int type;

    public XiaoQuMapAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public XiaoQuMapHolder createVH(View itemView) {
        return new XiaoQuMapHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final XiaoQuMapHolder holder, final int position) {
        // Only rows of view type 1 carry a bean. Rows of any other view type are left untouched.
        if (holder.getItemViewType() == 1) {
            final QualityBean bean = mData.get(position);
            // A null entry returns before any view is touched, so a recycled row keeps the content
            // of its previous bean.
            if (bean == null) {
                return;
            }
            //classify为2或3时显示播放图标
            if (bean.classify == 2 || bean.classify == 3) {
                // Both branches set visibility because holders are reused. Setting only VISIBLE
                // would leave the play icon on a later row whose classify is not 2 or 3.
                holder.iv_play.setVisibility(View.VISIBLE);
            }else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // Type 1 adds fixed suffixes and builds the layout text from the room, hall and bath
            // counts. For example, room 3, hall 2 and bath 1 give 3室2厅1卫, and an area of 89
            // becomes 89m².
            if (type == 1) {
                holder.tv_leixing.setVisibility(View.VISIBLE);
                // buildtype 0 picks the first label, and every other value picks the second.
                if (bean.buildtype == 0) {
                    TextUtil.setText(holder.tv_leixing, "新房");
                }else {
                    TextUtil.setText(holder.tv_leixing, "二手房");
                }
                holder.view_line.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                TextUtil.setText(holder.tv_price, bean.moneys + "万");
                TextUtil.setText(holder.tv_buju, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                TextUtil.setText(holder.tv_area, bean.area + "m²");
                holder.ll_postion.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // Types 2 and 4 show villageId, moneys, type and area without suffixes. They set
                // ll_postion to INVISIBLE, so it still keeps its space in the row.
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                holder.view_line.setVisibility(View.GONE);
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.type);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            } else if (type == 3) {
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                TextUtil.setText(holder.tv_leixing, bean.renttype);
                holder.view_line.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_price, bean.moneys + "元/月");
                TextUtil.setText(holder.tv_buju, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                holder.ll_postion.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_area, bean.area + "m²");
            } else if (type == 4) {
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                TextUtil.setText(holder.tv_leixing, bean.needtype);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.type);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            }
            // These three texts and the image are set for every type, after the type-specific
            // block.
            TextUtil.setText(holder.tv_diqu, bean.addressed);
            TextUtil.setText(holder.tv_gongyu, bean.property);
            TextUtil.setText(holder.tv_zhuangxiu, bean.fixture);
            TextUtil.getImagePath(context, bean.img, holder.iv_image,  2);
        }

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quality;
    }

    /**
     * The fields are package-private, so the binder class in this package can assign them
     * directly.
     */
    public class XiaoQuMapHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        ImageView iv_play;
        TextView tv_leixing;
        TextView tv_xiaoqu;
        TextView tv_buju;
        TextView tv_area;
        TextView tv_gongyu;
        TextView tv_zhuangxiu;
        TextView tv_diqu;
        TextView tv_price;
        LinearLayout ll_postion;
        View view_line;

        public XiaoQuMapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the listener receives the row's current
            // position rather than the position it had when bound. Without a listener the click is
            // ignored.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
