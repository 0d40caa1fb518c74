/*
 * Lists QualityBean entries for one village under a header with the village name and address,
 * taken from the newInstance arguments. provideAdapter fills that header, gives the village id to
 * the presenter and builds the adapter with 3 as its last argument. Row taps open DetailsActivity
 * with type 3 and the entry's rentId.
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
import com.ixvafen.baobao.presenter.RentPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class RentFragment extends SwipeRefreshFragment<RentPresenter, XiaoQuDetailsAdapter, QualityBean> {
    public View header;
    public TextView tv_area, tv_name;

    /**
     * Values are stored in the arguments Bundle so they are restored with the fragment instead of
     * being lost on recreation.
     */
    public static RentFragment newInstance(int villageId, String name, String address) {
        Bundle bundle = new Bundle();
        bundle.putInt("villageId", villageId);
        bundle.putString("name", name);
        bundle.putString("address", address);

        RentFragment fragment = new RentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected XiaoQuDetailsAdapter provideAdapter() {
        // The header is inflated without a parent and passed to the adapter. Click positions count
        // it as index 0.
        header = View.inflate(getContext(), R.layout.ui_head_xiaoqu, null);
        tv_area = header.findViewById(R.id.tv_area);
        tv_name = header.findViewById(R.id.tv_name);
        TextUtil.setText(tv_name, getArguments().getString("name"));
        TextUtil.setText(tv_area, getArguments().getString("address"));

        // createPresenter must already have run. Reading the id from the arguments keeps it
        // correct after recreation.
        presenter.setVillageId(getArguments().getInt("villageId"));

        // Unlike NewFragment and OldFragment, this passes 3, matching the type 3 sent to
        // DetailsActivity.
        XiaoQuDetailsAdapter adapter = new XiaoQuDetailsAdapter(getContext(), header, 3);
        return adapter;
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
    public RentPresenter createPresenter() {
        return new RentPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }
    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the header. Other positions are shifted down by one, so tapping position 2
        // sends mData.get(1).rentId as houseId.
        if (position != 0)

            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",3)
                    .putExtra("houseId", adapter.mData.get(position - 1).rentId));

    }


}
