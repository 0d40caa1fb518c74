/*
 * Shows a pull-to-refresh list titled 我的粉丝. The SwipeRefreshActivity base takes its layout, title,
 * vertical linear layout manager, FenSiAdapter and FenSiPresenter from the provide and create
 * methods here, and calls onItemClick when a row is tapped.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FenSiAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.FenSiBean;
import com.ixvafen.baobao.presenter.FenSiPresenter;

public class FenSiActivity extends SwipeRefreshActivity<FenSiPresenter,FenSiAdapter,FenSiBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的粉丝";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FenSiAdapter provideAdapter() {
        return new FenSiAdapter(getContext());
    }

    @Override
    public FenSiPresenter createPresenter() {
        return new FenSiPresenter();
    }

    /**
     * position indexes adapter.mData directly. The tapped member's memberId goes to
     * SelfInfoActivity as the fid extra, and the screen title goes in the title extra.
     */
    @Override
    public void onItemClick(View view, int position) {
        startActivity(new Intent(getContext(),SelfInfoActivity.class)
                .putExtra("title","个人信息")
                .putExtra("fid",adapter.mData.get(position).memberId));
    }
}
