/*
 * Shows a list of pictures, loading each PictureBean's imagepath into its row's image through
 * TextUtil.getImagePath. A tap on a row is sent to the base adapter's item listener with the row's
 * adapter position.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.utils.TextUtil;

public class PicAdapter extends BaseAdapter<PicAdapter.PicHolder, PictureBean> {
    public PicAdapter(Context context) {
        super(context);
        // setShowFooter(false) turns the base adapter's footer off for this list.
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        // Only view type 1 rows load an image. A null bean returns early and leaves the previous
        // image on a recycled holder.
        if (holder.getItemViewType() == 1) {
            PictureBean bean = mData.get(position);
            if (bean == null) return;
            TextUtil.getImagePath(context, bean.imagepath, holder.iv_img, 2);
        }
    }

    @Override
    public PicHolder createVH(View view) {
        return new PicHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_pic;
    }

    public class PicHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
         public PicHolder(View itemView) {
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
}
