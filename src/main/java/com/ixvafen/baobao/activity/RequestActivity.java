/*
 * Shows the friend request list in a swipe-to-refresh list with one item per row. When the screen
 * is set up, it calls the presenter's changeremind with argument 2, and tapping a row does
 * nothing.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.RequestAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.RequestBean;
import com.ixvafen.baobao.presenter.RequestPresenter;

public class RequestActivity extends SwipeRefreshActivity<RequestPresenter,RequestAdapter
        ,RequestBean>{

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "好友请求";
    }

    /**
     * Row taps are ignored on this screen.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RequestAdapter provideAdapter() {
        // The adapter receives the presenter, giving rows access to it.
        return new RequestAdapter(getContext(),presenter);
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after the base class has built its views, so rootView is ready for the presenter
        // call.
        presenter.changeremind(rootView,2);
    }
}
