/*
 * Shows the life-services list in a plain vertical RecyclerView. Once the base setup has run, the
 * activity asks the presenter for the list, passing rootView, 1 and 20. The presenter fills the
 * FuWuAdapter supplied here. Item clicks do nothing.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FuWuAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FuWuBean;
import com.ixvafen.baobao.presenter.FuWuPresenter;

public class FuWuActivity extends RecycleViewActivity<FuWuPresenter, FuWuAdapter, FuWuBean> {

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FuWuAdapter provideAdapter() {

        return new FuWuAdapter(getContext());
    }

    @Override
    public FuWuPresenter createPresenter() {
        return new FuWuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after super so the base class has already set up rootView, the presenter and the
        // adapter before the request.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        return "生活服务";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
