/*
 * Shows listing rows from QualityBean objects in four forms, chosen by the type given to the
 * constructor. Type 1 builds sale prices in 万 with a 新房/二手房 label, type 3 builds monthly rents,
 * and types 2 and 4 copy the price and area text as given. The play icon is set before this
 * switch, and the address, fixture and image are set after it for every type. Taps on a row reach
 * the base adapter's item listener.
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

public class NewHouseAdapter extends BaseAdapter<NewHouseAdapter.NewHouseHolder, QualityBean> {

    public int type;

    public NewHouseAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quality;
    }

    @Override
    public NewHouseHolder createVH(View view) {
        return new NewHouseHolder(view);
    }

    public class NewHouseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public NewHouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(NewHouseHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            QualityBean bean = mData.get(position);
            if (bean == null) return;
            // classify 2 or 3 shows the play overlay on the image. Any other value hides it, which
            // also clears it on a recycled holder.
            if (bean.classify == 2 || bean.classify == 3)
            {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // A type outside 1 to 4 skips this whole chain, so only the shared fields below are
            // updated.
            if (type == 1) {
                holder.tv_leixing.setVisibility(View.VISIBLE);
                // buildtype 0 yields 新房; any other value, not just 1, yields 二手房.
                if (bean.buildtype == 0) {//新房
                    TextUtil.setText(holder.tv_buju, "新房");
                } else {//二手房
                    TextUtil.setText(holder.tv_buju, "二手房");
                }
                holder.view_line.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                // Example: moneys 120, room 3, hall 2, bath 1 and area 89 give 120万, 3室2厅1卫 and
                // 89m².
                TextUtil.setText(holder.tv_price, bean.moneys + "万");
                TextUtil.setText(holder.tv_gongyu, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                TextUtil.setText(holder.tv_leixing, bean.property);
                TextUtil.setText(holder.tv_area, bean.area + "m²");
                holder.ll_postion.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // Types 2 and 4 put villageId and the raw moneys and area values into the text
                // views with no units added.
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                holder.view_line.setVisibility(View.GONE);
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.property);
                TextUtil.setText(holder.tv_gongyu, bean.type);
                // INVISIBLE hides the location row but keeps its space in the layout, unlike GONE.
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            } else if (type == 3) {//租赁房子

                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                TextUtil.setText(holder.tv_leixing, bean.renttype);
                holder.view_line.setVisibility(View.VISIBLE);
                // Example: moneys 2500 shows as 2500元/月.
                TextUtil.setText(holder.tv_price, bean.moneys + "元/月");
                TextUtil.setText(holder.tv_gongyu, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                TextUtil.setText(holder.tv_buju, bean.property);
                holder.ll_postion.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_area, bean.area+"m²");
            }else if (type==4){
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                TextUtil.setText(holder.tv_leixing, bean.needtype);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.property);
                TextUtil.setText(holder.tv_gongyu, bean.type);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            }
            // These run for every type, after the type-specific fields.
            TextUtil.setText(holder.tv_diqu, bean.addressed);
            TextUtil.setText(holder.tv_zhuangxiu, bean.fixture);

            TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);
        }

    }

   }
