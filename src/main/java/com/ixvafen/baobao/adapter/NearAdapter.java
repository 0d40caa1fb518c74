/*
 * Fills rows of the near list from NearBean objects in one of two modes, fixed by the type passed
 * to the constructor. Mode 1 shows a person: name, alias, an optional tag, a sex icon and the
 * distance. Any other mode shows the entry's name, logo, a head count and the distance, with the
 * alias and sex icon hidden. Row taps go to the base adapter's item listener with the adapter
 * position.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.utils.ColorUtils;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;

public class NearAdapter extends BaseAdapter<NearAdapter.NearHolder, NearBean> {

    /**
     * This is read on every bind, so changing it after rows are shown only affects rows bound
     * afterwards.
     */
    public int type;
    public NearAdapter(Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_near_people;
    }

    @Override
    public NearHolder createVH(View view) {
        return new NearHolder(view);
    }

    public class NearHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_head;
        ImageView iv_sex;
        TextView  tv_name;
        TextView  tv_vip;
        TextView  tv_juli;
        TextView  tv_content;
        LinearLayout ll_gonggao;
        TextView tv_gongao;
        TextView tv_type;

        public NearHolder(View itemView) {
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
    public void onBindViewHolder(NearHolder holder, int position) {
        // Only view type 1 rows are filled; other holder types keep their inflated state.
        if (holder.getItemViewType() == 1) {
            NearBean bean = mData.get(position);
            if (bean == null) return;
            if (type==1){
                TextUtil.setText(holder.tv_name,bean.userName);
                holder.tv_vip.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_content,bean.nickName);//别名
                // An empty pags hides the tag. Otherwise the tag is shown with its text and
                // colored by ColorUtils.
                if (StringUtil.isEmpty(bean.pags)){
                    holder.tv_type.setVisibility(View.GONE);
                }else {
                    holder.tv_type.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_type,bean.pags);
                    ColorUtils.setColor(holder.tv_type,true);
                }
                // Only an exact match of 男 gets the nan icon. Anything else, null included, gets
                // the nv icon, because equals is called on the literal.
                if ("男".equals(bean.sex)){
                    holder.iv_sex.setImageResource(R.mipmap.nan);
                }else {
                    holder.iv_sex.setImageResource(R.mipmap.nv);
                }
                // Visibility is reset in each mode because holders are recycled across rows.
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.ll_gonggao.setVisibility(View.GONE);
                holder.iv_sex.setVisibility(View.VISIBLE);
                holder.tv_vip.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_juli, StringUtil.distance(bean.distance));
                TextUtil.getImagePath(context,bean.img,holder.iv_head, 1);
            }else {
                TextUtil.setText(holder.tv_name,bean.name);
                holder.tv_vip.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);
                holder.ll_gonggao.setVisibility(View.VISIBLE);
                holder.iv_sex.setVisibility(View.GONE);
                holder.tv_vip.setVisibility(View.GONE);
                // Example: count 12 shows as 12人.
                TextUtil.setText(holder.tv_gongao,bean.count+"人");
                TextUtil.setText(holder.tv_juli, StringUtil.distance(bean.distance));
                TextUtil.getImagePath(context,bean.logo,holder.iv_head,1);
            }
        }


    }

}
