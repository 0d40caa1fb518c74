/*
 * Shows VisiterBean entries as rows of head images, with the footer turned off at construction.
 * Each holder binds its image view through ButterKnife and passes row clicks to the inherited item
 * click listener with the holder's adapter position. onBindViewHolder loads the bean's image only
 * for rows whose view type is 1.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.utils.TextUtil;

public class ZanAdapter extends BaseAdapter<ZanAdapter.ZanHolder,VisiterBean>{

    public ZanAdapter(Context context){
        super(context);
        setShowFooter(false);
    }


    @Override
    public ZanHolder createVH(View view) {
        return new ZanHolder(view);
    }

    @Override
    public void onBindViewHolder(final ZanHolder holder, int position){
        // Rows of any other view type are left unbound, and a null bean at this index is skipped
        // rather than drawn.
        if (holder.getItemViewType() == 1){
            final VisiterBean bean = mData.get(position);
            if (bean == null)
                return;
            TextUtil.getImagePath(context, bean.img, holder.iv_head,1);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_zan;
    }

    public class ZanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;

        public ZanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When no listener has been set, the click is ignored.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
