/*
 * Shows the friend list and forwards a picture or a short video to the friend the user taps, as a
 * private RongIM message. The list is loaded through FriendPresenter, and the WaveSideBar scrolls
 * it to the first friend in a tapped index group. The intent's "type" extra picks the branch in
 * onItemClick: "picture" sends an ImageMessage built from two image paths, and anything else wraps
 * movieId, photo and url as JSON bytes in a VideoMessage. Each branch closes the screen from its
 * own send callback.
 */
package com.ixvafen.baobao.activity;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FriendsAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.FriendPresenter;
import com.ixvafen.baobao.rongc.VideoMessage;
import com.ixvafen.baobao.utils.ImageUtils;
import com.ixvafen.baobao.widget.WaveSideBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发给好友
 */

public class ZhuanFriendActivity extends RecycleViewActivity<FriendPresenter, FriendsAdapter, FriendBean> {

    /**
     * Index bar bound in initAllMembersView; its letters are matched against each FriendBean's
     * topc.
     */
    private WaveSideBar sideBar;

    @Override
    protected String provideTitle() {
        return "发给好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuanfa;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FriendsAdapter provideAdapter() {
        return new FriendsAdapter(getContext());
    }

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < adapter.mData.size(); i++) {
                    FriendBean cityBean = adapter.mData.get(i);
                    // Picks the first friend whose topc equals the tapped index.
                    // scrollToPositionWithOffset with 0 puts that row at the top, and if nothing
                    // matches the list stays where it is.
                    if (cityBean.topc.equals(index)) {
                        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        // Starts the load with arguments 1 and 20; the sidebar only finds rows that are already in
        // adapter.mData.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The intent must carry a "type" extra, since equals is called on it. In both branches the
        // tapped row's memberId becomes the conversation target.
        if (getIntent().getStringExtra("type").equals("picture")) {
            String imgPath = getIntent().getStringExtra("imgpath");
            String image = getIntent().getStringExtra("image");
            Log.e("TAG", imgPath);
            Log.e("TAG", image);

            Uri parse = ImageUtils.getImageLocationPath(imgPath);
            Uri parse1 = ImageUtils.getImageLocationPath(image);
            Log.e("TAG", parse.toString());
            Log.e("TAG", parse1.toString());

            // In RongIM's ImageMessage.obtain, the Uri from the "image" extra is the thumbnail and
            // the one from "imgpath" is the local image; false means the full original is not
            // sent.
            final ImageMessage imageMessage = ImageMessage.obtain(parse1, parse, false);

            RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, "" + adapter.mData.get(position).memberId, imageMessage, null, null,
                    new RongIMClient.SendImageMessageCallback() {

                        @Override
                        public void onAttached(Message message) {
                            //保存数据库成功
                            PicsActivity.mActivity.finish();
                            // onAttached fires once the message is stored locally, before upload,
                            // so the activity held in PicsActivity.mActivity and this screen close
                            // while sending is still in progress; later errors are only logged.
                            finishActivity();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode code) {
                            Log.e("TAG", "发送失败");
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.e("TAG", "发送成功");
                        }

                        @Override
                        public void onProgress(Message message, int progress) {
                            Log.e("TAG", progress + "");
                        }

                    });
        } else {
            String movieId = getIntent().getStringExtra("movieId");
            String photo = getIntent().getStringExtra("photo");
            String url = getIntent().getStringExtra("url");
            //封装自定义消息，新建VideoMessage对象，传入一个Video byte数组
            VideoMessage myMessage = new VideoMessage(encode(movieId, photo, url));
            //设置消息的回话类型和 id
            Message message = Message.obtain(adapter.mData.get(position).memberId + "", Conversation.ConversationType.PRIVATE, myMessage);

            // The second argument is the push text for the message and the empty string is the
            // push data. The screen closes only when the ResultCallback reports success, while
            // SendMessageCallback just logs.
            RongIM.getInstance().sendMessage(message, "您收到来自好友的小视频消息", "", new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                    Log.d("rongmoney", "" + messageId);
                }

                @Override
                public void onSuccess(Integer messageId) {
                    Log.d("rongmoney", "" + messageId);
                }
            }, new RongIMClient.ResultCallback<Message>() {

                @Override
                public void onSuccess(Message aVoid) {
                    Log.d("rongmoney", "" + aVoid.toString());
                    finishActivity();

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.d("rongmoney", "" + e);
                }
            });
        }
    }

    /**
     * 将视频信息存入一个json对象
     * 返回其 UTF-8 byte 数组
     *
     * @param movieId
     * @param photo
     * @param url
     * @return
     */
    public byte[] encode(String movieId, String photo, String url) {
        // Keys are movieId, photo and url; org.json drops a key whose value is null, so a missing
        // extra is left out rather than stored as null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("movieId", movieId);
            jsonObj.put("photo", photo);
            jsonObj.put("url", url);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // UTF-8 is always supported on Java, so the null return after the catch is not reached
            // in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
