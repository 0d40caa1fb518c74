/*
 * Shows the services of one category, each as a title, a description and an image loaded from
 * bean.img. FuWuAdapter creates one of these for each category row, fills it with that category's
 * service list and sets the item click listener. Each row's click then reports its position within
 * this nested list.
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
import com.ixvafen.baobao.beans.FuWuTwoBean;
import com.ixvafen.baobao.utils.TextUtil;

/**
 * 服务 二级
 */

public class FuWuTwoAdapter extends BaseAdapter<FuWuTwoAdapter.FuWuHolder, FuWuTwoBean> {

    public FuWuTwoAdapter(Context context) {
        super(context);
        // The footer is turned off so that the nested list holds only service rows.
        setShowFooter(false);
    }

    @Override
    public FuWuHolder createVH(View view) {
        return new FuWuHolder(view);
    }

    @Override
    public void onBindViewHolder(FuWuHolder holder, int position) {
        // Only view type 1 rows carry a bean; other types are left as they are.
        switch (holder.getItemViewType()) {
            case 1:
                FuWuTwoBean bean = mData.get(position);
                if (bean == null) return;
                TextUtil.setText(holder.tv_title, bean.title);
                TextUtil.setText(holder.tv_content, bean.content);
                // The image is loaded from the bean's img value into iv_image through TextUtil,
                // with 6 passed as its last argument.
                TextUtil.getImagePath(context, bean.img, holder.iv_image, 6);
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_fuwutwo;
    }

    public class FuWuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_title;
        TextView tv_content;
        ImageView iv_image;

        public FuWuHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position reported is the position inside this nested adapter, which
            // FuWuAdapter's listener uses to index this adapter's mData.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
