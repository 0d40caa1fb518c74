/*
 * Lists VipBean plans as rows, each showing a plan name, a duration, a price per period and a
 * refresh privilege. Rows are read from mData one step behind the adapter position, and bean.type
 * alone picks the texts and the colour of the tv_v badge. The static num, shared by every
 * instance, supplies the refresh count in each row's privilege line. Tapping a row reports its
 * adapter position to mOnItemClickListener when one is set.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.utils.TextUtil;

public class VipAdapter extends BaseAdapter<VipAdapter.VipHolder, VipBean> {

    /**
     * Static, so a value assigned anywhere is seen by every VipAdapter and is read at bind time;
     * rows that are already bound keep the old count until they are bound again.
     */
    public static int num;

    public VipAdapter(Context context, View view) {
        super(context, view);
        setShowFooter(false);
    }

    @Override
    public VipHolder createVH(View v) {
        return new VipHolder(v);
    }

    @Override
    public void onBindViewHolder(VipHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 1:
                // The data index is the position minus one, so adapter position 2 shows mData[1].
                VipBean bean = mData.get(position - 1);
                if (bean == null) return;

                // The twelve types form three groups of four: within a group the cycle is month
                // (30 days), quarter (90), half year (180) and year (360), and the groups differ
                // only in the badge background: 1–4 circle_bg_color, 5–8 circle_bg_orange, 9–12
                // circle_bg_red. So the period is (type−1) mod 4 and the group is (type−1) div 4;
                // for example, type 7 gives period 2, half year, and group 1, orange.
                if(bean.type==1){

                    // The price text is moneys followed by the unit, so moneys 30 gives "30元/月";
                    // the privilege text is 特权：每日刷新信息 plus num plus 次, so num 5 ends in "5次".
                    TextUtil.setText(holder.tv_vip,"月会员");
                    TextUtil.setText(holder.tv_time,"期限：30天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/月");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_color);
                }else if(bean.type==2){
                    TextUtil.setText(holder.tv_vip,"季度会员");
                    TextUtil.setText(holder.tv_time,"期限：90天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/季度");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_color);

                }else if(bean.type==3){
                    TextUtil.setText(holder.tv_vip,"半年会员");
                    TextUtil.setText(holder.tv_time,"期限：180天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/半年");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_color);
                }else if(bean.type==4){

                    TextUtil.setText(holder.tv_vip,"年度会员");
                    TextUtil.setText(holder.tv_time,"期限：360天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/年");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_color);
                }else if(bean.type==5){
                    // Same month texts as type 1; only the orange badge set below differs.
                    TextUtil.setText(holder.tv_vip,"月会员");
                    TextUtil.setText(holder.tv_time,"期限：30天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/月");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_orange);
                }else if(bean.type==6){

                    TextUtil.setText(holder.tv_vip,"季度会员");
                    TextUtil.setText(holder.tv_time,"期限：90天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/季度");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_orange);

                }else if(bean.type==7){

                    TextUtil.setText(holder.tv_vip,"半年会员");
                    TextUtil.setText(holder.tv_time,"期限：180天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/半年");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_orange);
                }else if(bean.type==8){

                    TextUtil.setText(holder.tv_vip,"年度会员");
                    TextUtil.setText(holder.tv_time,"期限：360天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/年");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_orange);
                }else if(bean.type==9){

                    // Same month texts as types 1 and 5, this time with the red badge.
                    TextUtil.setText(holder.tv_vip,"月会员");
                    TextUtil.setText(holder.tv_time,"期限：30天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/月");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_red);

                }else if(bean.type==10){

                    TextUtil.setText(holder.tv_vip,"季度会员");
                    TextUtil.setText(holder.tv_time,"期限：90天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/季度");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_red);
                }else if(bean.type==11){

                    TextUtil.setText(holder.tv_vip,"半年会员");
                    TextUtil.setText(holder.tv_time,"期限：180天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/半年");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_red);
                }else if(bean.type==12){

                    TextUtil.setText(holder.tv_vip,"年度会员");
                    TextUtil.setText(holder.tv_time,"期限：360天");
                    TextUtil.setText(holder.tv_price,bean.moneys+"元/年");
                    TextUtil.setText(holder.tv_power,"特权：每日刷新信息"+num+"次");

                    holder.tv_v.setBackgroundResource(R.drawable.circle_bg_red);
                }

                // A type outside 1–12 matches no branch, so no text or background is set and the
                // row keeps whatever the holder last displayed.
                break;
        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_vip;
    }

    public class VipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_v;
        TextView tv_vip;
        TextView tv_time;
        TextView tv_price;
        TextView tv_power;

        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and the listener receives the adapter position
            // read at click time, which is one more than the mData index used above.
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
