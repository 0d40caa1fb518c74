/*
 * Shows QualityBean entries in a vertical list and opens DetailsActivity with type 1 and the
 * tapped item's buildId. It also listens for the QUALITYTOP local broadcast and scrolls the list
 * back to the top when it arrives. QuanZiFragment sends that broadcast on a toolbar double tap
 * while its second tab is active. The receiver is registered from createPresenter and removed in
 * onDestroy.
 */
package com.ixvafen.baobao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.ixvafen.baobao.presenter.QualityPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

public class QualityFragment extends SwipeRefreshFragment<QualityPresenter, QualityAdapter, QualityBean> {
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected QualityAdapter provideAdapter() {
        // The adapter is built with the values 1 and 4. The type 1 sent to DetailsActivity on
        // click matches the first of these.
        return new QualityAdapter(getContext(),1,4);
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
    public QualityPresenter createPresenter() {
        // Registration is tied to presenter creation. getContext must already return the host
        // context here for LocalBroadcastManager.getInstance.
        createLocalBroadcastManager();
        return new QualityPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // There is no header row in this list, so the click position maps straight into mData.
        startActivity(new Intent(getContext(), DetailsActivity.class)
                .putExtra("type",1)
                .putExtra("houseId", adapter.mData.get(position).buildId));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is set after broadcastManager, so a non-null receiver means the manager can
        // be used.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //注册本地广播监听
        IntentFilter mItemViewListClickIF = new IntentFilter();
        mItemViewListClickIF.addAction("android.intent.action.QUALITYTOP");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.QUALITYTOP":
                        //先跳到靠前位置，再平滑滚动到顶部
                        recyclerView.scrollToPosition(10);
                        // For example, starting at item 200, the jump leaves roughly ten rows for
                        // the animation instead of two hundred.
                        ToolsUtils.smoothMoveToPosition(recyclerView, 0);
                        break;
                    default:
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, mItemViewListClickIF);
    }
}
