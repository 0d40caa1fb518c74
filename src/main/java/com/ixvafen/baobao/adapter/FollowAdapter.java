/*
 * Binds follow-feed posts (FollowBean) into RecyclerView rows built on BaseAdapter. For rows of
 * view type 1, onBindViewHolder copies the post's text into the FollowHolder views. It then uses
 * item.type to show a picture grid, a video cover or neither. It also attaches click handlers that
 * open other activities, send local broadcasts or call the FollowPresenter passed to the
 * constructor. addImg builds the picture grid in gi_pics one row of up to count images at a time.
 * A tap on a whole row goes to the item click listener inherited from BaseAdapter.
 */
package com.ixvafen.baobao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.PicsActivity;
import com.ixvafen.baobao.activity.PlayVideoActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.activity.SendLocationActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.presenter.FollowPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

import java.util.List;

public class FollowAdapter extends BaseAdapter<FollowAdapter.FollowHolder, FollowBean> {
    /**
     * Receives the like and dislike taps from every row. It is set once in the constructor and
     * read later from the click handlers created in onBindViewHolder.
     */
    public FollowPresenter followPresenter;

    public FollowAdapter(Context context, FollowPresenter followPresenter) {
        super(context);

        this.followPresenter = followPresenter;

    }

    @Override
    public FollowHolder createVH(View rootView) {
        return new FollowHolder(rootView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(FollowHolder holder, final int position) {
        // Only rows of view type 1 are filled here; rows of any other type, and rows whose mData
        // entry is null, are left as they are.
        if (holder.getItemViewType() == 1) {
            final FollowBean item = mData.get(position);
            if (item == null)
                return;
            TextUtil.setText(holder.tv_name, item.userName);
            TextUtil.setText(holder.tv_time, TimeUtil.timeAgo(item.addtime));
            TextUtil.setText(holder.tv_from, item.address);

            // Visibility is set in both branches because holders are reused: a holder that hid the
            // text for an empty post must show it again for the next post.
            if (StringUtil.isEmpty(item.content)) {
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_content, item.content);
            }
            // The repost-source line is hidden only when zhuanfas is exactly the string "0"; any
            // other value, null included, is shown after a fixed prefix.
            if ("0".equals(item.zhuanfas)) {
                holder.tv_zhuanfazi.setVisibility(View.GONE);
            } else {
                holder.tv_zhuanfazi.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_zhuanfazi, "转发自" + item.zhuanfas);
            }

            TextUtil.setText(holder.tv_zhuanfa, item.zhuanfa);


            TextUtil.setText(holder.tv_pinglun, item.comment);
            TextUtil.setText(holder.tv_dianzan, item.good);
            TextUtil.setText(holder.tv_jidan, item.bad);
            // tv_number is only shown or hidden here; this method never sets its text.
            if (item.tixing == 0) {
                holder.tv_number.setVisibility(View.GONE);
            } else {
                holder.tv_number.setVisibility(View.VISIBLE);
            }
            TextUtil.getImagePath(context, item.img, holder.iv_head, 1);


            // Every listener below is replaced on each bind, and each closure captures this
            // position's item, so a recycled holder acts on the post it now shows.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", item.memberId));
                }
            });

            // item.type picks the media area: 1 shows the picture grid, 2 shows the video frame
            // with its cover image, and any other value hides both.
            if (item.type == 1) {
                holder.fl_video.setVisibility(View.GONE);
                holder.gi_pics.setVisibility(View.VISIBLE);
                // Rows added for the post this holder showed before are cleared first; otherwise
                // addImg would append after them.
                holder.gi_pics.removeAllViews();
                if (item.images != null && item.images.size() > 0) {
                    holder.gi_pics.setVisibility(View.VISIBLE);
                    // Row count is size / count rounded up with count = 3, e.g. 4 images give 2
                    // rows, 2 or 3 images give 1 row.
                    int line = (item.images.size() + count - 1) / count;
                    for (int i = 0; i < line; i++) {
                        addImg(holder, item, i);
                    }
                }

            } else if (item.type == 2) {
                holder.fl_video.setVisibility(View.VISIBLE);
                holder.gi_pics.setVisibility(View.GONE);
                if (item.video != null)
                    TextUtil.getImagePath(context, item.video.imagepath,
                            holder.gi_img, 2);
            } else {
                holder.fl_video.setVisibility(View.GONE);
                holder.gi_pics.setVisibility(View.GONE);
            }


            // A long press on the video cover does not start playback. Instead it sends the video
            // and cover paths in a ZHUANVIDEO local broadcast for whichever receiver is registered
            // for it.
            holder.gi_img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    Intent intent = new Intent("android.intent.action.ZHUANVIDEO");
                    intent.putExtra("movieId", item.video.videopath);
                    intent.putExtra("photo", item.video.imagepath);
                    intent.putExtra("url", item.video.videopath);
                    // Returning true consumes the long press, so the view does not also react to
                    // the same gesture afterwards.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    return true;
                }
            });


            // A plain tap opens the player with the cover and video paths, but only when the post
            // has a video object.
            holder.gi_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.video == null) {
                        return;
                    }
                    context.startActivity(new Intent(context, PlayVideoActivity.class)
                            .putExtra("imagePath", item.video.imagepath)
                            .putExtra("videoUrl", item.video.videopath));
                }
            });


            // The like tap is handed to the presenter together with the row's like view and the
            // post id.
            holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    followPresenter.agrees(holder.ll_dianzan, item.bbsId);
                }
            });
            holder.ll_jidan.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // The dislike tap goes to followPresenter.bad with the post id.
                    followPresenter.bad(holder.ll_dianzan, item.bbsId);

                }
            });
            // The follow feed asks before reposting (its ZHUANFA receiver).
            holder.ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.ZHUANFA").putExtra("bbsId", item.bbsId));
                }
            });
            holder.tv_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map screen opens only when both coordinates are non-zero; a post with
                    // lat or lng equal to 0.0 ignores the tap.
                    if (item.lat != 0.0 && item.lng != 0.0) {
                        Intent intent = new Intent(context, SendLocationActivity.class);
                        intent.putExtra("lat", item.lat);
                        intent.putExtra("lng", item.lng);
                        intent.putExtra("from", "message");
                        intent.putExtra("title", item.address);
                        context.startActivity(intent);
                    }


                }
            });


        }
    }

    /**
     * Images per grid row. onBindViewHolder uses it to count rows, and addImg uses it to slice the
     * image list.
     */
    private int count = 3;

    @SuppressLint("NewApi")
    private void addImg(FollowHolder holder, FollowBean group, int curLine) {

        LinearLayout line = (LinearLayout) mInflater.inflate(R.layout.layout_pic, null);
        holder.gi_pics.addView(line);
        int start, end;
        start = curLine * count;
        if (curLine * count + count >= group.images.size()) {
            end = group.images.size();
        } else {
            end = curLine * count + count;
        }
        List<PictureBean> lists = group.images.subList(start, end);
        for (int j = 0; j < lists.size(); j++) {
            // position is the index in the full image list, not in the slice, so the first image
            // of row 1 in the example above gets 3.
            final int position = start + j;
            final PictureBean image = lists.get(j);
            LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.singer_pic, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.img);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Each thumbnail is forced to a square whose side is a quarter of
            // ToolsUtils.M_SCREEN_WIDTH, whatever size the single-picture layout declares.
            params.width = ToolsUtils.M_SCREEN_WIDTH / 4;
            params.height = ToolsUtils.M_SCREEN_WIDTH / 4;
            imageView.setLayoutParams(params);
            line.addView(layout);
            TextUtil.getImagePath(context, image.imgpath, imageView, 2);
            //把图片显示到imageview
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is the index within group.images, which pics carries as JSON.
                    context.startActivity(new Intent(context, PicsActivity.class)
                            .putExtra("pos", position).putExtra("pics", new Gson().toJson(group.images)));
                }
            });
        }


    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_follow;
    }

    public class FollowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_head)
        ImageView iv_head;
        @Bind(R.id.tv_vip)
        TextView tv_vip;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.iv_jubao)
        ImageView iv_jubao;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_from)
        TextView tv_from;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_number)
        TextView tv_number;
        @Bind(R.id.gi_pics)
        LinearLayout gi_pics;
        @Bind(R.id.fl_video)
        FrameLayout fl_video;
        @Bind(R.id.gi_img)
        ImageView gi_img;
        @Bind(R.id.tv_zhuanfazi)
        TextView tv_zhuanfazi;
        @Bind(R.id.ll_zhuanfa)
        LinearLayout ll_zhuanfa;
        @Bind(R.id.tv_zhuanfa)
        TextView tv_zhuanfa;
        @Bind(R.id.ll_pinglun)
        LinearLayout ll_pinglun;
        @Bind(R.id.tv_pinglun)
        TextView tv_pinglun;
        @Bind(R.id.ll_dianzan)
        LinearLayout ll_dianzan;
        @Bind(R.id.tv_dianzan)
        TextView tv_dianzan;
        @Bind(R.id.ll_jidan)
        LinearLayout ll_jidan;
        @Bind(R.id.tv_jidan)
        TextView tv_jidan;

        public FollowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it reflects moves made after the row was
            // bound; nothing happens when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
