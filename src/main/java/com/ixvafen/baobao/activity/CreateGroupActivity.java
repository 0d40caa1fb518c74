/*
 * Lists friends so the user can pick members for a new group chat. The toolbar button joins the
 * memberIds of selected items into a comma list and asks the presenter to create the group. A
 * local broadcast with the CREAREGROUP action makes the screen recount the selected items and show
 * that number on the button. The receiver is registered during initAllMembersView and unregistered
 * in onDestroy.
 */
package com.ixvafen.baobao.activity;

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
import com.ixvafen.baobao.adapter.CreateGroupAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.CreateGroupPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

public class CreateGroupActivity extends RecycleViewActivity<CreateGroupPresenter, CreateGroupAdapter, FriendBean> {

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CreateGroupAdapter provideAdapter() {
        return new CreateGroupAdapter(getContext(), 0);
    }

    @Override
    public CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    protected String provideTitle() {
        return "发起团队聊";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        /*****初始化广播*********/
        createLocalBroadcastManager();
        // The receiver is created before the list loads, so selection broadcasts are handled from
        // the start.
        presenter.getList(rootView, 1, 100);
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Bound to tv_edit by the generated ViewBinder, which can call it because both classes share a
     * package.
     */
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                StringBuilder stringBuilder = new StringBuilder();
                // Each selected friend adds ",id", so selecting members 3 and 7 builds ",3,7". A
                // length above 1 means at least one was picked, and substring(1) drops the leading
                // comma to give "3,7".
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelected)
                        stringBuilder.append("," + adapter.mData.get(i).memberId);
                }
                if (stringBuilder.length() > 1) {
                    String str = stringBuilder.substring(1).toString();
                    presenter.creategroup(rootView, str);
                } else {
                    // With nothing selected no request is sent; only a toast is shown.
                    ToolsUtils.toast(getContext(), "至少选一个好友");
                }

                break;
        }
    }


    /*
     * 本地广播的演示
     * 分为三步，
     * 第一步：获取本地广播，创建本地广播管理者
     * 第二步：获取需要过滤的参数，常见广播过滤规则
     * 第三步：创建广播接收者，注册本地广播
     * */
    public BroadcastReceiver mItemViewListClickReceiver;//广播
    public LocalBroadcastManager broadcastManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        /***
         * 界面销毁，移除广播接收者
         */
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        //获取本地广播对象
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //创建intentFilter对象，设置过滤参数
        IntentFilter intentFilter = new IntentFilter();
        //通过intentFilter，设置需要过滤的参数
        intentFilter.addAction("android.intent.action.CREAREGROUP");
        //创建广播监听
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.CREAREGROUP":
                        // Recounts every selected item on each broadcast rather than keeping a
                        // running total. For example, 2 selected sets the button to "确定(2)" and 0
                        // restores plain "确定".
                        int x = 0;
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelected)
                                x++;
                        }
                        if (x == 0)
                            TextUtil.setText(tv_edit, "确定");
                        else
                            TextUtil.setText(tv_edit, "确定(" + x + ")");
                        break;
                }
            }
        };
        //注册广播到本地广播中
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
