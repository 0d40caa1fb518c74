/*
 * Supplies SwipeRefreshFragment with the list layout, a vertical LinearLayoutManager, a
 * YuYueMyAdapter and a YuYueMyPresenter, so YuYueBean items can be shown in a swipe-refresh list
 * without a title. Each provider returns a fresh instance built from the current context.
 */
package com.ixvafen.baobao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.YuYueMyAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.YuYueBean;
import com.ixvafen.baobao.presenter.YuYueMyPresenter;

public class YuYueMyFragment extends SwipeRefreshFragment<YuYueMyPresenter, YuYueMyAdapter, YuYueBean> {

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_fragment_list;
	}

	@Override
	protected String provideTitle() {
		return null;
	}

	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(getContext());
	}

	@Override
	protected YuYueMyAdapter provideAdapter() {
		return new YuYueMyAdapter(getContext());
	}

	@Override
	public YuYueMyPresenter createPresenter() {
		return new YuYueMyPresenter();
	}

	@Override
	protected void initAllMembersView(View view) {
		super.initAllMembersView(view);
	}

	@Override
	public void onItemClick(View view, int i) {

	}
}
