/*
 * Turns a list of HouseBean listings into RecyclerView rows built from the ui_item_home_seller
 * layout. provideItemLayoutId names the row layout, createVH wraps each row view in a BuyHolder,
 * and onBindViewHolder fills the row from the inherited mData list. The first nonzero id among
 * buildId, buyId, rentId and needId picks the row's texts, price suffix and visibilities. After
 * that, addressed, property, fixture and the image are set whichever id matched, and a row click
 * goes to the inherited mOnItemClickListener with its adapter position.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.HouseBean;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * 购房
 */
public class BuyAdapter extends BaseAdapter<BuyAdapter.BuyHolder, HouseBean> {

    public BuyAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home_seller;
    }

    @Override
    public BuyHolder createVH(View view) {
        return new BuyHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyHolder holder, int position) {
        // Only holders whose view type is 1 are filled; holders of any other type are returned
        // untouched.
        if (holder.getItemViewType() == 1) {
            final HouseBean bean = mData.get(position);

            // A null entry returns before any view is changed, so a recycled holder keeps the
            // previous row's content.
            if (bean == null)
                return;



            ViewGroup.LayoutParams para = holder.iv_image.getLayoutParams();
            // Height and width are a third and a half of the screen width minus 30, which gives a
            // 3:2 image. On a 1080 wide screen, (1080 - 30) / 3 = 350 high and (1080 - 30) / 2 =
            // 525 wide, both by integer division.
            para.height = (ToolsUtils.M_SCREEN_WIDTH - 30) / 3;
            para.width = (ToolsUtils.M_SCREEN_WIDTH - 30) / 2;
            holder.iv_image.setLayoutParams(para);


            // The ids are tested in this order, so a bean with both buildId and rentId set is
            // shown as a build listing. A bean with all four ids zero skips every branch and keeps
            // the type-specific texts and visibilities from the holder's last binding.
            if (bean.buildId != 0) {
                holder.tv_leixing.setVisibility(View.VISIBLE);

                if (bean.buildtype.equals("0")) {
                    TextUtil.setText(holder.tv_leixing, "新房");
                } else {
                    TextUtil.setText(holder.tv_leixing, "二手房");
                }

                // Build rows append "万" to moneys and rent rows append "元/月", while buy and need
                // rows show moneys unchanged.
                TextUtil.setText(holder.tv_price,bean.moneys+"万");

                TextUtil.setText(holder.tv_buju,bean.room+"室"+bean.hall+"厅"+bean.bath+"卫");
                holder.view_line.setVisibility(View.VISIBLE);
                holder.ll_postion.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_xiaoqu,bean.village);
                TextUtil.setText(holder.tv_area,bean.area+"m²");
            } else if(bean.buyId != 0){
                // Buy rows show villageId instead of village and show type and area as stored.
                // They hide the divider and type label, and set ll_postion INVISIBLE so it still
                // takes up its space.
                TextUtil.setText(holder.tv_xiaoqu,bean.villageId);
                holder.view_line.setVisibility(View.GONE);
                holder.tv_leixing.setVisibility(View.GONE);

                TextUtil.setText(holder.tv_price,bean.moneys);

                TextUtil.setText(holder.tv_buju,bean.type);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area,bean.area);
            } else if(bean.rentId != 0){
                // The label is hidden before renttype is written into it, so the text is set but
                // not displayed.
                holder.tv_leixing.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_xiaoqu,bean.village);
                TextUtil.setText(holder.tv_leixing,bean.renttype);
                holder.view_line.setVisibility(View.VISIBLE);

                TextUtil.setText(holder.tv_price,bean.moneys+"元/月");

                TextUtil.setText(holder.tv_buju,bean.room+"室"+bean.hall+"厅"+bean.bath+"卫");
                holder.ll_postion.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_area,bean.area+"m²");
            } else if(bean.needId != 0){
                // Need rows show the same fields as buy rows, except that the type label is
                // visible with needtype and the divider stays shown.
                TextUtil.setText(holder.tv_xiaoqu,bean.villageId);
                holder.tv_leixing.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_leixing,bean.needtype);
                TextUtil.setText(holder.tv_price,bean.moneys);
                TextUtil.setText(holder.tv_buju,bean.type);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.ll_postion.setVisibility(View.INVISIBLE);
                TextUtil.setText(holder.tv_area,bean.area);
            }

            // These three texts and the image are set for every bound bean, including one that
            // matched no branch.
            TextUtil.setText(holder.tv_diqu,bean.addressed);
            TextUtil.setText(holder.tv_gongyu,bean.property);
            TextUtil.setText(holder.tv_zhuangxiu,bean.fixture);

            TextUtil.getImagePath(context,bean.img,holder.iv_image,2);
        }
    }

    /**
     * Inner class so that onClick can reach the adapter's inherited mOnItemClickListener; its
     * fields are filled by BuyAdapter$BuyHolder$$ViewBinder.
     */
    public class BuyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_leixing;
        TextView tv_xiaoqu;
        TextView tv_buju;
        TextView tv_area;
        TextView tv_gongyu;
        TextView tv_zhuangxiu;
        TextView tv_diqu;
        TextView tv_price;
        LinearLayout ll_postion;
        View view_line;

        public BuyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target; onClick checks for a listener, so clicks before
            // one is set are ignored.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at click time, which can differ from the
                // one used at bind time after items move, and is RecyclerView.NO_POSITION (-1)
                // while the holder has no data position.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}
