/*
 * Lists NearBean rows through NearAdapter in a SwipeRefreshFragment driven by NearGroupPresenter.
 * View setup seeds the adapter with fifteen default NearBean rows, and tapping a row with a
 * nonzero groupId opens AddGroupActivity for that group.
 */
package com.ixvafen.baobao.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddGroupActivity;
import com.ixvafen.baobao.adapter.NearAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.presenter.NearGroupPresenter;

import java.util.ArrayList;
import java.util.List;

public class NearGroupFragment extends SwipeRefreshFragment<NearGroupPresenter, NearAdapter,NearBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
       LinearLayoutManager manager = new LinearLayoutManager(getContext());
        return manager;
    }

    @Override
    protected NearAdapter provideAdapter() {
        return new NearAdapter(getContext(),2);
    }

    @Override
    public NearGroupPresenter createPresenter() {
        return new NearGroupPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Fifteen default-constructed beans are added as soon as the view is set up, so the list
        // shows fifteen rows before anything is loaded.
        List<NearBean> datas = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            NearBean bean = new NearBean();
            datas.add(bean);
        }
        adapter.addDatas(datas,0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The placeholder rows (groupId 0) open nothing; groupId is sent as a String extra.
        if (adapter.mData.get(position).groupId == 0) {
            return;
        }
        startActivity(new Intent(getContext(), AddGroupActivity.class)
                .putExtra("groupId",adapter.mData.get(position).groupId+"")
        );
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
