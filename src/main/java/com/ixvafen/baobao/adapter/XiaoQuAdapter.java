/*
 * Lists XiaoQuBean entries in a RecyclerView on top of BaseAdapter. provideItemLayoutId names
 * ui_item_xiaoqu and createVH wraps each row in an XiaoQuHolder. onBindViewHolder writes the
 * bean's name, city, sale and rent counts, price text and logo into that holder. A tap on a row
 * goes to mOnItemClickListener with the row's adapter position.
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
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.utils.TextUtil;

public class XiaoQuAdapter extends BaseAdapter<XiaoQuAdapter.XiaoQuHolder, XiaoQuBean> {

    public XiaoQuAdapter(Context context) {
        super(context);
        // setShowFooter(false) is applied in the constructor, before the adapter can bind
        // anything. VisiterAdapter makes no such call.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_xiaoqu;
    }

    @Override
    public XiaoQuHolder createVH(View view) {
        return new XiaoQuHolder(view);
    }

    @Override
    public void onBindViewHolder(final XiaoQuHolder holder, int position) {
        // Only type-1 holders are filled, reading mData at the unchanged position. A null bean
        // leaves the holder as it was.
        if (holder.getItemViewType() == 1) {
            XiaoQuBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, bean.name);
            TextUtil.setText(holder.tv_area, bean.city);
            // Both counts are joined into one string. For example, count 3 and rent 5 give
            // 卖房3套|出租5套.
            TextUtil.setText(holder.tv_num,"卖房"+bean.count+"套|出租"+bean.rent+"套");
            TextUtil.setText(holder.tv_price, bean.moneys);
            TextUtil.getImagePath(context, bean.logo, holder.iv_image, 2);
        }
    }

    public class XiaoQuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_image;
        TextView tv_name;
        TextView tv_area;
        TextView tv_num;
        TextView tv_price;

        public XiaoQuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, a tap on the row does nothing.
            if (XiaoQuAdapter.this.mOnItemClickListener != null) {
                XiaoQuAdapter.this.mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
