/*
 * Shows a swipe-to-refresh list of HelpsBean items built around coordinates that the caller
 * supplies. When the base class asks for the adapter, provideAdapter reads lng and lat from the
 * intent and hands them to the presenter. The presenter must therefore already exist by then.
 * Tapping a list item does nothing.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.BangAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.presenter.BangPresenter;

public class BangActivity extends SwipeRefreshActivity<BangPresenter, BangAdapter, HelpsBean> {
    /**
     * Both default to 0, and 0 is also used when an intent extra is missing, so a missing location
     * reads as 0,0.
     */
    public double lng=0;
    public double lat=0;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BangAdapter provideAdapter() {
        lng=getIntent().getDoubleExtra("lng",0);
        lat=getIntent().getDoubleExtra("lat",0);
        presenter.setLat(lat);
        presenter.setLng(lng);
        return new BangAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public BangPresenter createPresenter() {
        return new BangPresenter();
    }

    @Override
    protected String provideTitle() {
        return "附近帮主";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Left empty, so tapping a row has no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

}
