/*
 * Lists YuYueBean rows through MyYuYueAdapter in a vertical list inside the ui_fragment_list
 * layout; loading and refreshing are left to SwipeRefreshFragment with MyYuYuePresenter, and this
 * class only supplies the layout manager, adapter, presenter and layout.
 */
package com.ixvafen.baobao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyYuYueAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.YuYueBean;
import com.ixvafen.baobao.presenter.MyYuYuePresenter;

public class MyYuYueFragment  extends SwipeRefreshFragment<MyYuYuePresenter, MyYuYueAdapter,YuYueBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        return manager;
    }

    @Override
    protected MyYuYueAdapter provideAdapter() {
        return new MyYuYueAdapter(getContext());
    }

    @Override
    public MyYuYuePresenter createPresenter() {
        return new MyYuYuePresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    /**
     * Taps on a row are ignored; no screen opens.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
