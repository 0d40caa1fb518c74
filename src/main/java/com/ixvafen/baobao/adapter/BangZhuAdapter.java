/*
 * Lists HelpsBean entries in ui_item_bangzhu rows below a header view handed to BaseAdapter, so
 * data rows are offset by one. Binding mirrors BangAdapter: avatar, name and content text, and a
 * call icon shown only when a phone number is present. The avatar opens a profile or a picture
 * viewer, the call icon goes through a permission request and then a confirmation dialog, and the
 * chat icon opens a private chat. Taps elsewhere on the row go to mOnItemClickListener.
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

import com.google.gson.Gson;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.PicsActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

public class BangZhuAdapter extends BaseAdapter<BangZhuAdapter.BangZhuHolder, HelpsBean> {

    /**
     * The view passed as TYPE_HEADER goes to BaseAdapter as the header row.
     */
    public BangZhuAdapter(Context context, View TYPE_HEADER) {
        super(context, TYPE_HEADER);
    }

    @Override
    public void onBindViewHolder(BangZhuHolder holder, int position) {

        // Only view type 1 holders receive data. For example, adapter position 1 reads
        // mData.get(0) and position 5 reads mData.get(4).
        if (holder.getItemViewType() == 1) {
            // the header occupies position 0
            final HelpsBean nb = mData.get(position - 1);
            if (nb == null) return;
            TextUtil.getImagePath(context, nb.img, holder.iv_head, 1);
            TextUtil.setText(holder.tv_name, nb.name);
            TextUtil.setText(holder.tv_content, nb.power);
            // Both branches are needed because a recycled row may still carry the visibility set
            // for the entry it showed before.
            if (StringUtil.isEmpty(nb.tel)) {
                holder.iv_call.setVisibility(View.GONE);
            } else {
                holder.iv_call.setVisibility(View.VISIBLE);
            }
            if (nb.memberId == 0) {
                holder.iv_liaotian.setVisibility(View.GONE);
            } else {
                holder.iv_liaotian.setVisibility(View.GONE);
            }
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A nonzero memberId opens the profile with the id under the fid extra.
                    // Otherwise the entry's img is sent to PicsActivity as a one-item PictureBean
                    // list in JSON with start index 0.
                    if (nb.memberId != 0) {
                        context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", nb.memberId));
                    } else {
                        ArrayList<PictureBean> list = new ArrayList<>();
                        PictureBean bean = new PictureBean();
                        bean.imagepath = nb.img;
                        list.add(bean);
                        context.startActivity(new Intent(context, PicsActivity.class).putExtra("pos", 0).putExtra("pics", new Gson().toJson(list)));
                    }
                }
            });
            holder.iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in BangAdapter, the confirmation dialog appears once CALL_PHONE is granted.
                    PermissionCompat.create(context).permissions(Manifest.permission.CALL_PHONE)
                            .explain("需要获取拨打电话权限").retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    callPhone(nb.tel);
                                }

                                // This callback is empty, so refusing CALL_PHONE, once or for
                                // good, leaves the tap without effect.
                                @Override
                                public void onDenied(String permission, boolean never) {

                                }
                            }).build().request();
                }
            });
            holder.iv_liaotian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This stops a chat with the signed-in user's own memberId. Any other id is
                    // passed to the chat as a string, such as "42" for 42.
                    if (nb.memberId == UserUtil.getUser().memberId) {
                        ToolsUtils.toast(context, "不能跟自己聊天");
                    } else {
                        RongIM.getInstance().startPrivateChat(context, nb.memberId + "", nb.name);
                    }
                }
            });

        }
    }

    /**
     * 确定 is set as the negative button and places the ACTION_CALL with a tel: URI, while 取消 only
     * closes the dialog. setCancelable(false) forces the user to choose one of the two.
     */
    public void callPhone(final String phone) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("是否拨打话：" + phone).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone)));
            }
        }).setPositiveButton("取消", null).setCancelable(false).show();
    }

    @Override
    public BangZhuHolder createVH(View itemView) {
        return new BangZhuHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_bangzhu;
    }

    public class BangZhuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;
        TextView tv_name;
        TextView tv_content;
        ImageView iv_call;
        ImageView iv_liaotian;

        public BangZhuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The reported position is the raw adapter position, not shifted for the header. So a tap
         * on the row for mData index 0 reports 1, and listeners must subtract one before indexing
         * mData.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }
}
