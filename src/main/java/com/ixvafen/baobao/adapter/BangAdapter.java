/*
 * Lists HelpsBean entries in ui_item_bangzhu rows, indexing mData by adapter position with no
 * offset. Each bind sets the avatar, name and content, and shows the call icon only when a phone
 * number is present. It also attaches three click handlers: the avatar opens a profile or a
 * picture viewer, the call icon asks for CALL_PHONE before callPhone shows a confirmation dialog,
 * and the chat icon opens a private chat. Taps elsewhere on the row go to mOnItemClickListener.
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

public class BangAdapter extends BaseAdapter<BangAdapter.BangHolder, HelpsBean> {

    public BangAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BangHolder holder, int position) {
        // Only view type 1 holders receive data.
        if (holder.getItemViewType() == 1) {
            final HelpsBean nb = mData.get(position);
            if (nb == null) return;
            TextUtil.getImagePath(context, nb.img, holder.iv_head, 1);
            TextUtil.setText(holder.tv_name, nb.name);
            TextUtil.setText(holder.tv_content, nb.power);
            // Both branches are needed because a recycled row may still carry GONE or VISIBLE from
            // the entry it showed before.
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
            // A memberId of 0 takes the else branch. The entry's img is wrapped in a one-item
            // PictureBean list and sent to PicsActivity as JSON with start index 0.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    PermissionCompat.create(context).permissions(Manifest.permission.CALL_PHONE)
                            .explain("需要获取拨打电话权限").retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    // Dialling is reached only through onGrant. onDenied is empty,
                                    // so a refused permission leaves the tap without effect.
                                    callPhone(nb.tel);
                                }

                                @Override
                                public void onDenied(String permission, boolean never) {

                                }
                            }).build().request();

                }
            });
            holder.iv_liaotian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's memberId is compared with the signed-in user's so that no one
                    // chats with themselves. The chat target is the memberId as a string, for
                    // example 42 becomes "42".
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
     * The button labelled 确定 is set as the negative button, and it is the one that fires
     * ACTION_CALL with a tel: URI. 取消 only closes the dialog. setCancelable(false) stops back
     * presses or outside taps from closing it, so the user must pick one of the two.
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
    public BangHolder createVH(View itemView) {
        return new BangHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_bangzhu;
    }

    /**
     * The constructor binds the view fields through ButterKnife. The whole row reports taps with
     * the adapter position read at tap time.
     */
    public class BangHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;
        TextView tv_name;
        TextView tv_content;
        ImageView iv_call;
        ImageView iv_liaotian;

        public BangHolder(View itemView) {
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
