/*
 * Lists QualityBean entries below a head view, using one of four display modes chosen by the type
 * passed to the constructor. The head view goes to BaseAdapter, so data rows start at adapter
 * position 1 and onBindViewHolder reads mData at position minus one. The mode decides which bean
 * fields feed the place, price, layout and area texts, and which units are appended. It also
 * decides which of tv_leixing, view_line and ll_postion are shown. The address, property and
 * fixture texts and the image are filled the same way in every mode.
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

public class XiaoQuDetailsAdapter extends BaseAdapter<XiaoQuDetailsAdapter.XiaoQuDetailsHolder, QualityBean> {

    /**
     * The mode is read on every bind, so changing it later only affects rows bound afterwards.
     * Values other than 1 to 4 fill only the fields shared by all modes.
     */
    public int type;

    /**
     * headView goes to BaseAdapter, which makes the first adapter position the head rather than a
     * data item.
     */
    public XiaoQuDetailsAdapter(Context context, View headView, int type) {
        super(context, headView);
        this.type = type;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quality;
    }

    @Override
    public XiaoQuDetailsHolder createVH(View view) {
        return new XiaoQuDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(final XiaoQuDetailsHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // position 0 is the head view
            QualityBean bean = mData.get(position - 1);
            // A null entry returns early, leaving the recycled holder with its previous contents.
            if (bean == null) {
                return;
            }
            // Both branches set the visibility, so a recycled holder never keeps an earlier row's
            // play icon. classify 2 or 3 shows it, and any other value hides it.
            if (bean.classify == 2 || bean.classify == 3) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            if (type == 1) {
                holder.tv_leixing.setVisibility(View.VISIBLE);
                // buildtype 0 shows 新房 and any other value shows 二手房.
                if (bean.buildtype == 0) {
                    TextUtil.setText(holder.tv_leixing, "新房");
                } else {
                    TextUtil.setText(holder.tv_leixing, "二手房");
                }
                holder.view_line.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                // Mode 1 appends units. For example, moneys 120 shows 120万, room 3, hall 2 and
                // bath 1 show 3室2厅1卫, and area 89 shows 89m².
                TextUtil.setText(holder.tv_price, bean.moneys + "万");
                TextUtil.setText(holder.tv_buju, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                TextUtil.setText(holder.tv_area, bean.area + "m²");
                holder.ll_postion.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // Mode 2 shows villageId and the raw moneys, type and area with no units.
                // ll_postion becomes INVISIBLE and keeps its space, while tv_leixing and view_line
                // are GONE.
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                holder.view_line.setVisibility(View.GONE);
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.type);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            } else if (type == 3) {
                // Mode 3 builds the layout and area texts like mode 1, but fills tv_leixing from
                // renttype and prices per month, so 2500 shows 2500元/月. It does not touch
                // tv_leixing's visibility.
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                TextUtil.setText(holder.tv_leixing, bean.renttype);
                holder.view_line.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_price, bean.moneys + "元/月");
                TextUtil.setText(holder.tv_buju, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                holder.ll_postion.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_area, bean.area + "m²");
            } else if (type == 4) {
                // Mode 4 uses mode 2's raw texts but fills tv_leixing from needtype and keeps
                // view_line visible. Like mode 3, it leaves tv_leixing's visibility unchanged.
                TextUtil.setText(holder.tv_xiaoqu, bean.villageId);
                TextUtil.setText(holder.tv_leixing, bean.needtype);
                TextUtil.setText(holder.tv_price, bean.moneys);
                TextUtil.setText(holder.tv_buju, bean.type);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area, bean.area);
            }
            // These lines run in every mode, including type values outside 1 to 4.
            TextUtil.setText(holder.tv_diqu, bean.addressed);
            TextUtil.setText(holder.tv_gongyu, bean.property);
            TextUtil.setText(holder.tv_zhuangxiu, bean.fixture);
            TextUtil.getImagePath(context,bean.img,holder.iv_image,2);
        }
    }

    public class XiaoQuDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public XiaoQuDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The reported position counts the head view, so the matching mData entry is at
            // position minus one.
            if (XiaoQuDetailsAdapter.this.mOnItemClickListener != null) {
                XiaoQuDetailsAdapter.this.mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
