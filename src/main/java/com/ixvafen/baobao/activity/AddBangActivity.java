/*
 * Lists the user's helper entries in a recycler view and lets the user add more, up to three. The
 * list reloads its first page of 20 in every onResume, so an entry added in AddActivity appears
 * once that screen closes. The toolbar button passes the current list size to AddActivity as
 * number, and AddActivity uses it to choose between free and paid submission.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.AddBangAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.presenter.AddBangPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

public class AddBangActivity extends RecycleViewActivity<AddBangPresenter, AddBangAdapter, HelpsBean> {

    TextView tv_text;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AddBangAdapter provideAdapter() {
        // tv_text is handed to the presenter before the adapter is built, and the adapter gets the
        // same presenter.
        presenter.setTextView(tv_text);
        return new AddBangAdapter(getContext(), presenter);
    }

    @Override
    public AddBangPresenter createPresenter() {
        return new AddBangPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的帮主";
    }

    @Override
    protected String provideButton() {
        return "添加";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 2 entries loaded, AddActivity opens with number 2 and asks for payment;
                // with 3 entries, only the toast appears.
                if (adapter.mData.size() < 3) {
                    startActivity(new Intent(getContext(), AddActivity.class).putExtra("number", adapter.mData.size()));
                } else {
                    ToolsUtils.toast(getContext(), "帮主最多申请3个，请删除后在申请");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
