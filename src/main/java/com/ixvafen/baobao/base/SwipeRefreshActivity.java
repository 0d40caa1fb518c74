/*
 * Drives paging from two places that share page, loading and total: onRefresh resets to page 1,
 * and the scroll listener asks for page+1 when the list comes to rest at its end.
 * initAllMembersView ends by calling onRefresh, so the first load starts with the presenter
 * already attached.
 */
package com.ixvafen.baobao.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.presenter.ListPresenter;

import java.util.List;

/**
 * A list screen with pull to refresh (R.id.swipe_refresh_widget) and paging: it loads page 1
 * itself, the next page when the last row shows, and page 1 again on a pull.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewActivity<P, A, M>
        implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Unknown until the first answer, so it does not hold paging back before then.
     */
    private int total = Integer.MAX_VALUE;
    /** A page is on its way: no next page is asked for until it is answered. */
    private boolean loading;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Example: 20 rows plus the footer make 21 items; at rest with position 20
                // visible, 20 + 1 >= 21 asks for page 2. Only a LinearLayoutManager, or a subclass
                // of it, can trigger this.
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
        super.addNews(list, total);
    }

    @Override
    public void hideProgress() {
        // This is the only place loading is cleared, so the presenter must call hideProgress after
        // every answer, failed or not, or no further page is asked for.
        loading = false;
        mSwipeRefreshWidget.setRefreshing(false);
    }
}
