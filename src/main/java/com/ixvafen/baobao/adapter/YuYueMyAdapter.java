/*
 * Shows YuYueBean entries with names, phone, avatar and image, and marks each row's state from its
 * ups, times and tixing values. Tapping the avatar opens SelfInfoActivity for the bean's memberId.
 * Tapping the image opens DetailsActivity for the building or rental id. Tapping the phone first
 * requests CALL_PHONE through PermissionCompat, and only after a grant does callPhone show a
 * confirmation dialog whose positive button starts the call.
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
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.YuYueBean;
import com.ixvafen.baobao.utils.TextUtil;

public class YuYueMyAdapter extends BaseAdapter<YuYueMyAdapter.YuYueMyHolder, YuYueBean> {
    public YuYueMyAdapter(Context context) {
        super(context);
    }

    @Override
    public YuYueMyHolder createVH(View itemView) {
        return new YuYueMyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final YuYueMyHolder holder, final int position) {
        // Only rows of view type 1 are filled. A null bean returns before any view or listener is
        // set.
        if (holder.getItemViewType() == 1) {
            final YuYueBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.name);
            TextUtil.setText(holder.tv_tel, nb.tel);
            TextUtil.setText(holder.tv_nickname, nb.userName);
            TextUtil.setText(holder.tv_addtime, nb.addtime);
            //times不为0时显示失效标记
            if (nb.times == 0) {
                holder.iv_shixiao.setVisibility(View.GONE);
            } else {
                holder.iv_shixiao.setVisibility(View.VISIBLE);
            }
            // The time text has three states. ups 1 with times 0 shows timed in the theme color
            // with its label. ups 1 with any other times shows one red fixed text. Any ups other
            // than 1 shows another red fixed text, whatever times is.
            if (nb.ups == 1) {
                if (nb.times == 0) {
                    // Color, label visibility and text are set in every branch, so a reused row
                    // carries nothing over from its previous bean.
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_color));
                    holder.tv_text_time.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_time, nb.timed);
                }else {
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_red));
                    holder.tv_text_time.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_time, "已过期");
                }
            } else {
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_red));
                holder.tv_text_time.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_time, "已下架");
            }
            //tixing不为0时显示提醒
            if (nb.tixing == 0) {
                holder.tv_number.setVisibility(View.GONE);
            } else {
                holder.tv_number.setVisibility(View.VISIBLE);
            }
            //头像
            TextUtil.getImagePath(context, nb.imgs, holder.iv_head,  1);
            //图片
            TextUtil.getImagePath(context, nb.img, holder.iv_image,  2);
            // Listeners are recreated on each bind and capture this bean, so each tap acts on the
            // bean bound last to the row.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", nb.memberId));
                }
            });
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type 1 opens the details screen with type 1 and buildId. type 2 opens it
                    // with type 3 and rentId. Any other type makes the tap do nothing.
                    if (nb.type == 1) {
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 1).putExtra("houseId", nb.buildId));
                    } else if (nb.type == 2) {
                        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("type", 3).putExtra("houseId", nb.rentId));
                    }
                }
            });
            holder.tv_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request runs on every tap of the phone text, and the dialing path
                    // continues only through onGrant.
                    PermissionCompat.create(context).permissions(Manifest.permission.CALL_PHONE)
                            .explain("需要获取拨打电话权限").retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    callPhone(nb.tel);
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
     * Asks for confirmation before dialing. The dialog is not cancelable, so the user must choose
     * one of its two buttons. ACTION_CALL dials directly, which is why the flow reaches this
     * method only after the CALL_PHONE grant.
     */
    public void callPhone(final String phone) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否拨打电话：" + phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // phone is joined into the tel: URI as given, with no formatting or check.
                        context.startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone)));
                    }
                }).setCancelable(false).show();
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_yuyue;
    }

    public class YuYueMyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_head;
        ImageView iv_image;
        TextView tv_nickname;
        TextView tv_addtime;
        TextView tv_name;
        TextView tv_number;
        TextView tv_text_time;
        TextView tv_tel;
        TextView tv_time;
        ImageView iv_shixiao;

        public YuYueMyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time. Without a registered listener the click is
            // ignored.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }


}
