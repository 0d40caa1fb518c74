/*
 * Lists QualityBean entries for one village below a header showing the village name and address,
 * all taken from the newInstance arguments. provideAdapter fills the header and hands the village
 * id to the presenter, so the presenter must already exist when the base class asks for the
 * adapter. Row taps open DetailsActivity with type 1 and skip the header row.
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
import com.ixvafen.baobao.presenter.NewPresenter;
import com.ixvafen.baobao.utils.TextUtil;

public class NewFragment extends SwipeRefreshFragment<NewPresenter, XiaoQuDetailsAdapter, QualityBean> {
    public View header;
    public TextView tv_area, tv_name;

    /**
     * The values go into the arguments Bundle rather than into fields, so they are still available
     * after the system recreates the fragment.
     */
    public static NewFragment newInstance(int villageId, String name, String address) {
        Bundle bundle = new Bundle();
        bundle.putInt("villageId", villageId);
        bundle.putString("name", name);
        bundle.putString("address", address);

        NewFragment fragment = new NewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected XiaoQuDetailsAdapter provideAdapter() {
        // Inflated with no parent and handed to the adapter. onItemClick treats it as position 0.
        header = View.inflate(getContext(), R.layout.ui_head_xiaoqu, null);
        tv_area = header.findViewById(R.id.tv_area);
        tv_name = header.findViewById(R.id.tv_name);
        TextUtil.setText(tv_name, getArguments().getString("name"));
        TextUtil.setText(tv_area, getArguments().getString("address"));

        // Needs createPresenter to have run already. The id is read back from the arguments, so it
        // survives recreation.
        presenter.setVillageId(getArguments().getInt("villageId"));
        // The header and the value 1 are passed to the adapter. RentFragment builds the same
        // adapter with 3 instead.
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
    public NewPresenter createPresenter() {
        return new NewPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }
    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the header, so data rows are shifted by one. For example, tapping position
        // 3 opens mData.get(2) and sends its buildId.
        if (position != 0)
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",1)
                    .putExtra("houseId", adapter.mData.get(position - 1).buildId));
    }


}
