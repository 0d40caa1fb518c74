/*
 * Fragment twin of RecycleViewActivity. After ToolBarFragment has inflated the view and attached
 * the presenter, it sets up the list with the subclass's layout manager and adapter and listens
 * for item clicks. The presenter's pages come back through addNews.
 */
package com.ixvafen.baobao.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.presenter.ListPresenter;
import com.ixvafen.baobao.view.ArrayView;

import java.util.List;

/**
 * A fragment with one list (R.id.recycle_view) filled by a ListPresenter; the subclass starts the
 * loading. addNews replaces the rows for page 1 and appends later pages.
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarFragment<P>
        implements ArrayView<M>, BaseAdapter.OnItemClickListener {
    protected A adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /** The page asked for next, and the rows per page. */
    protected int page = 1;
    protected int count = 20;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Assigned again although the ViewBinder already set it; both look up the same view in the
        // inflated root.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addNews(List<M> list, int total) {
        adapter.addDatas(list, page == 1 ? 1 : 2);
        // Example: a first page of 8 rows with total 8 hides the footer at once, so no loading row
        // is left at the end.
        if (adapter.mData.size() >= total) {
            adapter.setShowFooter(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
