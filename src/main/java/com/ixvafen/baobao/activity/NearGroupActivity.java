/*
 * Lists nearby teams in a pull-to-refresh list. It hands a vertical layout manager, a NearAdapter
 * and a NearGroupPresenter to SwipeRefreshActivity through its provide and create hooks.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.NearAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.presenter.NearGroupPresenter;

public class NearGroupActivity extends SwipeRefreshActivity<NearGroupPresenter, NearAdapter, NearBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NearAdapter provideAdapter() {
        // The second argument is 2 here and 1 in NearPeopleActivity; that value is the only
        // difference in how the two screens build NearAdapter.
        return new NearAdapter(getContext(),2 );
    }

    @Override
    public NearGroupPresenter createPresenter() {
        return new NearGroupPresenter();
    }


    @Override
    protected String provideTitle() {
        return "附近的团队";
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
    public void onItemClick(View view, int position) {

    }
}
