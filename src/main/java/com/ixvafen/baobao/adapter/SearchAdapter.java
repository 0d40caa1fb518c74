/*
 * Renders QualityBean property listings whose price and layout text depend on the listing category
 * held in type. For rows of view type 1, a branch on type sets the category label, price unit and
 * layout line. A shared part then sets the community, area, district, property and fixture text
 * and loads the cover image. Call setType before the list is bound, because rows already on screen
 * keep their old text until they are bound again.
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
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.utils.TextUtil;

public class SearchAdapter extends BaseAdapter<SearchAdapter.SearchHolder, QualityBean> {
    /**
     * The branch handles values 1 to 4. Any other value skips it, so tv_leixing, tv_price and
     * tv_buju are not set by that bind.
     */
    public int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public SearchHolder createVH(View itemView) {
        return new SearchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                QualityBean bean = mData.get(position);
                if (bean == null)
                    return;
                // Type 1 shows the label from buildtype: 0 gives "新房" and anything else "二手房".
                // Types 1 and 2 suffix the price with "万", types 3 and 4 with "元/月". Types 1 and 3
                // build the layout from the room, hall and bath counts, while 2 and 4 use
                // bean.type. Example: type 3 with moneys 2500, room 2, hall 1 and bath 1 gives
                // "2500元/月" and "2室1厅1卫".
                if (this.type == 1) {
                    holder.tv_leixing.setVisibility(View.VISIBLE);
                    if (bean.buildtype == 0)
                        TextUtil.setText(holder.tv_leixing, "新房");
                    else
                        TextUtil.setText(holder.tv_leixing, "二手房");
                    TextUtil.setText(holder.tv_price, bean.moneys + "万");
                    TextUtil.setText(holder.tv_buju, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");

                } else if (this.type == 2) {
                    holder.tv_leixing.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_price, bean.moneys + "万");
                    TextUtil.setText(holder.tv_buju, bean.type);

                } else if (this.type == 3) {
                    holder.tv_leixing.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_price, bean.moneys + "元/月");
                    TextUtil.setText(holder.tv_buju, bean.room + "室" + bean.hall + "厅" + bean.bath + "卫");
                } else if (this.type == 4) {
                    holder.tv_leixing.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_price, bean.moneys + "元/月");
                    TextUtil.setText(holder.tv_buju, bean.type);
                }
                TextUtil.setText(holder.tv_xiaoqu, bean.village);
                // The area is always shown with an "m²" suffix, for example 89 becomes "89m²".
                TextUtil.setText(holder.tv_area, bean.area + "m²");
                TextUtil.setText(holder.tv_diqu, bean.addressed);
                TextUtil.setText(holder.tv_gongyu, bean.property);
                TextUtil.setText(holder.tv_zhuangxiu, bean.fixture);
                TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);

                break;

        }

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quality;
    }

    /**
     * Holds the listing row's views, which ButterKnife binds in the constructor. A tap on the
     * whole row goes to the adapter's item-click listener with the current adapter position.
     */
    public class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_leixing;
        TextView tv_xiaoqu;
        TextView tv_buju;
        TextView tv_area;
        TextView tv_gongyu;
        TextView tv_zhuangxiu;
        TextView tv_diqu;
        TextView tv_price;

        public SearchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
