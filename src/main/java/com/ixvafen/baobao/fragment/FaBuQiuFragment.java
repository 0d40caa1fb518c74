/*
 * Lists QualityBean entries for one type, optionally for one member, and carries out bulk actions
 * on them in response to local broadcasts. The factories put type and memberId into the arguments.
 * provideAdapter copies them into fields and the presenter, then builds the adapter with category
 * 4. The receiver registered in initAllMembersView maps six FABUQIU actions to keys. One key
 * selects all rows. Others join the needId of each selected row with commas for the presenter's
 * changestatus, delhouse or freshen. A row tap opens DetailsActivity with type 4 and that row's
 * needId as houseId.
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
import com.ixvafen.baobao.presenter.FaBuQiuPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

public class FaBuQiuFragment extends SwipeRefreshFragment<FaBuQiuPresenter, QualityAdapter, QualityBean> {
    /**
     * Both values are filled from the arguments in provideAdapter. memberId reads as 0 when the
     * one-argument factory built this fragment, since the key is absent.
     */
    public int type, memberId;

    public static FaBuQiuFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        FaBuQiuFragment fm = new FaBuQiuFragment();
        fm.setArguments(b);
        return fm;
    }

    public static FaBuQiuFragment newInstance(int type, int memberId) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("memberId", memberId);
        FaBuQiuFragment fm = new FaBuQiuFragment();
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
        // Pushes the arguments into the presenter, which must already exist when the base class
        // requests the adapter.
        type = getArguments().getInt("type");
        memberId = getArguments().getInt("memberId");
        presenter.setType(type);
        presenter.setMemberId(memberId);
        // Category 4 is the same value sent as the DetailsActivity type extra and as the first
        // argument of each presenter call below.
        return new QualityAdapter(getContext(), 4, type);
    }

    @Override
    public FaBuQiuPresenter createPresenter() {
        return new FaBuQiuPresenter();
    }


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The rows' needId, not buyId, is passed under the houseId extra.
        startActivity(new Intent(getContext(), DetailsActivity.class)
                .putExtra("type", 4).putExtra("houseId", adapter.mData.get(position).needId));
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
     * Held as fields so onDestroy unregisters the same receiver instance that
     * createLocalBroadcastManager registered.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.FABUQIU");
        filter.addAction("android.intent.action.FABUQIUUP");
        filter.addAction("android.intent.action.FABUQIUDOWN");
        filter.addAction("android.intent.action.FABUQIUALL");
        filter.addAction("android.intent.action.FABUQIUDEL");
        filter.addAction("android.intent.action.FABUQIUFRESH");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int key = -1;
                // The mapping does not follow filter order: FABUQIU is 0, ALL 1, UP 2, DOWN 3, DEL
                // 4 and FRESH 5. Key 0 has an empty case, so that action changes nothing.
                switch (intent.getAction()) {
                    case "android.intent.action.FABUQIU":
                        key = 0;
                        break;
                    case "android.intent.action.FABUQIUUP":
                        key = 2;
                        break;
                    case "android.intent.action.FABUQIUDOWN":
                        key = 3;
                        break;
                    case "android.intent.action.FABUQIUALL":
                        key = 1;
                        break;
                    case "android.intent.action.FABUQIUDEL":
                        key = 4;
                        break;
                    case "android.intent.action.FABUQIUFRESH":
                        key = 5;
                        break;
                }
                StringBuilder buffer;
                switch (key) {
                    case 0:

                        break;
                    case 1:
                        // Selects every loaded row and redraws the list, so a following UP, DOWN,
                        // DEL or FRESH broadcast covers all of them.
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            adapter.mData.get(i).isSelect = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // Appends a comma and the needId of each selected row in list order. For
                        // example, needIds 3 and 9 build ",3,9", and substring(1) trims this to
                        // "3,9".
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).needId);
                        }
                        // Length 0 means nothing is selected. The user sees a toast asking for at
                        // least one item and the presenter is not called.
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.changestatus(rootView, 4, 1, buffer.toString().substring(1));
                        break;
                    case 3:
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).needId);
                        }
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.changestatus(rootView, 4, 2, buffer.toString().substring(1));
                        break;
                    // Same selection string, but it is sent to delhouse with category 4.
                    case 4:
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).needId);
                        }
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.delhouse(rootView, 4, buffer.toString().substring(1));
                        break;

                    // Same selection string, but it is sent to freshen with category 4.
                    case 5:
                        buffer = new StringBuilder();
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelect)
                                buffer.append("," + adapter.mData.get(i).needId);
                        }
                        if (buffer.length() < 1) {
                            ToolsUtils.toast(getContext(), "至少选择一条信息");
                        } else
                            presenter.freshen(rootView, 4, buffer.toString().substring(1));
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }
}
