/*
 * Shows one group's logo, name and notice, and a single button that either sends a join request or
 * opens the group chat. initAllMembersView reads the group id from the intent and asks the
 * presenter to load that group. model, the EntityView callback, receives the loaded bean, keeps it
 * in groupInfoBean and fills the views. message and addgroup both read that stored bean, so they
 * depend on model having run first.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.AddGroupPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

public class AddGroupActivity extends ToolBarActivity<AddGroupPresenter> implements EntityView<GroupInfoBean>{
    ImageView iv_head;
    TextView tv_group_name;
    TextView tv_group_notice;
    TextView tv_add;
    /**
     * Null until model runs. message and addgroup's success callback both read it.
     */
    public GroupInfoBean groupInfoBean;
    @Override
    public AddGroupPresenter createPresenter() {
        return new AddGroupPresenter();
    }

    /**
     * Read from the intent extra "groupId" and reused for the load, the join request and the chat
     * calls.
     */
    public String groupId;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        groupId = getIntent().getStringExtra("groupId");
        presenter.groupInfo(rootView,groupId);
    }
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // model() sets groupInfoBean, so a tap that lands before the group info has loaded
                // is ignored.
                if(groupInfoBean == null){
                    break;
                }
                if(groupInfoBean.status == 3){//还没加入这个群
                    addgroup(rootView,groupId);
                }else {
                    // The chat is opened under the loaded group's name, and this screen then
                    // closes.
                    RongIM.getInstance().startGroupChat(getContext(), groupId + "", groupInfoBean.group.name);
                    finishActivity();
                }
                break;
        }

    }
    @Override
    public void model(GroupInfoBean groupInfoBean) {
        this.groupInfoBean = groupInfoBean;
        // This is the same status test that message uses to pick its branch, so the label always
        // matches what a tap will do.
        if(groupInfoBean.status == 3){//还没加入这个群
            TextUtil.setText(tv_add,"加入该团队");
        }else {
            TextUtil.setText(tv_add,"进入团队聊");
        }
        TextUtil.setText(tv_group_name,groupInfoBean.group.name);
        TextUtil.setText(tv_group_notice,groupInfoBean.group.content);
        TextUtil.getImagePath(getContext(), groupInfoBean.group.logo, iv_head, 6);
    }
    /**
     * Sends memberId, fid and groupId through HttpUtils.getMap to HttpUtils.addgroup, and hands
     * the view to SubscriberRes. fid is always sent as "0".
     */
    public void addgroup(View view,String groupId) {
        final HashMap<String, Object> map = new HashMap<>();
        // A logged-in user must exist here, because its memberId is read directly.
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid","0");
        map.put("groupId",groupId);
        HttpUtils.addgroup(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {
            }
            @Override
            public void onSuccess(ArrayList<String> ret) {
                // In the shown code addgroup is only called from message after its null check, so
                // groupInfoBean is set here. Both branches end by finishing the activity: one
                // after a toast saying the request waits for review, the other after opening the
                // group chat.
                if(AddGroupActivity.this.groupInfoBean.group.stated == 0){//入团需审核
                    ToolsUtils.toast(AddGroupActivity.this.getContext(),"已提交入团队申请，请耐心等待审核");
                }else {
                    RongIM.getInstance().startGroupChat(AddGroupActivity.this.getContext(), groupId + "", AddGroupActivity.this.groupInfoBean.group.name);
                }
                AddGroupActivity.this.finishActivity();
            }
        }, HttpUtils.getMap(map));
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_group;
    }

    @Override
    protected String provideTitle() {
        return "加入团队";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
