/*
 * Lists CityBean names in the ui_item_city_select layout, grouped under index headers taken from
 * each bean's topc. A row shows its header only when it is the first entry whose topc starts with
 * the same character; that lookup uses getSectionForPosition and getPositionForSection. Headers
 * appear once per group only if mData keeps entries with the same initial next to each other.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.utils.TextUtil;

public class CitySelectAdapter extends BaseAdapter<CitySelectAdapter.CitySelectHolder, CityBean> {


    /**
     * The footer view is passed to the superclass, but showing the footer is turned off right
     * away.
     */
    public CitySelectAdapter(Context context, View footerView) {
        super(context,footerView);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_city_select;
    }

    @Override
    public CitySelectHolder createVH(View view) {
        return new CitySelectHolder(view);
    }

    @Override
    public void onBindViewHolder(CitySelectHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // data positions are offset by one from adapter positions
            final CityBean bean = mData.get(position-1);

            // A null entry returns before the header and name are set, so the recycled row keeps
            // its old content.
            if (bean == null)
                return;

            // show the index letter only on the first entry of each section
            int section = getSectionForPosition(position-1);
            // Example: with topc values "A", "B", "B", a row at data index 1 gets section 66, the
            // scan also finds index 1, and the header "B" is shown; index 2 finds 1 too, so its
            // header is hidden. The whole topc string is shown as the header text.
            if (position-1 == getPositionForSection(section)) {
                holder.tv_index.setVisibility(View.VISIBLE);
                holder.tv_index.setText(bean.topc);
            }else{
                holder.tv_index.setVisibility(View.GONE);
            }

            TextUtil.setText(holder.tv_city,bean.name);
        }
    }


    /**
     * Returns the char code of topc's first character, without changing its case; topc must not be
     * empty.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).topc.charAt(0);
    }

    /**
     * Scans from index 0 up to, but not including, getItemCount() - 1, upper-casing each topc
     * before comparing its first char with section. It returns the first match or -1. Each call is
     * a linear scan, so binding a row costs time that grows with the list length.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount()-1; i++) {
            String sortStr = mData.get(i).topc.toUpperCase();
            char firstChar = sortStr.toUpperCase().charAt(0);
            // Logs every character it checks, once for each scanned entry on every bind.
            Log.e("TAG","firstChar="+firstChar);
            if (firstChar == section) {
                Log.e("TAG","走了这里");
                return i;
            }
        }
        return -1;
    }


    public class CitySelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_index;
        TextView tv_city;
        View view_line;

        public CitySelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
