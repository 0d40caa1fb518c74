/*
 * Shows a pull-to-refresh list of articles titled "有料", loaded by YouLiaoPresenter. Tapping a row
 * opens WebUrlActivity with the article's title, a path built from its articleId, and type 6.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.YouLiaoAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.YouliaoBean;
import com.ixvafen.baobao.presenter.YouLiaoPresenter;

public class YouLiaoActivity extends SwipeRefreshActivity<YouLiaoPresenter, YouLiaoAdapter, YouliaoBean> {


    @Override
    protected String provideTitle() {
        return "有料";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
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
    protected YouLiaoAdapter provideAdapter() {
        return new YouLiaoAdapter(getContext());
    }

    @Override
    public YouLiaoPresenter createPresenter() {
        return new YouLiaoPresenter();
    }


    @Override
    public void onItemClick(View view, int position) {
        // The path is "articleId/" plus the id. For articleId 42 it is "articleId/42".
        startActivity(new Intent(getContext(), WebUrlActivity.class).
                putExtra("title", adapter.mData.get(position).title).
                putExtra("path", "articleId/" + adapter.mData.get(position).articleId).putExtra("type", 6));
    }
}
