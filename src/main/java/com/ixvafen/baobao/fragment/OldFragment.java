/*
 * Lists QualityBean entries for one village beneath a header with the village name and address,
 * taken from the newInstance arguments. provideAdapter fills the header and passes the village id
 * to the presenter, so it depends on the presenter having been created first. Tapping a row other
 * than the header opens DetailsActivity with type 1 and that row's buildId.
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
import com.ixvafen.baobao.presenter.OldPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class OldFragment extends SwipeRefreshFragment<OldPresenter, XiaoQuDetailsAdapter, QualityBean> {
    public View header;
    public TextView tv_area, tv_name;

    /**
     * Arguments are stored in a Bundle so the village id, name and address are restored along with
     * the fragment.
     */
    public static OldFragment newInstance(int villageId, String name, String address) {
        Bundle bundle = new Bundle();
        bundle.putInt("villageId", villageId);
        bundle.putString("name", name);
        bundle.putString("address", address);

        OldFragment fragment = new OldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected XiaoQuDetailsAdapter provideAdapter() {
        // The header view is built here and given to the adapter. Click handling counts it as
        // position 0.
        header = View.inflate(getContext(), R.layout.ui_head_xiaoqu, null);
        tv_area = header.findViewById(R.id.tv_area);
        tv_name = header.findViewById(R.id.tv_name);
        TextUtil.setText(tv_name, getArguments().getString("name"));
        TextUtil.setText(tv_area, getArguments().getString("address"));

        // The presenter must exist at this point. The village id comes from the arguments, not
        // from a field, so it is still valid after recreation.
        presenter.setVillageId(getArguments().getInt("villageId"));
        // The last argument is 1, matching the type 1 sent to DetailsActivity on click.
        XiaoQuDetailsAdapter adapter = new XiaoQuDetailsAdapter(getContext(), header, 1);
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
    public OldPresenter createPresenter() {
        return new OldPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The header at position 0 is ignored, and other positions are reduced by one before
        // indexing mData. For example, position 1 maps to mData.get(0).
        if (position != 0)
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",1)
                    .putExtra("houseId", adapter.mData.get(position - 1).buildId));
    }


}
