/*
 * Shows a list of comments in a RecyclerView. Each row gets the commenter's name, time, text and
 * avatar, an optional owner reply line, and a horizontal strip of pictures. The BaseAdapter parent
 * supplies the data list, the context, the row layout hook and the item click listener. The
 * adapter fills the bound views in onBindViewHolder and adds click handlers that open the
 * commenter's profile or a picture viewer at the tapped picture.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.PicsActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;

public class MoreAdapter extends BaseAdapter<MoreAdapter.MoreHolder, MoreBean> {

    public MoreAdapter(Context context) {
        super(context);
    }

    @Override
    public MoreHolder createVH(View v) {
        return new MoreHolder(v);
    }

    @Override
    public void onBindViewHolder(MoreHolder holder, int position) {
        // Only rows of view type 1 are filled from data. Holders of any other type are left as
        // inflated.
        switch (holder.getItemViewType()) {
            case 1:
                // The adapter position is used directly as the index into mData. A null entry
                // leaves the recycled holder showing whatever it last displayed.
                final MoreBean bean = mData.get(position);
                if (bean == null) {
                    return;
                }
                TextUtil.setText(holder.tv_comment_name, bean.userName);
                TextUtil.setText(holder.tv_time, bean.addtime);
                TextUtil.setText(holder.tv_content, bean.content);
                TextUtil.getImagePath(context, bean.img, holder.iv_comment_head, 1);

                // The listener captures this row's bean, so a tap opens SelfInfoActivity for that
                // commenter's memberId, even after the holder is recycled and rebound.
                holder.iv_comment_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", bean.memberId));
                    }
                });
                // Visibility is set in both branches because holders are reused. Without the GONE
                // branch, a row with no reply could keep the previous row's reply line.
                if (StringUtil.isEmpty(bean.son)) {
                    holder.tv_huifu.setVisibility(View.GONE);
                } else {
                    holder.tv_huifu.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_huifu, "业主回复：" + bean.son);
                }
                // A new horizontal layout manager and PicAdapter are built on every bind, so the
                // picture strip never carries over items from an earlier row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recycle_view_pic.setLayoutManager(manager);
                final PicAdapter picAdapter = new PicAdapter(context);
                holder.recycle_view_pic.setAdapter(picAdapter);
                picAdapter.addDatas(bean.imgs, 1);
                picAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        // The viewer receives the tapped index plus the whole picture list as one
                        // JSON string built by Gson from the strip adapter's data.
                        context.startActivity(new Intent(context, PicsActivity.class).putExtra("pos", pos).putExtra("pics",new Gson().toJson(picAdapter.mData)));
                    }
                });
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_more_comment;
    }

    /**
     * Holds the row views, which are filled by ButterKnife.bind through the matching ViewBinder.
     * The holder also makes the whole row clickable.
     */
    public class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_comment_head)
        ImageView iv_comment_head;
        @Bind(R.id.tv_comment_name)
        TextView tv_comment_name;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_huifu)
        TextView tv_huifu;
        @Bind(R.id.recycle_view_pic)
        RecyclerView recycle_view_pic;

        public MoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
            // before the click was handled; the listener receives it unchanged.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }

    }
}
