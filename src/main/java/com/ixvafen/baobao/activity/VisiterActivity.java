/*
 * Lists the members who viewed the current user in a vertical pull-to-refresh list, with
 * VisiterPresenter and VisiterAdapter supplying the rows. Tapping a row opens SelfInfoActivity for
 * that member.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.VisiterAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.presenter.VisiterPresenter;

public class VisiterActivity extends SwipeRefreshActivity<VisiterPresenter, VisiterAdapter, VisiterBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected VisiterAdapter provideAdapter() {
        return new VisiterAdapter(getContext());
    }

    @Override
    public VisiterPresenter createPresenter() {
        return new VisiterPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // Only runs the base setup; unlike VipActivity, no extra request is started here.
        super.initAllMembersView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // This list has no header, so the tapped position indexes mData directly. The row's
        // memberId is sent as the fid extra along with a fixed title.
        startActivity(new Intent(getContext(),SelfInfoActivity.class)
                .putExtra("title","个人信息")
                .putExtra("fid",adapter.mData.get(position).memberId));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "谁看过我";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
