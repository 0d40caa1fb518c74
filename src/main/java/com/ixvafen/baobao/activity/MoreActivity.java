/*
 * Shows a vertical swipe-refresh list of comments. It supplies SwipeRefreshActivity with a linear
 * layout manager, a MoreAdapter, a MorePresenter, the title and the list layout, and item clicks
 * do nothing.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MoreAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.presenter.MorePresenter;

public class MoreActivity extends SwipeRefreshActivity<MorePresenter, MoreAdapter, MoreBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MoreAdapter provideAdapter() {
        // Copies the intent extras "id" (default 0) and "type" (default 1) into the presenter.
        // This needs presenter to be non-null when the adapter is requested, so createPresenter
        // must already have run.
        presenter.setId(getIntent().getIntExtra("id", 0));
        presenter.setType(getIntent().getIntExtra("type", 1));
        return new MoreAdapter(getContext());
    }

    @Override
    public MorePresenter createPresenter() {
        return new MorePresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "更多评论";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }


    /**
     * Rows are display-only, so taps on them are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {

    }



}
