/*
 * Shows a swipe-refresh list of QualityBean items under a header that displays the name and
 * address passed in. newInstance packs villageId, name and address into the arguments.
 * provideAdapter reads them back, fills the header, hands villageId to the presenter and builds
 * the adapter around the header. Tapping a list row opens DetailsActivity for that item's rentId.
 */
package com.ixvafen.baobao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.adapter.XiaoQuDetailsAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.presenter.ZuPresenter;
import com.ixvafen.baobao.utils.TextUtil;

/**
 * 租的页面
 */

public class ZuFragment extends SwipeRefreshFragment<ZuPresenter, XiaoQuDetailsAdapter, QualityBean> {
    public TextView tv_area;
    public TextView tv_name;
    public View header;

    /**
     * Create this fragment through this factory. provideAdapter reads all three arguments and
     * would fail on a fragment that has no arguments.
     */
    public static ZuFragment newInstance(int villageId, String name, String address) {
        Bundle args = new Bundle();
        args.putInt("villageId", villageId);
        args.putString("name", name);
        args.putString("address", address);
        ZuFragment ZuFragment = new ZuFragment();
        ZuFragment.setArguments(args);
        return ZuFragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected XiaoQuDetailsAdapter provideAdapter() {
        // presenter must already exist when this method runs, because villageId is pushed into it
        // before the adapter is returned.
        header = View.inflate(getContext(), R.layout.ui_head_xiaoqu, null);
        tv_area = (TextView) header.findViewById(R.id.tv_area);
        tv_name = (TextView) header.findViewById(R.id.tv_name);
        TextUtil.setText(tv_name, getArguments().getString("name"));
        TextUtil.setText(tv_area, getArguments().getString("address"));
        presenter.setVillageId(getArguments().getInt("villageId"));
        return new XiaoQuDetailsAdapter(getContext(), header, 3);
    }

    @Override
    public ZuPresenter createPresenter() {
        return new ZuPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter position 0 is the header, so row positions are shifted by one. Position 3 reads
        // mData index 2, and a tap on the header is ignored.
        if (position != 0) {
            QualityBean detailsBean = adapter.mData.get(position - 1);
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 3).putExtra("houseId", detailsBean.rentId));
        }
    }
}
