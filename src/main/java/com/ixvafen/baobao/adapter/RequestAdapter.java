/*
 * Lists incoming requests with the requester's avatar and name, and lets the user answer each
 * pending one. Pending rows show the agree and refuse controls, while answered rows show tv_over
 * in their place. Answers go to the presenter given at construction, together with the requester's
 * member id. Tapping an avatar opens that member's profile.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.RequestBean;
import com.ixvafen.baobao.presenter.RequestPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class RequestAdapter extends BaseAdapter<RequestAdapter.RequestHolder, RequestBean> {
    /**
     * Read when a button is tapped, not at bind time, so replacing it redirects later taps on rows
     * that are already shown.
     */
    public RequestPresenter requestPresenter;

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_requset;
    }

    @Override
    public RequestHolder createVH(View view) {
        return new RequestHolder(view);
    }

    public RequestAdapter(Context context, RequestPresenter requestPresenter) {
        super(context);
        this.requestPresenter = requestPresenter;
    }

    @Override
    public void onBindViewHolder(RequestHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            final RequestBean bean = mData.get(position);
            if (bean == null) return;
            TextUtil.getImagePath(context, bean.img, holder.iv_head, 1);
            TextUtil.setText(holder.tv_name, bean.name);
            // status 0 counts as pending; any other value hides both answer buttons and shows
            // tv_over.
            if (bean.status == 0) {
                holder.tv_agree.setVisibility(View.VISIBLE);
                holder.tv_no.setVisibility(View.VISIBLE);
                holder.tv_over.setVisibility(View.GONE);
            } else {
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_no.setVisibility(View.GONE);
                holder.tv_over.setVisibility(View.VISIBLE);
            }
            holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member id goes as a string, so 42 becomes "42", and the agree view is
                    // passed along with it.
                    requestPresenter.agree(holder.tv_agree, bean.memberId + "");
                }
            });

            // Listeners are set again on every bind, so on a recycled row they act for the bean
            // now shown.
            holder.tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPresenter.refuse(holder.tv_agree, bean.memberId + "");
                }
            });

            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen gets the title "个人信息" and the member id under the key
                    // "fid".
                    context.startActivity(new Intent(context, SelfInfoActivity.class).
                            putExtra("title", "个人信息").putExtra("fid", bean.memberId));
                }
            });
        }
    }

    /**
     * A click on the row itself is forwarded with its current adapter position when an item
     * listener is set.
     */
    public class RequestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;

        TextView tv_name;

        TextView tv_no;

        TextView tv_agree;

        TextView tv_over;

        public RequestHolder(View itemView) {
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
