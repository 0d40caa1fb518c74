/*
 * Lists QualityBean entries for one type, optionally narrowed to one member, and runs bulk actions
 * on them when local broadcasts arrive. newInstance stores type and memberId in the arguments, and
 * provideAdapter copies them into fields and into the presenter. The receiver maps six FABUBUY
 * actions to keys. One key selects every row. Others join the buyId of each selected row into a
 * comma-separated string and pass it to changestatus, delhouse or freshen. Tapping a row opens
 * DetailsActivity with type 2 and that row's buyId as houseId.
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
import com.ixvafen.baobao.presenter.FaBuBuyPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

public class FaBuBuyFragment extends SwipeRefreshFragment<FaBuBuyPresenter, QualityAdapter, QualityBean> {
    /**
     * Both values are read from the arguments in provideAdapter. memberId is 0 when the
     * one-argument factory was used, because Bundle.getInt returns 0 for a missing key.
     */
    public int type, memberId;

    public static FaBuBuyFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        FaBuBuyFragment fm = new FaBuBuyFragment();
        fm.setArguments(b);
        return fm;
    }

    public static FaBuBuyFragment newInstance(int type, int memberId) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("memberId", memberId);
        FaBuBuyFragment fm = new FaBuBuyFragment();
        fm.setArguments(b);
        return fm;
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
        // presenter is dereferenced here, so the base class must create it before it asks for the
        // adapter.
        type = getArguments().getInt("type");
        memberId = getArguments().getInt("memberId");
        presenter.setType(type);
        presenter.setMemberId(memberId);
        // The 2 matches the type extra sent to DetailsActivity and the first number passed to each
        // presenter call in the receiver.
        return new QualityAdapter(getContext(), 2, type);
    }

    @Override
    public FaBuBuyPresenter createPresenter() {
        return new FaBuBuyPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData directly, so it must be a valid index into that list.
        startActivity(new Intent(getContext(), DetailsActivity.class)
                .putExtra("type", 2).putExtra("houseId", adapter.mData.get(position).buyId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Kept as fields so onDestroy can unregister the exact receiver instance registered below.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.FABUBUY");
        filter.addAction("android.intent.action.FABUBUYUP");
        filter.addAction("android.intent.action.FABUBUYDOWN");
        filter.addAction("android.intent.action.FABUBUYALL");
        filter.addAction("android.intent.action.FABUBUYDEL");
        filter.addAction("android.intent.action.FABUBUYFRESH");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int key = -1;
                // The keys do not follow the filter order: FABUBUY is 0, ALL 1, UP 2, DOWN 3, DEL
                // 4 and FRESH 5. Key 0 leads to an empty case and does nothing.
                switch (intent.getAction()) {
                    case "android.intent.action.FABUBUY":
                        key = 0;
                        break;
                    case "android.intent.action.FABUBUYUP":
                        key = 2;
                        break;
                    case "android.intent.action.FABUBUYDOWN":
                        key = 3;
                        break;
                    case "android.intent.action.FABUBUYALL":
                        key = 1;
                        break;
                    case "android.intent.action.FABUBUYDEL":
                        key = 4;
                        break;
                    case "android.intent.action.FABUBUYFRESH":
                        key = 5;
                        break;
                }
                StringBuilder buffer;
                switch (key) {
                    case 0:

                        break;
                    case 1:
                        // Marks every loaded row as selected and redraws the list. A later UP,
                        // DOWN, DEL or FRESH broadcast then acts on all of these rows.
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            adapter.mData.get(i).isSelect = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // Each selected row, taken in list order, appends a comma plus its buyId.
                        // For example, buyIds 7 and 12 give ",7,12", and substring(1) below strips
                        // the leading comma to send "7,12".
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).buyId);
                        }
                        // An empty buffer means no row is selected. The user gets a toast asking
                        // for at least one item and no request is made.
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.changestatus(rootView, 2, 1, buffer.toString().substring(1));
                        break;
                    case 3:
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).buyId);
                        }
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.changestatus(rootView, 2, 2, buffer.toString().substring(1));
                        break;
                    // Same id collection, but the joined ids go to delhouse with category 2.
                    case 4:
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).buyId);
                        }
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.delhouse(rootView, 2, buffer.toString().substring(1));
                        break;

                    // Same id collection, but the joined ids go to freshen.
                    case 5:
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).buyId);
                        }
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.freshen(rootView, 2, buffer.toString().substring(1));
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }

}
