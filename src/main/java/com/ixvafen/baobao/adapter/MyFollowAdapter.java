/*
 * Lists the accounts the user follows, showing an avatar and a name per row. Each row's cancel
 * view hands that account's memberId to the MyFollowPresenter supplied at construction, which
 * carries out the delfans request. Row views come from MyFollowHolder, and whole-row taps go to
 * the BaseAdapter item listener.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.presenter.MyFollowPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class MyFollowAdapter extends BaseAdapter<MyFollowAdapter.MyFollowHolder, MyFollowBean> {
    /**
     * Receives every cancel tap from this adapter. It is not null-checked, so it must be set
     * before a cancel view is tapped.
     */
    public MyFollowPresenter myFollowPresenter;

    public MyFollowAdapter(Context context, MyFollowPresenter myFollowPresenter) {
        super(context);
        this.myFollowPresenter = myFollowPresenter;
    }

    @Override
    public MyFollowHolder createVH(View v) {
        return new MyFollowHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyFollowHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final MyFollowBean bean = mData.get(position);
                if (bean == null) {
                    return;
                }
                TextUtil.setText(holder.tv_name, bean.userName);
                TextUtil.getImagePath(context, bean.img, holder.iv_head, 1);

                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped view itself is passed along with the memberId captured from
                        // this row's bean.
                        myFollowPresenter.delfans(holder.tv_cancle,bean.memberId);
                    }
                });
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_follow;
    }

    /**
     * Binds the three row views through ButterKnife and forwards whole-row clicks, with the
     * current adapter position, to the shared item listener when one is set.
     */
    public class MyFollowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_head)
        ImageView iv_head;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_cancle)
        TextView tv_cancle;

        public MyFollowHolder(View itemView) {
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
