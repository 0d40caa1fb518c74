/*
 * Fragment version of the paged list. onRefresh and the scroll listener share page, loading and
 * total: the first asks for page 1, the second for page+1 when the list rests at its end. The
 * first load starts from initAllMembersView, after the presenter is attached.
 */
package com.ixvafen.baobao.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.presenter.ListPresenter;

import java.util.List;

/**
 * A list fragment with pull to refresh (R.id.swipe_refresh_widget) and paging: it loads page 1
 * itself once the adapter is made, the next page when the last row shows, and page 1 on a pull.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewFragment<P, A, M>
        implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout mSwipeRefreshWidget;
    private int total = Integer.MAX_VALUE;
    /** A page is on its way: no next page is asked for until it is answered. */
    private boolean loading;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mSwipeRefreshWidget = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() + 1 >= adapter.getItemCount()
                        && adapter.mData.size() < total && !loading) {
                    loading = true;
                    page++;
                    presenter.getList(rootView, page, count);
                }
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loading = true;
        page = 1;
        mSwipeRefreshWidget.setRefreshing(true);
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<M> list, int total) {
        this.total = total;
        // Cleared on a delivered page as well as in hideProgress, so either call lets the next
        // page be asked for.
        loading = false;
        super.addNews(list, total);
    }

    @Override
    public void hideProgress() {
        loading = false;
        // Tolerates being called before initAllMembersView has found the widget.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }
}
