package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.ConverPresenter;
import com.ixvafen.baobao.rongc.MoneyProvider;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends ToolBarActivity<ConverPresenter> {

    public String title;
    /**
     * Group members built by groupInfo. It stays empty until that request succeeds, and the
     * registered members provider returns it as is.
     */
    List<UserInfo> list = new ArrayList<>();
    /**
     * Static reference to the most recently initialised instance, set in initAllMembersView.
     */
    public static Activity mActivity;
    public String mTargetId;
    public TextView tv_group_num;

    @Override
    public ConverPresenter createPresenter() {
        return new ConverPresenter();
    }

    public PopupWindow window;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        tv_group_num = (TextView) findViewById(R.id.tv_group_num);
        // The intent must carry a data URI. Both title and targetId come from its query string,
        // and getIntentDate reads the path of the same URI.
        title = getIntent().getData().getQueryParameter("title");
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        // Copies the target id into MoneyProvider's static field so it can be read outside this
        // activity.
        MoneyProvider.mTargetId = mTargetId;
        tv_edit.setVisibility(View.GONE);
        // Must run after mTargetId is assigned, because the fragment URI and both click listeners
        // read it.
        getIntentDate(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getIntentDate(Intent intent) {

        // The last path segment, upper-cased in the default locale, names the enum constant, so
        // ".../conversation/group" gives GROUP. A segment that matches no constant makes valueOf
        // throw IllegalArgumentException.
        Conversation.ConversationType mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.getDefault()));

        enterFragment(mConversationType, mTargetId);
        iv_col.setImageResource(R.mipmap.gengduo);
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            iv_col.setVisibility(View.VISIBLE);
            // Group chats load members from the server; the header and badge are filled only when
            // that request returns.
            groupInfo(rootView, this.mTargetId);
            iv_col.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), GroupInfoActivity.class).putExtra("groupId", mTargetId));
                }
            });
        } else {
            tv_head.setText(StringUtil.toString(title, "未设置"));
            // Target id "1" gets no settings button; every other private target shows one.
            if ("1".equals(mTargetId))
                iv_col.setVisibility(View.GONE);
            else
                iv_col.setVisibility(View.VISIBLE);
            iv_col.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.parseInt needs a numeric target id here; a non-numeric id throws
                    // NumberFormatException when the button is clicked.
                    getContext().startActivity(new Intent(getContext(), OtherSettingActivity.class).putExtra("userId", Integer.parseInt(mTargetId)));
                }
            });
        }

    }

    /**
     * 加载群组成员
     *
     * @param view
     * @param groupId
     */
    public void groupInfo(View view, String groupId) {
        // The request sends the logged-in user's memberId and the group id, wrapped by
        // HttpUtils.getMap.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", groupId);

        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(view) {

            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                // Each returned user becomes a UserInfo whose id is its memberId as a string, with
                // its name and an avatar URI from TextUtil.getImagePaths.
                for (int i = 0; i < groupInfoBean.user.size(); i++) {
                    UserInfo userInfo = new UserInfo("" + groupInfoBean.user.get(i).memberId, StringUtil.toString(groupInfoBean.user.get(i).userName, "未设置"), Uri.parse(TextUtil.getImagePaths(groupInfoBean.user.get(i).img)));
                    list.add(userInfo);
                }
                // Badge rule: count 0 hides it, 1 to 98 is shown as is, and 99 or more is capped,
                // so 150 shows "99".
                if (groupInfoBean.count == 0) {
                    tv_group_num.setVisibility(View.GONE);
                } else if (groupInfoBean.count < 99) {
                    tv_group_num.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_group_num, groupInfoBean.count + "");
                } else {
                    tv_group_num.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_group_num, "99");
                }
                // The header count is the size of the returned user list, not groupInfoBean.count,
                // so the two numbers can differ.
                TextUtil.setText(tv_head, title + "(" + groupInfoBean.user.size() + ")");
                // The provider is registered only after members arrive. It ignores the requested
                // group id s and always returns this activity's list.
                RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
                    @Override
                    public void getGroupMembers(String s, final RongIM.IGroupMemberCallback iGroupMemberCallback) {
                        iGroupMemberCallback.onGetGroupMembersResult(list);

                    }
                });
            }

            @Override
            public void completeDialog() {


            }

        }, HttpUtils.getMap(map));
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_conversation;
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         会话 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
    }

    @Override
    protected String provideTitle() {
        return "聊天";
    }

    /**
     * Fetches the profile for userid through getMyInfo and replaces RongIM's cached UserInfo for
     * that id with its name and avatar.
     */
    public void refreshUserInfo(final String userid) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", userid);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean bean) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid, StringUtil.toString(bean.userName, "未设置"), Uri.parse(TextUtil.getImagePaths(bean.img))));
            }

            @Override
            public void completeDialog() {

            }

        }, HttpUtils.getMap(map));
    }
}
