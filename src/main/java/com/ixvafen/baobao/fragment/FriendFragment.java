/*
 * Shows the friend list in a RecyclerView whose row 0 is a header that opens friend requests and
 * carries a pending-request badge, with friends at their mData index plus one. provideAdapter
 * builds the header and keeps its views in fields that onResume later updates from
 * UserUtil.getNotice(). The WaveSideBar scrolls to the first friend whose topc equals the tapped
 * index. The list reloads through FriendPresenter.getList on each resume and on each local
 * FRIENDSHUAXIN broadcast, whose receiver is registered during view setup and unregistered in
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.RequestActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.adapter.FriendAdapter;
import com.ixvafen.baobao.base.RecycleViewFragment;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.FriendPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.widget.WaveSideBar;

/**
 * 好友
 */
public class FriendFragment extends RecycleViewFragment<FriendPresenter, FriendAdapter, FriendBean> {
    private WaveSideBar sideBar;
    public LocalBroadcastManager broadcastManager;
    /**
     * Set together with broadcastManager by createLocalBroadcastManager; while non-null it marks a
     * live registration that onDestroy removes.
     */
    public BroadcastReceiver mItemViewListClickReceiver;

    /**
     * Inflated in provideAdapter and handed to FriendAdapter as the fixed first row; onResume
     * writes tv_number, so provideAdapter must already have run by then or tv_number is null.
     */
    public View header;
    public RelativeLayout ll_add_friend;
    public TextView tv_number;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        return manager;
    }

    @Override
    protected FriendAdapter provideAdapter() {

        header=View.inflate(getContext(),R.layout.ui_head_request,null);
        ll_add_friend=(RelativeLayout) header.findViewById(R.id.ll_add_friend);
        tv_number=(TextView)header.findViewById(R.id.tv_number);
        FriendAdapter adapter = new FriendAdapter(getContext(),header);

        return adapter;
    }
    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Registering only when no receiver exists keeps one registration per instance even if the
        // view is set up again, which matters because onDestroy unregisters only the receiver held
        // in this field.
        if (mItemViewListClickReceiver == null) {
            createLocalBroadcastManager();
        }
        sideBar = (WaveSideBar) view.findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first mData entry whose topc matches; the scroll target is i
                // + 1 because the header holds row 0, and offset 0 puts that row at the top.
                // Example: a match at mData index 3 scrolls to row 4. With no match nothing
                // scrolls.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).topc.equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from RequestActivity or SelfInfoActivity reloads
        // the list.
        presenter.getList(rootView, 1, 100);
        // The badge is capped: a count of 0 hides it, 1 to 98 show the number itself, and 99 or
        // more show "99"; for example 5 shows "5" and 150 shows "99".
        if (UserUtil.getNotice().friend==0){
            tv_number.setVisibility(View.GONE);
        }else {
            if (UserUtil.getNotice().friend<99){
                tv_number.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_number,UserUtil.getNotice().friend+"");
            }else {
                tv_number.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_number,"99");
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the request header; the friends follow it, one row after their mData index.
        if (position==0){
            startActivity(RequestActivity.class);
        }else {
            startActivity(new Intent(getContext(), SelfInfoActivity.class)
                    .putExtra("title",adapter.mData.get(position-1).userName)
                    .putExtra("fid",adapter.mData.get(position-1).memberId)
            );
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    /**
     * The receiver is registered once in initAllMembersView and removed only here, so there is
     * one registration per fragment instance.
     */
    public void onDestroy() {
        super.onDestroy();
        // The check covers an instance whose view was never set up, where neither the receiver nor
        // the manager was created.
        if (mItemViewListClickReceiver!=null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    /**
     * 注册广播
     */
    public  void createLocalBroadcastManager() {
        // A LocalBroadcastManager only delivers intents sent through it within this process, so
        // senders must post the exact action string below through LocalBroadcastManager; a
        // system-wide sendBroadcast does not reach this receiver.
        broadcastManager=LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("android.intent.action.FRIENDSHUAXIN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.FRIENDSHUAXIN":
                        // A refresh broadcast loads page 1 with size 100, the same as on
                        // resume.
                        presenter.getList(rootView, 1, 100);
                        break;
                    default:
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver,intentFilter);
    }
}
