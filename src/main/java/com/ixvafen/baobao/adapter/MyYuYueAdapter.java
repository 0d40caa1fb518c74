/*
 * Shows the user's appointment list: each YuYueBean row gets its phone, add time, an availability
 * status and a picture, and the row reacts to taps in three ways. A tap on the whole row goes to
 * the base adapter's item listener. A tap on the picture opens DetailsActivity for the linked sale
 * or rental listing. A tap on the phone number asks for the call permission, then confirms through
 * callPhone before dialing. The base class supplies context, mData and the listener used here.
 */
package com.ixvafen.baobao.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.YuYueBean;
import com.ixvafen.baobao.utils.TextUtil;

public class MyYuYueAdapter extends BaseAdapter<MyYuYueAdapter.MyYuYueHolder, YuYueBean> {

    public MyYuYueAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yuyue_my;
    }

    @Override
    public MyYuYueHolder createVH(View view) {
        return new MyYuYueHolder(view);
    }

    /**
     * The holder's fields are filled by the matching ViewBinder when ButterKnife.bind runs in the
     * constructor, so they can be used as soon as the holder exists.
     */
    public class MyYuYueHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_addtime;
        TextView tv_text_time;
        TextView tv_tel;
        TextView tv_time;
        ImageView iv_shixiao;

        public MyYuYueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending,
            // and that value is passed on as is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(MyYuYueHolder holder, int position) {
        // Only view type 1 rows are filled; holders of other types are left as inflated.
        if (holder.getItemViewType() == 1) {
            final YuYueBean bean = mData.get(position);
            if (bean == null) return;
            TextUtil.setText(holder.tv_tel,bean.tel);
            TextUtil.setText(holder.tv_addtime,bean.addtime);
            // The times value drives two views: iv_shixiao shows whenever times is non-zero, and
            // the same value below picks between the timed text and the expired label.
            if (bean.times==0){
                holder.iv_shixiao.setVisibility(View.GONE);
            }else {
                holder.iv_shixiao.setVisibility(View.VISIBLE);
            }
            // Every branch sets color, label visibility and text together, because recycled
            // holders keep the last row's state. Example: ups 1 and times 0 shows bean.timed in
            // the theme color with tv_text_time visible; ups 1 and times 3 shows the red 已过期
            // (expired) label with tv_text_time gone; any ups other than 1 shows the red 已下架
            // (off-shelf) label whatever times is.
            if (bean.ups==1){
                if (bean.times==0){
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_color));
                    holder.tv_text_time.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_time,bean.timed);
                }else {
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_red));
                    holder.tv_text_time.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_time,"已过期");
                }
            }else {//下架
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_red));
                holder.tv_text_time.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_time, "已下架");
            }
            TextUtil.getImagePath(context,bean.img,holder.iv_image,2);
            // Listeners are replaced on every bind and capture this row's final bean, so a
            // recycled holder acts on the bean it was last bound to.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean.type 1 maps to DetailsActivity type 1 with buildId, and bean.type 2
                    // maps to type 3 with rentId; any other bean.type does nothing on tap.
                    if (bean.type==1){
                        context.startActivity(new Intent(context, DetailsActivity.class)
                                .putExtra("type",1)
                                .putExtra("houseId",bean.buildId));
                    }else if (bean.type==2){
                        context.startActivity(new Intent(context, DetailsActivity.class)
                                .putExtra("type",3)
                                .putExtra("houseId",bean.rentId));
                    }

                }
            });
            holder.tv_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL dials without further user input and needs CALL_PHONE, so the
                    // permission is requested first. Only onGrant continues to callPhone, and the
                    // explain text and retry(true) are handed to the permission library.
                    PermissionCompat.create(context).permissions(Manifest.permission.CALL_PHONE)
                            .explain("需要获取拨打电话权限").retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    callPhone(bean.tel);
                                }

                                @Override
                                public void onDenied(String permission, boolean never) {

                                }
                            }).build().request();
                }
            });
        }

    }

    /**
     * Puts a confirmation dialog that cannot be cancelled in front of the call. The negative
     * button has no listener and only closes the dialog. The positive one starts ACTION_CALL on a
     * tel: URI built from phone; for example, 12345 becomes tel:12345.
     */
    public void callPhone(final String phone) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("是否拨打电话：" + phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone)));
                    }
                })
                .setCancelable(false)
                .show();
    }
}
