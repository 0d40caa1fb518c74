/*
 * Shows the FabuSeller listings in a swipe-refresh list and runs bulk actions, triggered by local
 * broadcasts, on the ticked rows. It works like the FaBuZu screen but uses kind 1 and the buildId
 * field. newInstance puts type, and optionally memberId, into the arguments. provideAdapter moves
 * them into fields and the presenter, then builds the QualityAdapter. A receiver registered in
 * initAllMembersView and removed in onDestroy turns each action broadcast into a presenter call
 * built from the isSelect flags in adapter.mData.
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
import com.ixvafen.baobao.presenter.FaBuSellerPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * 出售，定期出租
 */
public class FabuSellerFragment extends SwipeRefreshFragment<FaBuSellerPresenter, QualityAdapter, QualityBean> {

    /**
     * These are filled from the arguments only in provideAdapter; memberId reads as 0 when the
     * one-argument newInstance built the fragment, since Bundle.getInt returns 0 for an absent
     * key.
     */
    public int memberId;
    public int type;

    public static FabuSellerFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        FabuSellerFragment fragment = new FabuSellerFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public static FabuSellerFragment newInstance(int type, int memberId) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("memberId", memberId);
        FabuSellerFragment fragment = new FabuSellerFragment();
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
        // Only fragments created through a newInstance factory have arguments, and presenter is
        // used just below, so createPresenter must already have run.
        type = getArguments().getInt("type");
        memberId = getArguments().getInt("memberId");
        presenter.setMemberId(memberId);
        presenter.setType(type);
        // Kind 1 is repeated as the type extra in onItemClick and as the first argument of each
        // presenter call in the receiver, and all of them must stay in step.
        return new QualityAdapter(getContext(), 1, type);
    }

    @Override
    public FaBuSellerPresenter createPresenter() {
        return new FaBuSellerPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // A new receiver is registered on every call and the field keeps only the latest, which is
        // the one onDestroy unregisters.
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows here are identified by buildId, which is sent as houseId together with type 1.
        startActivity(
                new Intent(getContext(), DetailsActivity.class)
                        .putExtra("type", 1)
                        .putExtra("houseId", adapter.mData.get(position).buildId)
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If createLocalBroadcastManager never ran, the receiver is still null and there is
        // nothing to unregister.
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
        intentFilter.addAction("android.intent.action.FABUSELLER");
        intentFilter.addAction("android.intent.action.FABUSELLERUP");
        intentFilter.addAction("android.intent.action.FABUSELLERDOWN");
        intentFilter.addAction("android.intent.action.FABUSELLERALL");
        intentFilter.addAction("android.intent.action.FABUSELLERDEL");
        intentFilter.addAction("android.intent.action.FABUSELLERFRESH");

        // Handles all six filtered actions in one switch; the plain FABUSELLER action reaches no
        // code beyond its break.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.FABUSELLER"://点击父item
                        break;
                    case "android.intent.action.FABUSELLERUP"://上架
                        // Each ticked row adds "," plus its buildId, so selected ids 12 and 40
                        // build ",12,40", and substring(1) sends "12,40". If nothing is ticked the
                        // builder stays empty, a toast appears and no request is made.
                        StringBuilder buildingIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                buildingIds.append("," + adapter.mData.get(i).buildId);
                            }
                        }
                        if (buildingIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            // UP passes 1 and DOWN passes 2 as the third argument, and the rest of
                            // the call is identical.
                            presenter.changestatus(rootView, 1, 1, buildingIds.toString().substring(1));
                        }
                        break;
                    case "android.intent.action.FABUSELLERDOWN"://下架
                        // The builder declared in the UP case is reassigned here, because every
                        // case lives in the same switch block scope.
                        buildingIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                buildingIds.append("," + adapter.mData.get(i).buildId);
                            }
                        }
                        if (buildingIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            presenter.changestatus(rootView, 1, 2, buildingIds.toString().substring(1));
                        }
                        break;
                    case "android.intent.action.FABUSELLERALL"://全选
                        // Marks all rows as selected without any way to undo it here;
                        // notifyDataSetChanged makes every visible row redraw from isSelect.
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            adapter.mData.get(i).isSelect = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case "android.intent.action.FABUSELLERDEL"://删除
                        buildingIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                buildingIds.append("," + adapter.mData.get(i).buildId);
                            }
                        }
                        if (buildingIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            // delhouse and freshen receive just kind 1 and the comma-joined ids.
                            presenter.delhouse(rootView, 1, buildingIds.toString().substring(1));
                        }
                        break;
                    case "android.intent.action.FABUSELLERFRESH"://刷新
                        buildingIds = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect) {
                                buildingIds.append("," + adapter.mData.get(i).buildId);
                            }
                        }
                        if (buildingIds.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else {
                            presenter.freshen(rootView, 1, buildingIds.toString().substring(1));
                        }
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
