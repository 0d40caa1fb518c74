/*
 * Lets a group member hand the leader role to another member. The group id comes from the intent
 * while the adapter is created, and it is given to the presenter. The member list arrives as a
 * serialized extra and the current user is dropped from it. On confirm, the selected ids are
 * joined and sent through presenter.altergroupfather.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.ZhuanAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.ZhuanPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.ArrayList;

public class ZhuanActivity extends RecycleViewActivity<ZhuanPresenter, ZhuanAdapter, FriendBean> {

    public String groupId;
    public ArrayList<FriendBean> list;
    /**
     * Package-visible so ZhuanActivity$$ViewBinder can assign it; it stays null until binding
     * runs.
     */
    TextView tv_sure;

    @Override
    protected String provideTitle() {
        return "转让团长";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_group_user;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ZhuanAdapter provideAdapter() {
        groupId = getIntent().getStringExtra("groupId");
        // Relies on the base class creating the presenter before provideAdapter runs, because the
        // id is handed to it here.
        presenter.setGroupId(groupId);
        return new ZhuanAdapter(getContext());
    }

    @Override
    public ZhuanPresenter createPresenter() {
        return new ZhuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_sure.setVisibility(View.VISIBLE);
        TextUtil.setText(tv_sure, "确定转让");
        // The "user" extra must be an ArrayList of FriendBean; entries whose memberId equals the
        // current user's are removed so the current user is not offered as a choice.
        list = (ArrayList<FriendBean>) getIntent().getSerializableExtra("user");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).memberId == UserUtil.getUser().memberId) {
                list.remove(i);
            }
        }
        adapter.addDatas(list, 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    protected void message(View view) {
        if (view.getId() == R.id.tv_sure) {
            StringBuilder stringBuilder = new StringBuilder();
            String userName = "";
            for (int i = 0; i < adapter.mData.size(); i++) {
                if (adapter.mData.get(i).isSelected) {
                    // Each selected id is prefixed with a comma, and userName ends up as the last
                    // selected member's name. For example, selected ids 5 and 9 give ",5,9" and
                    // 9's name, and substring(1) then yields "5,9".
                    stringBuilder.append("," + adapter.mData.get(i).memberId);
                    userName = adapter.mData.get(i).userName;
                }
            }
            // An empty builder means nothing was selected; any selection makes the length at least
            // 2.
            if (stringBuilder.length() > 1) {
                String teamFatherId = stringBuilder.substring(1).toString();
                presenter.altergroupfather(rootView, teamFatherId, groupId, userName);
            } else {
                ToolsUtils.toast(getContext(), "至少选一个队员");
            }

        }
    }
}
