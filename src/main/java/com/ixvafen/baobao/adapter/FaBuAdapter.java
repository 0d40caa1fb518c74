/*
 * Shows pictures below a header view, each picture with a delete button. Rows come from mData
 * shifted by one to make room for the header. Tapping delete sends a local FABU broadcast carrying
 * the picture's mData index. A tap on a whole row goes to the item listener with the raw adapter
 * position, which counts the header.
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
 *    发布Adapter
 */
public class FaBuAdapter extends BaseAdapter<FaBuAdapter.FaBuHolder,PictureBean> {
    public FaBuAdapter(Context context, View headView) {
        super(context, headView);
        setShowFooter(false);
    }

    @Override
    public FaBuHolder createVH(View view) {
        return new FaBuHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_image ;
    }

    public class FaBuHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iv_img;
        ImageView video_del;
        View v_back;

        public FaBuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(FaBuHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            // position 0 is taken by the header view
            PictureBean bean = mData.get(position - 1);
            if (bean == null) {
                return;
            }
            // Paths that start with http take the argument 2, and all others take 100.
            if (bean.imagepath.startsWith("http")){
                TextUtil.getImagePath(context, bean.imagepath, holder.iv_img, 2);
            }else{
                TextUtil.getImagePath(context, bean.imagepath, holder.iv_img, 100);
            }

            holder.video_del.setVisibility(position - 1 < mData.size() ? View.VISIBLE : View.GONE);
            // The index sent is position - 1 as captured at bind time. It matches mData only until
            // rows shift without a rebind.
            holder.video_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.intent.action.FABU");
                    intent.putExtra("position", position - 1);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
        }
    }
}
