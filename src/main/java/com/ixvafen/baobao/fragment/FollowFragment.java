/*
 * Lists FollowBean entries in a swipe-refresh list, reloads them on every resume, and reacts to
 * three local broadcasts: reload, confirm forwarding a post, and return to the top. The receiver
 * stores each broadcast's bbsId in a field. The dialog listener later passes that stored value to
 * presenter.zhuanfa, so the two share state while the dialog is open. The receiver is registered
 * in initAllMembersView and unregistered in onDestroy.
 */
package com.ixvafen.baobao.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.QuanZiDegitalActivity;
import com.ixvafen.baobao.adapter.FollowAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.presenter.FollowPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;

public class FollowFragment extends SwipeRefreshFragment<FollowPresenter, FollowAdapter, FollowBean> {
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
    protected FollowAdapter provideAdapter() {
        // The adapter is given the same presenter instance the fragment uses.
        return new FollowAdapter(getContext(), presenter);
    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // A receiver left over from an earlier view creation is dropped before a new one is
        // registered, so a rebuilt view does not leave two receivers answering each broadcast.
        if (mItemViewListClickReceiver != null) {
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen with the tapped row's bbsId and a fixed title.
        startActivity(new Intent(getContext(), QuanZiDegitalActivity.class).putExtra("bbsId", adapter.mData.get(position).bbsId).putExtra("title", "圈子详情"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with arguments 1 and 20 on every resume, the same call the FOLLOWSHUAXIN
        // broadcast makes, so coming back to this screen always refetches the list.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        intentFilter.addAction("android.intent.action.FOLLOWSHUAXIN");
        intentFilter.addAction("android.intent.action.ZHUANFA");
        intentFilter.addAction("android.intent.action.FOLLOWTOP");

        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This is read before the switch, for every action, and defaults to 0 when the
                // extra is missing, so bbsId reflects the latest broadcast of any kind and not
                // only the last ZHUANFA one.
                bbsId = intent.getIntExtra("bbsId", 0);
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.FOLLOWSHUAXIN"://刷新页面
                        presenter.getList(rootView, 1, 20);
                        break;
                    case "android.intent.action.ZHUANFA"://转发
                        // A new dialog is built for each ZHUANFA broadcast, and the field keeps
                        // only the newest.
                        chongzhi = new AlertDialog.Builder(getContext()).create();
                        chongzhi.setTitle("提示");
                        chongzhi.setMessage("是否转发该动态到我的圈子？");
                        // setButton and setButton2 attach the shared listener as the positive and
                        // negative buttons, which is how onClick tells the two choices apart.
                        chongzhi.setButton("转发", listener);
                        chongzhi.setButton2("取消", listener);
                        chongzhi.show();
                        break;
                    case "android.intent.action.FOLLOWTOP"://回到顶部
                        // Jumps instantly to position 10 first, so the smooth scroll to 0 animates
                        // only a short distance however far down the list was.
                        recyclerView.scrollToPosition(10);
                        ToolsUtils.smoothMoveToPosition(recyclerView, 0);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    public int bbsId;//转发圈子时使用
    public AlertDialog chongzhi;

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Cancel needs no code because an AlertDialog dismisses itself after any of its
                // buttons is pressed.
                case AlertDialog.BUTTON_NEGATIVE:
                    break;
                case AlertDialog.BUTTON_POSITIVE:
                    // Forwards the bbsId stored by the most recent broadcast.
                    presenter.zhuanfa(rootView, bbsId);
                    break;
            }
        }
    };

}
