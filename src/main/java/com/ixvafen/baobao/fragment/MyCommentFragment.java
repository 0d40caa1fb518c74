/*
 * Lists CommentMyBean rows through MyCommentAdapter in a vertical list inside the ui_fragment_list
 * layout; loading and refreshing are left to SwipeRefreshFragment with MyCommentPrsenter, and this
 * class only supplies the layout manager, adapter, presenter and layout.
 */
package com.ixvafen.baobao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyCommentAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.presenter.MyCommentPrsenter;

public class MyCommentFragment extends SwipeRefreshFragment<MyCommentPrsenter, MyCommentAdapter,CommentMyBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        return manager;
    }

    @Override
    protected MyCommentAdapter provideAdapter() {
        return new MyCommentAdapter(getContext());
    }

    @Override
    public MyCommentPrsenter createPresenter() {
        return new MyCommentPrsenter();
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
