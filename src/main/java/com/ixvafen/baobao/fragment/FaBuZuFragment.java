/*
 * Shows the FaBuZu listings in a swipe-refresh list and runs bulk actions, triggered by local
 * broadcasts, on the rows the user has ticked. newInstance stores type, and optionally memberId,
 * in the arguments. provideAdapter then copies them into fields and into the presenter, and builds
 * a QualityAdapter with the fixed kind 3. initAllMembersView registers a LocalBroadcastManager
 * receiver and onDestroy removes it. Each bulk action reads the isSelect flags in adapter.mData,
 * joins the chosen rentId values and passes them to the presenter, so the adapter's selection
 * state is what those actions share.
 */
package com.ixvafen.baobao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.adapter.QualityAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.presenter.FaBuZuPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * 可租
 */
public class FaBuZuFragment extends SwipeRefreshFragment<FaBuZuPresenter, QualityAdapter, QualityBean> {


    /**
     * Both fields are copies of the fragment arguments, set only in provideAdapter and holding 0
     * before it runs; memberId stays 0 when the one-argument newInstance was used, because
     * Bundle.getInt returns 0 for a missing key.
     */
    public int memberId;
    public int type;

    public static FaBuZuFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        FaBuZuFragment fragment = new FaBuZuFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public static FaBuZuFragment newInstance(int type, int memberId) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("memberId", memberId);
        FaBuZuFragment fragment = new FaBuZuFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected QualityAdapter provideAdapter() {
        // getArguments() is non-null only when the fragment was made through a newInstance
        // factory, and presenter must already exist, so this has to run after createPresenter.
        type = getArguments().getInt("type");
        memberId = getArguments().getInt("memberId");
        presenter.setType(type);
        presenter.setMemberId(memberId);
        // The constant 3 is also the type extra in onItemClick and the first argument of every
        // presenter call in the receiver, so these values have to change together.
        return new QualityAdapter(getContext(), 3, type);
    }

    @Override
    public FaBuZuPresenter createPresenter() {
        return new FaBuZuPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Each call registers a fresh receiver and overwrites the stored reference, and onDestroy
        // unregisters the one stored last.
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's rentId is sent under the houseId key with type 3, and position indexes
        // adapter.mData directly.
        startActivity(
                new Intent(getContext(), DetailsActivity.class)
                        .putExtra("type", 3)
                        .putExtra("houseId", adapter.mData.get(position).rentId)

        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null only if createLocalBroadcastManager never ran, in which case
        // nothing was registered.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    public void createLocalBroadcastManager() {
        //获取LocalBroadcastManager 实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.FABUZU");
        intentFilter.addAction("android.intent.action.FABUZUUP");
        intentFilter.addAction("android.intent.action.FABUZUDOWN");
        intentFilter.addAction("android.intent.action.FABUZUALL");
        intentFilter.addAction("android.intent.action.FABUZUDEL");
        intentFilter.addAction("android.intent.action.FABUZUFRESH");

        // A single receiver handles all six actions, and its switch relies on the filter above to
        // keep the action one of those strings.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.FABUZU"://点击父item
                        break;
                    case "android.intent.action.FABUZUUP"://上架
                        // Every selected rentId is appended after a comma, so rows with ids 5 and
                        // 9 give ",5,9", which substring(1) turns into "5,9". An empty builder
                        // means no row is ticked: a toast is shown and the presenter is not
                        // called.
                        StringBuilder rentIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                rentIds.append("," + adapter.mData.get(i).rentId);
                            }
                        }
                        if (rentIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            // The third argument is 1 here and 2 in the DOWN branch, and that is
                            // the only difference between the two branches.
                            presenter.changestatus(rootView, 3, 1, rentIds.toString().substring(1));
                        }
                        break;
                    case "android.intent.action.FABUZUDOWN"://下架
                        // The builder declared in the UP case is reassigned rather than
                        // redeclared, because all cases share one switch scope.
                        rentIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                rentIds.append("," + adapter.mData.get(i).rentId);
                            }
                        }
                        if (rentIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            presenter.changestatus(rootView, 3, 2, rentIds.toString().substring(1));
                        }
                        break;
                    case "android.intent.action.FABUZUALL"://全选
                        // Sets every row's flag and never clears one; notifyDataSetChanged redraws
                        // all rows so their check state matches isSelect.
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            adapter.mData.get(i).isSelect = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case "android.intent.action.FABUZUDEL"://删除
                        rentIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                rentIds.append("," + adapter.mData.get(i).rentId);
                            }
                        }
                        if (rentIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            // delhouse and freshen take only the kind and the joined id list, with
                            // no status value.
                            presenter.delhouse(rootView, 3, rentIds.toString().substring(1));
                        }
                        break;
                    case "android.intent.action.FABUZUFRESH"://刷新
                        rentIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                rentIds.append("," + adapter.mData.get(i).rentId);
                            }
                        }
                        if (rentIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            presenter.freshen(rootView, 3, rentIds.toString().substring(1));
                        }
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
