/*
 * Shows CityBean names in the ui_item_city layout and colors each row by the bean's isSelect flag.
 * The type given to the constructor decides how that flag is set while binding: type 1 marks every
 * bound bean selected, and type 2 derives it from the district stored in BaseApp's model. The flag
 * is written onto the bean itself, so mData keeps the selection after the row scrolls away.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;

public class CityAdapter extends BaseAdapter<CityAdapter.CityHolder, CityBean> {
    /**
     * With values other than 1 and 2, binding neither sets the row text nor changes isSelect, so
     * only the colors are refreshed.
     */
    public int type;
    public String name;

    public CityAdapter(Context context, int type) {
        super(context);
        this.type = type;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_city;
    }

    @Override
    public CityHolder createVH(View view) {
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final CityBean bean = mData.get(position);

            if (bean == null)
                return;

            // Sets isSelect to true on the bean itself, so it stays true in mData and every row
            // bound in this mode is colored as selected.
            if (type == 1) {
                bean.isSelect = true;
                TextUtil.setText(holder.tv_name,  bean.name);
            } else if (type == 2) {
                // select the entry matching the stored district
                if(!StringUtil.isEmpty(BaseApp.getModel().getDistrict()) && !StringUtil.isEmpty(bean.name)) {
                    // This runs only when both the stored district and the name are non-empty;
                    // otherwise the bean keeps its earlier flag. A name equal to the stored
                    // district becomes selected and every other name unselected, so at most one
                    // distinct name is highlighted.
                    if(bean.name.equals(BaseApp.getModel().getDistrict())){
                        bean.isSelect = true;
                    }else{
                        bean.isSelect = false;
                    }
                }
                TextUtil.setText(holder.tv_name,  bean.name);
            }

            // Selected rows get theme_color for the text and the line, others get theme_blacker
            // text and a theme_lgray line. Each branch sets both views, so a recycled row is fully
            // recolored.
            if(bean.isSelect) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.tv_line.setBackgroundColor(context.getResources().getColor(R.color.theme_color));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.theme_blacker));
                holder.tv_line.setBackgroundColor(context.getResources().getColor(R.color.theme_lgray));
            }
        }
    }

    public class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        View tv_line;

        public CityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}
