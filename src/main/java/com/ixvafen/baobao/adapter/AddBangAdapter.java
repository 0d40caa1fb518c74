/*
 * Shows HelpsBean records in ui_item_mybang rows on top of BaseAdapter, which supplies mData, the
 * context and the item click listener. Each bound row shows four text fields and sends delete taps
 * to the AddBangPresenter given at construction. A tap on the whole row goes to
 * mOnItemClickListener with the holder's adapter position.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.presenter.AddBangPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class AddBangAdapter extends BaseAdapter<AddBangAdapter.AddBangHolder, HelpsBean> {

    public AddBangPresenter addBangPresenter;

    public AddBangAdapter(Context context, AddBangPresenter addBangPresenter) {
        super(context);
        this.addBangPresenter = addBangPresenter;
        // Turns off the BaseAdapter footer for this list.
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(AddBangHolder holder, int position) {
        // Only view type 1 holders are filled, and the position indexes mData directly with no
        // offset; rows of any other type get no data here.
        if (holder.getItemViewType() == 1) {
            final HelpsBean nb = mData.get(position);
            if (nb == null) return;
            TextUtil.setText(holder.tv_name, nb.addressed);
            TextUtil.setText(holder.tv_content, nb.power);
            TextUtil.setText(holder.tv_time, nb.times);
            TextUtil.setText(holder.tv_tel, nb.tel);
            // The listener is set again on every bind so that a recycled row deletes the record it
            // now shows. It passes the delete view and that record's helpsId to the presenter.
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addBangPresenter.delhelps(holder.tv_del, nb.helpsId);
                }
            });


        }
    }


    @Override
    public AddBangHolder createVH(View itemView) {
        return new AddBangHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_mybang;
    }

    public class AddBangHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        TextView tv_tel;
        TextView tv_del;

        public AddBangHolder(View itemView) {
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
