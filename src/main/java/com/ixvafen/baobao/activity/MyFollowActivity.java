/*
 * Lists followed members in a vertical swipe-refresh list. The adapter is given the presenter, and
 * tapping a row opens SelfInfoActivity for that member.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyFollowAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.presenter.MyFollowPresenter;

public class MyFollowActivity extends SwipeRefreshActivity<MyFollowPresenter, MyFollowAdapter, MyFollowBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MyFollowAdapter provideAdapter() {
        // The adapter gets the presenter, so createPresenter must have run before this is called,
        // or the adapter would hold null.
        return new MyFollowAdapter(getContext(), presenter);
    }

    @Override
    public MyFollowPresenter createPresenter() {
        return new MyFollowPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的关注";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData directly, so it must be a plain data index. The row's
        // memberId is sent as "fid", together with a fixed title extra.
        startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("title","个人信息").putExtra("fid",adapter.mData.get(position).memberId));
    }
}
