/*
 * Lets the user pick a group chat and forwards either a picture or a short video to it through
 * RongIM. It chooses between them using the intent's "type" extra. Three lists show the user's
 * groups in three categories (father, manager, join from the ArrayBean), each with its own
 * GroupAdapter, count label and collapsible header. The header rows toggle a boolean flag per
 * list, and the flag decides which arrow icon and visibility the list shows. Tapping a group sends
 * the message to that group's id, then closes the screen once the library reports progress.
 */
package com.ixvafen.baobao.activity;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.GroupAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.presenter.GroupPresenter;
import com.ixvafen.baobao.rongc.VideoMessage;
import com.ixvafen.baobao.utils.ImageUtils;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.view.EntityView;

import butterknife.Bind;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanGroupActivity extends ToolBarActivity<GroupPresenter> implements EntityView<ArrayBean<GroupBean>> {
    @Bind(R.id.iv_jian)
    ImageView iv_jian;
    @Bind(R.id.iv_guan)
    ImageView iv_guan;
    @Bind(R.id.iv_jia)
    ImageView iv_jia;
    @Bind(R.id.tv_jian)
    TextView tv_jian;
    @Bind(R.id.tv_guan)
    TextView tv_guan;
    @Bind(R.id.tv_jia)
    TextView tv_jia;
    /**
     * Expanded state for the three sections, in the order created, managed and joined. Java
     * defaults them to false, so unless set before initAllMembersView runs, all three lists start
     * collapsed.
     */
    public boolean isCreat,isGuanli,isJoin;
    @Bind(R.id.recycle_view_jian) RecyclerView recycle_view_jian;
    /**
     * creat, guanli and join hold the rows for the three lists. model fills them, and the item
     * click handlers read mData from them by position.
     */
    public GroupAdapter creat;
    @Bind(R.id.recycle_view_guan) RecyclerView recycle_view_guan;
    public GroupAdapter guanli;
    @Bind(R.id.recycle_view_jia) RecyclerView recycle_view_jia;
    public GroupAdapter join;
    /**
     * imgpath is the local path of the full image and image is the path of its thumbnail. Both are
     * read from the intent and used only on the picture branch.
     */
    public String imgpath;
    public String image;

    @Override
    protected String provideTitle() {
        return "选择团队";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhangroup;
    }
    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }
    @Override
    protected String provideButton() {
        // A null return means no toolbar button for this screen, as far as the base class
        // interprets it.
        return null;
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The extras are captured once here. The video extras, by contrast, are read from the
        // intent again on each tap.
        imgpath = getIntent().getStringExtra("imgpath");
        image = getIntent().getStringExtra("image");
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        recycle_view_jian.setLayoutManager(manager1);
        creat = new GroupAdapter(getContext());
        recycle_view_jian.setAdapter(creat);
        // Handles a tap in the created-groups list. The guanli and join handlers below repeat this
        // body and differ only in which adapter's mData they index.
        creat.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // "picture" selects an image message. Any other type value falls through to the
                // custom video message built from movieId, photo and url.
                if (getIntent().getStringExtra("type").equals("picture")) {
                    Uri uri = ImageUtils.getImageLocationPath(imgpath);
                    // With RongIM's ImageMessage.obtain(thumbnail, local, isFull), the thumbnail
                    // comes from image and the local file from imgpath. Passing false means the
                    // full original is not marked to be sent.
                    ImageMessage imageMessage = ImageMessage.obtain( ImageUtils.getImageLocationPath(image), uri,false);
                    // The group id is turned into a string because Rong target ids are strings.
                    // The two nulls leave push content and push data unset.
                    RongIM.getInstance().sendImageMessage(Conversation.ConversationType.GROUP,
                            creat.mData.get(position).groupId + "", imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            PicsActivity.mActivity.finish();
                            finishActivity();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("TAG", "发送失败");
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.e("TAG", "发送成功");
                        }

                        @Override
                        public void onProgress(Message message, int i) {
                            Log.e("TAG", "" + i);
                        }
                    });
                } else {
                    String movieId = getIntent().getStringExtra("movieId");
                    String photo = getIntent().getStringExtra("photo");
                    String url = getIntent().getStringExtra("url");
                    // The video payload is the UTF-8 JSON from encode. For example, movieId "7",
                    // photo "p.jpg" and url "u" give {"movieId":"7","photo":"p.jpg","url":"u"}.
                    VideoMessage myTextMessage = new VideoMessage(encode(movieId, photo, url ));
                    Message message = Message.obtain(creat.mData.get(position).groupId + "", Conversation.ConversationType.GROUP, myTextMessage);
                    // The second argument is the push text shown to recipients and the third is
                    // the empty push data. The SendMessageCallback reports the message id on
                    // success or failure.
                    RongIM.getInstance().sendMessage(message, "您收到来自好友的小视频消息", "", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer messageId) {
                            Log.d("rongmoney", messageId + "");

                        }

                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                            Log.d("rongmoney", messageId + "");

                        }
                    }, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message messages) {

                            Log.d("rongmoney", messages.toString() + "");


                            finishActivity();

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Log.d("rongmoney", e + "");
                        }
                    });
                }
            }
        });

        // This is the managed-groups list, wired exactly like the created list but reading rows
        // from guanli.
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        recycle_view_guan.setLayoutManager(manager2);
        guanli = new GroupAdapter(getContext());
        recycle_view_guan.setAdapter(guanli);
        guanli.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (getIntent().getStringExtra("type").equals("picture")) {
                    Uri uri = ImageUtils.getImageLocationPath(imgpath);
                    ImageMessage imageMessage = ImageMessage.obtain( ImageUtils.getImageLocationPath(image), uri,false);
                    RongIM.getInstance().sendImageMessage(Conversation.ConversationType.GROUP,
                            guanli.mData.get(position).groupId + "", imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            PicsActivity.mActivity.finish();
                            finishActivity();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("TAG", "发送失败");
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.e("TAG", "发送成功");
                        }

                        @Override
                        public void onProgress(Message message, int i) {
                            Log.e("TAG", "" + i);
                        }
                    });
                } else {
                    String movieId = getIntent().getStringExtra("movieId");
                    String photo = getIntent().getStringExtra("photo");
                    String url = getIntent().getStringExtra("url");
                    VideoMessage myTextMessage = new VideoMessage(encode(movieId, photo, url ));
                    Message message = Message.obtain(guanli.mData.get(position).groupId + "", Conversation.ConversationType.GROUP, myTextMessage);
                    RongIM.getInstance().sendMessage(message, "您收到来自好友的小视频消息", "", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer messageId) {
                            Log.d("rongmoney", messageId + "");

                        }

                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                            Log.d("rongmoney", messageId + "");

                        }
                    }, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message messages) {

                            Log.d("rongmoney", messages.toString() + "");


                            finishActivity();

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Log.d("rongmoney", e + "");
                        }
                    });
                }
            }
        });

        // This is the joined-groups list, with the same wiring, reading rows from join.
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        recycle_view_jia.setLayoutManager(manager3);
        join = new GroupAdapter(getContext());
        recycle_view_jia.setAdapter(join);
        join.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (getIntent().getStringExtra("type").equals("picture")) {
                    Uri uri = ImageUtils.getImageLocationPath(imgpath);
                    ImageMessage imageMessage = ImageMessage.obtain( ImageUtils.getImageLocationPath(image), uri,false);
                    RongIM.getInstance().sendImageMessage(Conversation.ConversationType.GROUP,
                            join.mData.get(position).groupId + "", imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            PicsActivity.mActivity.finish();
                            finishActivity();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("TAG", "发送失败");
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.e("TAG", "发送成功");
                        }

                        @Override
                        public void onProgress(Message message, int i) {
                            Log.e("TAG", "" + i);
                        }
                    });
                } else {
                    String movieId = getIntent().getStringExtra("movieId");
                    String photo = getIntent().getStringExtra("photo");
                    String url = getIntent().getStringExtra("url");
                    VideoMessage myTextMessage = new VideoMessage(encode(movieId, photo, url ));
                    Message message = Message.obtain(join.mData.get(position).groupId + "", Conversation.ConversationType.GROUP, myTextMessage);
                    RongIM.getInstance().sendMessage(message, "您收到来自好友的小视频消息", "", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer messageId) {
                            Log.d("rongmoney", messageId + "");

                        }

                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                            Log.d("rongmoney", messageId + "");

                        }
                    }, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message messages) {

                            Log.d("rongmoney", messages.toString() + "");


                            finishActivity();

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Log.d("rongmoney", e + "");
                        }
                    });
                }
            }
        });

        // The initial icon and visibility are applied from the three flags using the same mapping
        // tab uses. quanliao_xiangxia with VISIBLE marks an expanded section, and qunliao_you with
        // GONE marks a collapsed one.
        if (isCreat) {
            iv_jian.setImageResource(R.mipmap.quanliao_xiangxia);
            recycle_view_jian.setVisibility(View.VISIBLE);
        } else {
            iv_jian.setImageResource(R.mipmap.qunliao_you);
            recycle_view_jian.setVisibility(View.GONE);
        }
        if (isGuanli) {
            iv_guan.setImageResource(R.mipmap.quanliao_xiangxia);
            recycle_view_guan.setVisibility(View.VISIBLE);
        } else {
            iv_guan.setImageResource(R.mipmap.qunliao_you);
            recycle_view_guan.setVisibility(View.GONE);
        }
        if (isJoin) {
            iv_jia.setImageResource(R.mipmap.quanliao_xiangxia);
            recycle_view_jia.setVisibility(View.VISIBLE);
        } else {
            iv_jia.setImageResource(R.mipmap.qunliao_you);
            recycle_view_jia.setVisibility(View.GONE);
        }
        // The request runs only after all three adapters exist, because model writes straight into
        // creat, guanli and join.
        presenter.mequnlist(rootView);
    }
    @OnClick({R.id.ll_guan, R.id.ll_jia, R.id.ll_jian})
    public void tab(View view) {
        switch (view.getId()) {
            case R.id.ll_guan:
                isGuanli=!isGuanli;
                if (isGuanli) {
                    iv_guan.setImageResource(R.mipmap.quanliao_xiangxia);
                    recycle_view_guan.setVisibility(View.VISIBLE);
                } else {
                    iv_guan.setImageResource(R.mipmap.qunliao_you);
                    recycle_view_guan.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_jia:
                isJoin=!isJoin;
                if (isJoin) {
                    iv_jia.setImageResource(R.mipmap.quanliao_xiangxia);
                    recycle_view_jia.setVisibility(View.VISIBLE);
                } else {
                    iv_jia.setImageResource(R.mipmap.qunliao_you);
                    recycle_view_jia.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_jian:
                isCreat=!isCreat;
                if (isCreat) {
                    iv_jian.setImageResource(R.mipmap.quanliao_xiangxia);
                    recycle_view_jian.setVisibility(View.VISIBLE);
                } else {
                    iv_jian.setImageResource(R.mipmap.qunliao_you);
                    recycle_view_jian.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    public void model(ArrayBean<GroupBean> listArrayBean) {
        if(listArrayBean.father!=null){
            TextUtil.setText(tv_jian, "" + listArrayBean.father.size());
            creat.addDatas(listArrayBean.father, 1);
        }
        if(listArrayBean.manager!=null){
            TextUtil.setText(tv_guan, "" + listArrayBean.manager.size());
            guanli.addDatas(listArrayBean.manager, 1);
        }
        if(listArrayBean.join!=null){
            TextUtil.setText(tv_jia, "" + listArrayBean.join.size());
            join.addDatas(listArrayBean.join, 1);

        }
    }

    /*
    Encodes the video message content as UTF-8 JSON.
         */
    public byte[] encode(String movieId, String photo, String url) {
        // With Android's JSONObject, putting a null value removes the key. So a missing intent
        // extra simply leaves that field out of the JSON rather than writing null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("movieId", movieId);
            jsonObj.put("photo", photo);
            jsonObj.put("url", url);
        } catch (JSONException e) {
            // If a put throws, the error is logged and encoding continues with whatever fields
            // were already added.
            Log.e("JSONException", e.getMessage());
        }

        try {
            // The JSON text is serialized as UTF-8 bytes, which is the form VideoMessage is
            // constructed from.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // null is returned only if the UTF-8 charset is unsupported. That null then becomes
            // the VideoMessage content.
            return null;
        }
    }
}
