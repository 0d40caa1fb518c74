/*
 * Shows a pull-to-refresh list of QualityBean items through NewHouseAdapter, which is built with
 * the argument 1. Tapping an item opens DetailsActivity with type 1 and the item's buildId as
 * "houseId".
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.NewHouseAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.presenter.TuiJianPresenter;

public class TuiJianActivity extends SwipeRefreshActivity<TuiJianPresenter, NewHouseAdapter, QualityBean> {
    @Override
    protected String provideTitle() {
        return "每日优推";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NewHouseAdapter provideAdapter() {
        return new NewHouseAdapter(getContext(), 1);
    }

    @Override
    public TuiJianPresenter createPresenter() {
        return new TuiJianPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData directly, so the tapped row's bean supplies the id
        // that is passed on.
        startActivity(new Intent(getContext(), DetailsActivity.class)
                .putExtra("type", 1)
                .putExtra("houseId", adapter.mData.get(position).buildId));
    }
}
