/*
 * Lists a group's members for removal. It takes the member list from the "user" extra, shows only
 * the entries whose status is 0, and reads the group id from the "groupId" extra. On confirm, it
 * joins the ids of the selected rows into one comma-separated string and passes it to the
 * presenter with the group id. Tapping a row opens that member's profile instead.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.YaoQingAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.TiChuPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

import java.util.ArrayList;

/**
 * @function 踢出当前团队
 */
public class TiChuActivity extends RecycleViewActivity<TiChuPresenter, YaoQingAdapter, FriendBean> {

    public ArrayList<FriendBean> list;
    public ArrayList<FriendBean> mlist;
    TextView tv_sure;
    public String groupId;

    @Override
    protected String provideTitle() {
        return "删除团队成员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_group_user;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected YaoQingAdapter provideAdapter() {
        // groupId is taken from the launching intent when the adapter is built, and message later
        // sends it with the selected ids.
        groupId = getIntent().getStringExtra("groupId");
        return new YaoQingAdapter(getContext());
    }

    @Override
    public TiChuPresenter createPresenter() {
        return new TiChuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The "user" extra must be present, since list.size() is called on it just below.
        list = (ArrayList<FriendBean>) getIntent().getSerializableExtra("user");
        mlist = new ArrayList<>();
        tv_sure.setVisibility(View.VISIBLE);
        TextUtil.setText(tv_sure, "踢出该团队");
        // Only members with status 0 are kept. For example, from three members with statuses 0, 1
        // and 0, the adapter receives the first and the third.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).status == 0) {
                FriendBean user = list.get(i);
                mlist.add(user);
            }
        }
        adapter.addDatas(mlist, 0);


    }


    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Each selected id is written with a leading comma. Selecting ids 5 and 8 builds
                // ",5,8", so a length above 1 means at least one row was picked, and substring(1)
                // turns it into "5,8".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelected)
                        builder.append("," + adapter.mData.get(i).memberId);
                }
                if (builder.length() > 1) {
                    String userId = builder.substring(1).toString();
                    presenter.tuiqun(rootView, userId, groupId);
                } else {
                    ToolsUtils.toast(getContext(), "至少选一个成员");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Indexes adapter.mData directly, so the position must match the filtered list shown, not
        // the original extra.
        startActivity(new Intent(getContext(), SelfInfoActivity.class)
                .putExtra("fid", adapter.mData.get(position).memberId)
                .putExtra("title", adapter.mData.get(position).userName));
    }
}
