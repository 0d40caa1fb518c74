/*
 * Lists a team's join-request messages in a swipe-to-refresh list. The team id comes from the
 * launching Intent's "groupId" extra and is stored on the presenter. The adapter also gets the
 * presenter, so rows can act through it. Item clicks do nothing.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.GroupRequstAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.GroupRequstBean;
import com.ixvafen.baobao.presenter.GroupRequestPresenter;

public class GroupRequestActivity extends SwipeRefreshActivity<GroupRequestPresenter,GroupRequstAdapter,GroupRequstBean> {

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected GroupRequstAdapter provideAdapter() {
        // Sets the group id before the adapter exists; this relies on the base class creating the
        // presenter before it calls provideAdapter.
        String groupId = getIntent().getStringExtra("groupId");
        presenter.setGroupId(groupId);
        return new GroupRequstAdapter(getContext(),presenter);
    }

    @Override
    public GroupRequestPresenter createPresenter() {
        return new GroupRequestPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "团队验证消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
