/*
 * Lets the user pick one friend and returns that friend to the calling screen. On init the
 * presenter loads the friends into the adapter. The confirm button then looks through the
 * adapter's items for one marked isSelected. If it finds one, it returns that friend's data with
 * result code 22. If not, it shows a toast and the screen stays open.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.SelectAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.SelectPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * 请选择联系人
 */
public class SelectActivity extends RecycleViewActivity<SelectPresenter, SelectAdapter, FriendBean> {


    /**
     * Set by the view binder and cleared on unbind.
     */
    TextView tv_sure;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_create_group;
    }

    @Override
    protected String provideTitle() {
        return "选择联系人";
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
    protected SelectAdapter provideAdapter() {
        return new SelectAdapter(getContext());
    }

    @Override
    public SelectPresenter createPresenter() {
        return new SelectPresenter();
    }


    /**
     * Tapping an item does nothing here. Only the isSelected flags read in message decide the
     * result.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        TextUtil.setText(tv_sure, "确定");
        // Asks for page 1 with a page size of 1000, so the whole list is expected to arrive in one
        // request.
        presenter.getList(rootView, 1, 1000);
    }

    protected void message(View view) {
        if (view.getId() == R.id.tv_sure) {
            // If several items are selected, the last one wins. For example, with items 1 and 3
            // selected, index ends at 3.
            int index = -1;
            for (int i = 0; i < adapter.mData.size(); i++) {
                if (adapter.mData.get(i).isSelected) {
                    index = i;
                }
            }
            if (index != -1) {
                // The caller must check for code 22. The memberId is sent as a String under the
                // key cardId, and img and userName are sent under photo and name.
                setResult(22, new Intent()
                        .putExtra("cardId", "" + adapter.mData.get(index).memberId)
                        .putExtra("ids", adapter.mData.get(index).ids)
                        .putExtra("photo", adapter.mData.get(index).img)
                        .putExtra("name", adapter.mData.get(index).userName)
                );
                finish();
            } else {
                ToolsUtils.toast(getContext(), "请选择一个好友");
            }
        }
    }

}
