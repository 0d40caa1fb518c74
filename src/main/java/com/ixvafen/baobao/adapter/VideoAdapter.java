/*
 * Shows PictureBean covers as rows whose data sits one step behind the adapter position, each with
 * a delete icon. Tapping the icon does not change mData here; it sends a local broadcast carrying
 * the data index, and any receiver registered for that action decides what follows. Tapping
 * elsewhere on the row reports the adapter position to mOnItemClickListener.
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

public class VideoAdapter extends BaseAdapter<VideoAdapter.VideoHolder, PictureBean> {

    public VideoAdapter(Context context, View view) {
        super(context, view);
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // The data index is the position minus one, so adapter position 1 shows mData[0].
                PictureBean bean = mData.get(position - 1);
                if (bean == null) return;

                TextUtil.getImagePath(context, bean.imagepath, holder.iv_video, 100);  // 视频封面

                if (position == 0) {
                    holder.video_del.setVisibility(View.GONE);
                } else {
                    holder.video_del.setVisibility(View.VISIBLE);
                }
                // A new listener is set on every bind, so it captures the position of the current
                // binding rather than one from an earlier use of the recycled holder.
                holder.video_del.setOnClickListener(new View.OnClickListener() {//删除
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent("android.intent.action.VIDEODEL");
                        // The extra holds the data index, not the adapter position: the icon at
                        // position 3 sends 2. LocalBroadcastManager delivers it only within this
                        // app's process.
                        intent.putExtra("position", position - 1);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    }
                });
                break;
        }
    }

    @Override
    public VideoHolder createVH(View v) {
        return new VideoHolder(v);
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_video;
        ImageView video_del;

        public VideoHolder(View itemView) {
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

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_video;
    }
}
