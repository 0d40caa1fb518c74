/*
 * Shows a vertical list of NearBean entries through the swipe-refresh base class and opens
 * SelfInfoActivity for the member that was tapped. A local broadcast receiver is registered when
 * the view members are set up and removed in onDestroy. It lets another screen push a sex filter
 * into the presenter and trigger a fresh list load.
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
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.adapter.NearAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.presenter.NearPeoplePresenter;

public class NearPeopleFragment extends SwipeRefreshFragment<NearPeoplePresenter, NearAdapter, NearBean> {
    /**
     * Kept as fields so that onDestroy can unregister the same receiver instance from the same
     * manager. Both stay null until createLocalBroadcastManager runs.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NearAdapter provideAdapter() {
        return new NearAdapter(getContext(),1);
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
    public NearPeoplePresenter createPresenter() {
        return new NearPeoplePresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // This list has no header row, so the click position indexes mData directly. The member's
        // memberId is passed under the fid key.
        startActivity(new Intent(getContext(), SelfInfoActivity.class)
                .putExtra("title","个人信息")
                .putExtra("fid",adapter.mData.get(position).memberId));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is assigned after broadcastManager in createLocalBroadcastManager, so a
        // non-null receiver means the manager is set. If the fragment is destroyed before view
        // setup, both are still null and nothing is unregistered.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //注册本地广播监听
        IntentFilter mItemViewListClickIF = new IntentFilter();
        mItemViewListClickIF.addAction("android.intent.action.SHAIXUANSEX");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String sex = intent.getStringExtra("sex");
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SHAIXUANSEX":
                        // The filter is stored on the presenter before the reload so that getList
                        // sees it. A missing sex extra comes back from getStringExtra as null and
                        // is passed on unchanged.
                        presenter.setSex(sex);
                        presenter.getList(rootView,1,20);
                        break;
                    default:
                        break;
                }
            }
        };
        // Registration happens on every call, and the field keeps only the newest receiver, which
        // is the one onDestroy removes.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, mItemViewListClickIF);
    }
}
