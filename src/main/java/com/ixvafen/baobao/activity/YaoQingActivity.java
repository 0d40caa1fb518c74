/*
 * Lets the user pick friends to invite into the group named by the "groupId" extra. Selection
 * lives in each FriendBean's isSelected flag. A local broadcast with action
 * android.intent.action.YAOQING makes the screen recount the selected friends and show the count
 * on tv_sure. Tapping tv_sure joins the selected member ids into a comma-separated string and
 * sends it with presenter.addgroup. The receiver is registered in initAllMembersView and
 * unregistered in onDestroy.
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
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.YaoQingAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.YaoQingPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

public class YaoQingActivity extends RecycleViewActivity<YaoQingPresenter, YaoQingAdapter, FriendBean> {

    @Override
    protected String provideTitle() {
        return "邀请新成员";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_group_user;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Assigned by the generated binder.
     */
    TextView tv_sure;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public String groupId;

    @Override
    protected YaoQingAdapter provideAdapter() {
        // groupId is read here and given to the presenter before the first list request. It is
        // also kept for the invite call.
        groupId = getIntent().getStringExtra("groupId");
        presenter.setGroupId(groupId);
        return new YaoQingAdapter(getContext());
    }


    /**
     * Both are set in createLocalBroadcastManager. They stay null if that never ran.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    public YaoQingPresenter createPresenter() {
        return new YaoQingPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager();
        tv_sure.setVisibility(View.VISIBLE);
        presenter.getList(rootView, 1, 20);
    }


    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_sure://立即邀请
                // Each selected id is appended with a leading comma, and substring(1) drops the
                // first one. For ids 5 and 9, ",5,9" becomes "5,9". A length of 1 or less means
                // nothing usable was selected, so a toast is shown instead.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelected == true) {
                        builder.append("," + adapter.mData.get(i).memberId);
                    }
                }
                if (builder.length() > 1) {
                    String members = builder.substring(1).toString();
                    presenter.addgroup(rootView, members, groupId);

                } else {
                    ToolsUtils.toast(getContext(), "至少选一个好友");
                }

                break;

        }

    }

    @Override
    public void onItemClick(View view, int position) {
        startActivity(new Intent(getContext(), SelfInfoActivity.class).
                putExtra("fid", adapter.mData.get(position).memberId)
                .putExtra("title", adapter.mData.get(position).userName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if initAllMembersView ran, so unregistering is skipped
        // otherwise.
        if (null != mItemViewListClickReceiver) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }


    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter myIntentFilter = new IntentFilter();
        // Only broadcasts with this exact action reach the receiver, so the sender must use the
        // same string.
        myIntentFilter.addAction("android.intent.action.YAOQING");
        //创建BroadcastReceiver
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //数据更新
                final String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.YAOQING":
                        int j = 0;
                        // The count is rebuilt from the full list on every broadcast, not tracked
                        // step by step. With two friends selected the label reads "立即邀请(2)"; with
                        // none it goes back to the plain label.
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (adapter.mData.get(i).isSelected == true) {
                                j++;

                            }
                        }
                        if (j == 0) {
                            TextUtil.setText(tv_sure, "立即邀请");
                        } else {
                            TextUtil.setText(tv_sure, "立即邀请(" + j + ")");
                        }

                        break;
                    default:
                        break;
                }
            }
        };
        //注册BroadcastReceiver
        broadcastManager.registerReceiver(mItemViewListClickReceiver, myIntentFilter);


    }


}
