/*
 * Shows a pull-to-refresh list of listings chosen by the Intent extras. type, typed, villageId and
 * address are read and handed to the presenter inside provideAdapter. This relies on the base
 * class creating the presenter before it asks for the adapter. type also chooses the adapter's
 * display mode. typed decides what a row tap opens: for some values, a DetailsActivity for the
 * tapped listing.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.XiaoQuMapAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.presenter.XiaoQuMapPresenter;

public class XiaoQuMapActivity extends SwipeRefreshActivity<XiaoQuMapPresenter, XiaoQuMapAdapter, QualityBean> {

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * These are filled from the Intent extras in provideAdapter. Each int defaults to 1 when its
     * extra is absent.
     */
    public int type;
    public int typed;
    public int villageId;
    public String address;

    @Override
    protected XiaoQuMapAdapter provideAdapter() {
        type = getIntent().getIntExtra("type", 1);
        typed = getIntent().getIntExtra("typed", 1);
        villageId = getIntent().getIntExtra("villageId", 1);
        address=getIntent().getStringExtra("address");
        presenter.setType(type);
        presenter.setTyped(typed);
        presenter.setVillageId(villageId);
        presenter.setAddress(address);
        // The adapter gets mode 3 only when type is 3. Any other type, such as 2, maps to mode 1.
        return new XiaoQuMapAdapter(getContext(),type==3? 3:1);
    }

    @Override
    public XiaoQuMapPresenter createPresenter() {
        return new XiaoQuMapPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        rootView.setBackgroundColor(getResources().getColor(R.color.theme_backgrond));
    }


    @Override
    public void onItemClick(View view, int position) {

        // typed 1 sends the row's buildId and typed 3 sends its rentId, each to DetailsActivity
        // with type set to typed. Taps for typed 2 or any other value do nothing.
        switch (typed) {
            case 1:
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("type", typed)
                        .putExtra("houseId", adapter.mData.get(position).buildId));
                break;
            case 2:
                break;
            case 3:
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("type", typed)
                        .putExtra("houseId", adapter.mData.get(position).rentId));

                break;
        }


    }
}
