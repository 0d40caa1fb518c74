/*
 * Shows a group's members and lets the user mute or unmute all of them at once through
 * JinPresenter. The group id and member list come from the launching Intent. The id is handed to
 * the presenter, and the list goes to the adapter, which also receives the presenter. Each button
 * calls the presenter and then sets talk on every local member, 1 for mute and 0 for unmute,
 * before redrawing the list.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.JinAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.JinPresenter;

import java.util.ArrayList;

public class JinYanActivity extends RecycleViewActivity<JinPresenter, JinAdapter, FriendBean> {
    public String groupId;//:群组id
    public ArrayList<FriendBean> list;
    TextView tv_del;
    TextView tv_jin;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jinyan;
    }

    @Override
    protected String provideTitle() {
        return "团队禁言";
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
    protected JinAdapter provideAdapter() {
        return new JinAdapter(getContext(), presenter);
    }

    @Override
    public JinPresenter createPresenter() {
        return new JinPresenter();
    }

    public void onItemClick(View v, int position) {
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        groupId = getIntent().getStringExtra("groupId");
        // The presenter receives the group id here, before either button can trigger jinyan or
        // deljinyan.
        presenter.setGroupId(groupId);
        list = (ArrayList<FriendBean>) getIntent().getSerializableExtra("user");
        adapter.addDatas(list, 0);
    }

    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tv_jin://禁言
                // Both branches pass the same fixed value 2001. The talk flags change right after
                // this call returns, not in a result callback.
                presenter.jinyan(rootView, "2001");
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).talk = 1;
                }
                adapter.notifyDataSetChanged();

                break;
            case R.id.tv_del://取消禁言
                presenter.deljinyan(rootView, "2001");
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).talk = 0;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
