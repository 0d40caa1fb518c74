/*
 * Chat settings for one private RongIM conversation, whose partner id comes from the "userId"
 * intent extra. At setup the screen asks SelfInfoPresenter for the partner's profile and queries
 * RongIM for the conversation's notification status and pin state, then sets the isMian and isTop
 * flags and the two switch images from the results. Taps flip those flags and write the new state
 * back to RongIM, clear the chat history, or open the partner's profile. The profile comes back
 * through model, which fills the name and avatar and refreshes RongIM's cached user info for the
 * same id.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.presenter.SelfInfoPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 其他
 */
public class OtherSettingActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<UserBean> { @Override
public SelfInfoPresenter createPresenter() {
    return new SelfInfoPresenter();
}


    ImageView iv_darao;
    ImageView iv_top;
    LinearLayout ll_jilu;

    ImageView iv_head;
    TextView tv_name;
    LinearLayout ll_clean;
    /**
     * True while the conversation is muted. It is set from the status query at setup and flipped
     * on each tap of iv_darao.
     */
    public boolean isMian = false;//默认开
    /**
     * True while the conversation is pinned. A tap flips it before the RongIM call, and the error
     * callback flips it back.
     */
    public boolean isTop = false;//默认关
    /**
     * Partner id read from the intent. Every RongIM call turns it into a string target id, for
     * example 42 becomes "42".
     */
    public int userId = 0;

    @Override
    protected String provideTitle() {
        return "聊天信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_other_setting;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing extra gives 0, so the profile request and all RongIM calls then use id 0 and
        // target "0".
        userId = this.getIntent().getIntExtra("userId",0);
        presenter.getOtherInfo(rootView,userId);
        // Status value 0 counts as muted. That is the value the code matches against
        // DO_NOT_DISTURB, which button writes when isMian is true. Any other value, or a null
        // status, shows the off image.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId + "", new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus!=null){
                    if (conversationNotificationStatus.getValue() == 0) {
                        isMian = true;
                        iv_darao.setImageResource(R.mipmap.kauguan1);
                    } else {
                        isMian = false;
                        iv_darao.setImageResource(R.mipmap.kaiguan0);
                    }
                }else {
                    isMian = false;
                    iv_darao.setImageResource(R.mipmap.kaiguan0);
                }

            }

            // On error, isMian keeps its default false and iv_darao keeps whatever image the
            // layout gave it.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // A null result, meaning RongIM has no such conversation, is treated the same as an
        // unpinned one.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userId + "", new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation!=null&&conversation.isTop()){
                    isTop =true;
                    iv_top.setImageResource(R.mipmap.kauguan1);
                }else{
                    isTop =false;
                    iv_top.setImageResource(R.mipmap.kaiguan0);
                }


            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_darao://打扰
                // The mute switch changes its flag and image at once, before the SDK call. Its
                // callbacks do nothing, so the UI does not wait for the result.
                isMian=!isMian;
                if (isMian) {
                    iv_darao.setImageResource(R.mipmap.kauguan1);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId + "", Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } else {
                    iv_darao.setImageResource(R.mipmap.kaiguan0);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId + "", Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

                break;
            case R.id.iv_top://置顶
                // The pin switch flips its flag first but changes the image only in onSuccess.
                // Example: with isTop false, a tap sets it true and asks to pin. On error isTop
                // returns to false and the image stays off, so the next tap tries to pin again.
                isTop =!isTop;
                if (isTop) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId + "", true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            iv_top.setImageResource(R.mipmap.kauguan1);
                            ToolsUtils.toast(getContext(), "置顶成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            isTop = false;
                            ToolsUtils.toast(getContext(), "置顶失败");
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId + "", false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            iv_top.setImageResource(R.mipmap.kaiguan0);
                            ToolsUtils.toast(getContext(), "取消置顶成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            isTop = true;
                            ToolsUtils.toast(getContext(), "取消置顶失败");
                        }
                    });
                }
                break;
            case R.id.ll_clean://清空聊天记录
                // Asks RongIM to clear this private conversation's messages and reports the
                // outcome with a toast.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userId + "", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToolsUtils.toast(getContext(), "聊天记录已清空");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                        ToolsUtils.toast(getContext(), "聊天记录清空失败");
                    }
                });
                break;
            case R.id.iv_head:
               // Opens the profile screen with the partner id as "fid" and "from" set to "old";
               // what those extras mean is decided by SelfInfoActivity.
               startActivity(new Intent(this,
                       SelfInfoActivity.class).putExtra("fid",userId).putExtra("from","old"));
                break;
        }
    }

    /**
     * Receives the profile that getOtherInfo requested at setup.
     */
    @Override
    public void model(UserBean bean) {
        if (!StringUtil.isEmpty(bean.userName)){
            TextUtil.setText(tv_name,bean.userName);
        }else{
            TextUtil.setText(tv_name,bean.userName);
        }
        TextUtil.getImagePath(getContext(),bean.img,iv_head,6);
        // Stores the name and avatar in RongIM's user info cache under the same string id the chat
        // uses, so chat views can pick them up. 未设置 is given as the second argument to
        // StringUtil.toString for the name.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId + "",StringUtil.toString(bean.userName,"未设置"),Uri.parse(TextUtil.getImagePaths(bean.img))));
    }
}
