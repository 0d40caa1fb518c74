/*
 * Fills each property-listing row from a QualityBean, with two integers fixed at construction
 * choosing what a row shows. type picks one of four listing layouts, which decides the bean fields
 * that go into each text view and the units added to them. types decides whether the selection
 * icon, the listing status and the posting time appear. Tapping the selection icon flips isSelect
 * on the bean itself, so the choice survives scrolling and is read back on the next bind.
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
import com.ixvafen.baobao.utils.TimeUtil;

public class QualityAdapter extends BaseAdapter<QualityAdapter.QualityHolder, QualityBean> {
    /**
     * Listing layout 1 to 4; any other value skips the layout-specific fields, so they keep
     * whatever a recycled view last showed. The field is public and read on each bind, so a change
     * applies only to rows bound afterwards.
     */
    public int type;
    /**
     * Visibility mode: 1 shows the selection icon and the status, 2 hides them and shows the
     * relative posting time, and any other value hides both.
     */
    public int types;

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quality;
    }

    @Override
    public QualityHolder createVH(View view) {
        return new QualityHolder(view);
    }

    public QualityAdapter(Context context, int type, int types) {
        super(context);
        this.type = type;
        this.types = types;
    }

    @Override
    public void onBindViewHolder(QualityHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            final QualityBean bean = mData.get(position);
            if (bean == null) return;
            // classify values 2 and 3 show the play overlay on the image; every other value hides
            // it.
            if (bean.classify == 2 || bean.classify == 3) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            if (bean.isSelect) {
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            }
            if (type == 1) {
                holder.tv_leixing.setVisibility(View.VISIBLE);
                // buildtype 0 is labelled as new housing, and any other value as resale.
                if (bean.buildtype == 0) {
                    TextUtil.setText(holder.tv_buju, "新房");
                } else {
                    TextUtil.setText(holder.tv_buju, "二手房");
                }
                holder.view_line.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_leixing, bean.property);
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                TextUtil.setText(holder.tv_price, bean.moneys+"万");
                // Room counts join into one label: for example, room 3, hall 2 and bath 1 give
                // "3室2厅1卫". A moneys of 120 shows as "120万".
                TextUtil.setText(holder.tv_gongyu, "" + bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                TextUtil.setText(holder.tv_area, bean.area + "m²");
                holder.ll_postion.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                TextUtil.setText(holder.tv_gongyu, bean.type);
                holder.view_line.setVisibility(View.GONE);
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.property);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            } else if (type == 3) {
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                TextUtil.setText(holder.tv_leixing, bean.renttype);
                TextUtil.setText(holder.tv_gongyu, "" + bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                holder.view_line.setVisibility(View.VISIBLE);
                // Layout 3 shows the price as a monthly rent, so 2500 becomes "2500元/月".
                TextUtil.setText(holder.tv_price, bean.moneys + "元/月");
                TextUtil.setText(holder.tv_buju, bean.property);
                holder.ll_postion.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_area, bean.area + "m²");
            } else if (type == 4) {
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                TextUtil.setText(holder.tv_leixing, bean.needtype);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.property);
                TextUtil.setText(holder.tv_gongyu, bean.type);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            }

            TextUtil.setText(holder.tv_diqu, bean.addressed);
            TextUtil.setText(holder.tv_zhuangxiu, bean.fixture);

            // tv_time is only made visible here; the other modes leave it with the layout's own
            // visibility.
            if (types == 1) {
                holder.iv_select.setVisibility(View.VISIBLE);
                holder.tv_zhuangtai.setVisibility(View.VISIBLE);
            } else if (types == 2) {
                holder.iv_select.setVisibility(View.GONE);
                holder.tv_zhuangtai.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_time, TimeUtil.timeAgo(bean.addtime));
                holder.tv_time.setVisibility(View.VISIBLE);
            } else {
                holder.iv_select.setVisibility(View.GONE);
                holder.tv_zhuangtai.setVisibility(View.GONE);
            }
            // The status text is set even when types hides it. statusd 0 reads as listed and any
            // other value as unlisted, each with its own color.
            if (bean.statusd == 0) {//0上架
                TextUtil.setText(holder.tv_zhuangtai, "已上架");
                holder.tv_zhuangtai.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else {
                TextUtil.setText(holder.tv_zhuangtai, "已下架");
                holder.tv_zhuangtai.setTextColor(context.getResources().getColor(R.color.theme_hint));
            }

            TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);
            // A new listener replaces the old one on each bind, so a recycled row toggles the bean
            // it now shows. Only the icon is updated; the adapter is not notified.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.isSelect = !bean.isSelect;
                    if (bean.isSelect) {
                        holder.iv_select.setImageResource(R.mipmap.xuanzhong);
                    } else {
                        holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
                    }
                }
            });
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife from the layout. A click on the row itself
     * reports the row's current adapter position to the shared item listener, if one is set.
     */
    public class QualityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_select;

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

        TextView tv_zhuangtai;

        TextView tv_time;

        View view_line;

        public QualityHolder(View itemView) {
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
