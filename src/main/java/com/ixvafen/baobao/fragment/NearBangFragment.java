/*
 * Lists HelpsBean rows through BangZhuAdapter in a SwipeRefreshFragment, with a header whose
 * ll_ruzhu entry opens AddBangActivity. Before building the adapter it passes the coordinates
 * saved in BaseApp.getModel() to BangPresenter, so loading can use them when they exist.
 */
package com.ixvafen.baobao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddBangActivity;
import com.ixvafen.baobao.adapter.BangZhuAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.presenter.BangPresenter;
import com.ixvafen.baobao.utils.StringUtil;

public class NearBangFragment extends SwipeRefreshFragment<BangPresenter, BangZhuAdapter,HelpsBean> {
    /**
     * Stay 0 when no longitude is stored; in that case the presenter is given no coordinates here.
     */
    public double lng=0;
    public double lat=0;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        return manager;
    }

    @Override
    protected BangZhuAdapter provideAdapter() {
        // Both values are parsed once longitude is non-empty, so longitude and latitude are
        // expected to be stored together as numeric text; parseDouble throws NumberFormatException
        // otherwise. The presenter must already exist here, so createPresenter must have run
        // before provideAdapter.
        if (!StringUtil.isEmpty(BaseApp.getModel().getLng())){
            lng=Double.parseDouble(BaseApp.getModel().getLng());
            lat=Double.parseDouble(BaseApp.getModel().getLat());
            presenter.setLat(lat);
            presenter.setLng(lng);
        }
        View view=View.inflate(getContext(), R.layout.ui_head_bangzhu,null);
        LinearLayout ll_ruzhu=(LinearLayout)view.findViewById(R.id.ll_ruzhu);
        ll_ruzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddBangActivity.class);
            }
        });
        return new BangZhuAdapter(getContext(),view);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Runs after super so mSwipeRefreshWidget has been set up before its background is
        // changed.
        mSwipeRefreshWidget.setBackgroundResource(R.color.white);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public BangPresenter createPresenter() {
        return new BangPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
