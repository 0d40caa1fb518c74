/*
 * Shows every member of a team in a five-column grid. The member list and team id come from the
 * launching Intent's "userList" and "groupId" extras. The list is added to the adapter after the
 * base setup. A tap on a member opens SelfInfoActivity with that member's id as "fid". A tap on
 * the slot past the last member opens YaoQingActivity for the team.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.GroupUserAdapter;
import com.ixvafen.baobao.base.RecycleViewActivityThree;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.GroupUserPresenter;

import java.util.ArrayList;

public class GroupUserActivity extends RecycleViewActivityThree<GroupUserPresenter, GroupUserAdapter, FriendBean> {

    public ArrayList<FriendBean> data;
    public String groupId;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Five members per row.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    protected GroupUserAdapter provideAdapter() {
        return new GroupUserAdapter(getContext());
    }

    @Override
    public GroupUserPresenter createPresenter() {
        return new GroupUserPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Unchecked cast of the serialized extra; the launching screen has to supply an ArrayList
        // of FriendBean.
        data = (ArrayList<FriendBean>) getIntent().getSerializableExtra("userList");
        groupId = getIntent().getStringExtra("groupId");
        adapter.addDatas(data, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // the slot after the last member opens the invite screen
        if (position == adapter.mData.size()) {
            // The invite screen receives the team id so it knows which team to invite into.
            startActivity(new Intent(getContext(), YaoQingActivity.class).putExtra("groupId", groupId));
        } else {
            // Positions below mData.size() map straight to members, and the page is titled "个人信息".
            startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid", adapter.mData.get(position).memberId).putExtra("title", "个人信息"));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_group_user;
    }

    @Override
    protected String provideTitle() {
        return "全部团队成员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
