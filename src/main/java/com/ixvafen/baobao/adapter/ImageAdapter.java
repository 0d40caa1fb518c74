/*
 * Shows picked pictures in a list that starts with a header view, and lets the user remove any of
 * them. Each data row loads its image path into iv_img and shows a delete icon. Tapping the icon
 * does not change mData here. It sends a local broadcast carrying the picture's index in mData,
 * and whatever registered for that action handles the removal.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.utils.TextUtil;

public class ImageAdapter extends BaseAdapter<ImageAdapter.ImageHolder,PictureBean>{
    public ImageAdapter(Context context, View headerView) {
        // The header view is handed to BaseAdapter, so adapter position 0 belongs to it and data
        // starts at position 1.
        super(context, headerView);
        // No footer is shown, so the rows are the header followed by the pictures.
        setShowFooter(false);
    }

    @Override
    public ImageHolder createVH(View v) {
        return new ImageHolder(v);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_picture;
    }


    @Override
    public void onBindViewHolder(ImageHolder holder,final int position) {
        if (holder.getItemViewType() == 1) {
            // Subtracting one skips the header: adapter position 3 reads mData index 2.
            PictureBean bean = mData.get(position - 1);
            if (null==bean)
                return;
            // The icon is made visible again on every bind, in case a recycled holder had it
            // hidden.
            holder.pic_del.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(context,bean.imagepath,holder.iv_img,2);
            holder.pic_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.PICDEL");
                        // The extra is the mData index, not the adapter position; for adapter
                        // position 3 it is 2. The value is fixed when the row is bound.
                        intent.putExtra("position", position-1);
                        // LocalBroadcastManager delivers this only to receivers registered in the
                        // same process for the "android.intent.action.PICDEL" action.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        ImageView pic_del;
        public ImageHolder(View itemView) {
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
