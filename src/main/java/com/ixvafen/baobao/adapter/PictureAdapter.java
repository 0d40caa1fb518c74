/*
 * Shows a list of pictures, loading each one into its row and letting the user ask for a picture
 * to be deleted. A click on a row goes to the shared item-click listener with the adapter
 * position. The delete icon instead sends a local broadcast that carries the row's position to
 * whoever listens for that action.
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

/**
 * 图片
 */
public class PictureAdapter extends BaseAdapter<PictureAdapter.PictureHolder, PictureBean> {

    public PictureAdapter(Context context) {
        super(context);
        // The base adapter's footer option is switched off for this list.
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        // Only rows of view type 1 are filled; rows of any other type are left untouched.
        if (itemViewType == 1) {

            final PictureBean picture = mData.get(position);
            if (picture == null)
                return;
            // imagepath must not be null here, because startsWith is called on it. Paths beginning
            // with "UpLoad" are loaded with 2 as the last argument, and any other path with 100.
            if (picture.imagepath.startsWith("UpLoad")) {
                TextUtil.getImagePath(context, picture.imagepath, holder.iv_img, 2);
            } else {
                TextUtil.getImagePath(context, picture.imagepath, holder.iv_img, 100);
            }

            holder.video_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra carries the position given to this bind call; a receiver
                    // registered with LocalBroadcastManager for this action reads it under the key
                    // "position".
                    Intent backToAttractionIntent = new Intent("android.intent.action.EDITDEL");//新建Action
                    backToAttractionIntent.putExtra("position", position);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(backToAttractionIntent);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_picture;
    }

    @Override
    public PictureHolder createVH(View view) {
        return new PictureHolder(view);
    }

    public class PictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img;

        ImageView video_del;

        public PictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks made before an item listener is set are ignored.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }

    }
}
