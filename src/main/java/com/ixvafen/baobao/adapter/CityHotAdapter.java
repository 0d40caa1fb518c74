/*
 * Shows CityBean names one per row in the ui_item_city_hot layout with the footer turned off.
 * Binding only sets tv_hot from the bean's name, and a row click passes its adapter position to
 * the inherited item listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.utils.TextUtil;

public class CityHotAdapter extends BaseAdapter<CityHotAdapter.CityHotHolder, CityBean> {

    public CityHotAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_city_hot;
    }

    @Override
    public CityHotHolder createVH(View view) {
        return new CityHotHolder(view);
    }

    @Override
    public void onBindViewHolder(CityHotHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final CityBean bean = mData.get(position);

            // A null entry is skipped, so the recycled row keeps whatever name it showed before.
            if (bean == null)
                return;


            TextUtil.setText(holder.tv_hot,bean.name);
        }
    }

    public class CityHotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_hot;

        public CityHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row handles clicks and forwards them only when a listener is set.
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
