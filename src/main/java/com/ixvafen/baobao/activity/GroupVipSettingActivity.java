/*
 * Shows a group's members as a selectable list and submits the chosen member ids to
 * GroupVipPresenter.setVip. initAllMembersView reads the group id and member list from the
 * launching Intent, drops members with status 2, preselects those with status 1, and gives the
 * rest to the adapter. A local broadcast receiver is registered during that setup and unregistered
 * in onDestroy. Each time it fires, it recounts the selected rows and shows the count on tv_edit.
 * Tapping tv_edit builds comma-separated id and name strings from the selected rows and sends them
 * with the group id.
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
import com.ixvafen.baobao.presenter.GroupVipPresenter;
import com.ixvafen.baobao.utils.TextUtil;

import java.util.ArrayList;

public class GroupVipSettingActivity extends RecycleViewActivity<GroupVipPresenter, CreateGroupAdapter, FriendBean> {

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    public String groupId;//:群组id
    /**
     * Full member list from the Intent extra user; mlist holds the same objects, so isSelected set
     * below is visible through both lists.
     */
    public ArrayList<FriendBean> list;
    /**
     * Members shown in the adapter, in list order minus status 2; message reads it at the same
     * index as adapter.mData, so both must keep the same order.
     */
    public ArrayList<FriendBean> mlist;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        return "团队管理设置";
    }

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
        return new CreateGroupAdapter(getContext(),1);
    }

    @Override
    public GroupVipPresenter createPresenter() {
        return new GroupVipPresenter();
    }

    public void onItemClick(View v, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager();
        groupId = getIntent().getStringExtra("groupId");
        // The user extra is required, because a missing extra leaves list null and the loop below
        // then throws.
        list = (ArrayList<FriendBean>) getIntent().getSerializableExtra("user");
        mlist = new ArrayList<>();
        // Example: statuses [1, 0, 2] give an mlist of two members, the first preselected and the
        // second not, and the status-2 member is not shown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).status!=2){
                FriendBean friendBean = list.get(i);
                if (friendBean.status==1){
                    friendBean.isSelected = true;
                }else {
                    friendBean.isSelected = false;
                }
                mlist.add(friendBean);
            }
        }
        adapter.addDatas(mlist,0);
    }

    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();

                // Example: selected rows with memberIds 5 (status 1) and 8 (status 0, userName A)
                // give sb ",5,8" and sb1 ",A". Only newly chosen members, whose status is not 1,
                // contribute names.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelected) {
                        if (mlist.get(i).status !=1) {
                            sb1.append("," + adapter.mData.get(i).userName);
                        }
                        sb.append("," + adapter.mData.get(i).memberId);
                    }
                }
                // Each append starts with a comma, so a length over 1 means at least one id, and
                // substring(1) removes the leading comma, turning ",5,8" into "5,8".
                if (sb.length()>1) {
                    String mmIds = sb.substring(1).toString();
                    if (sb1.length()>1){
                        presenter.setVip(rootView, mmIds, groupId,sb1.toString().substring(1));
                    }else {
                        presenter.setVip(rootView, mmIds, groupId,"");
                    }
                }else {
                    // With nothing selected, the presenter is still called, with the id string 0
                    // and an empty name string.
                    presenter.setVip(rootView, "0", groupId,"");
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only after createLocalBroadcastManager ran; the check skips
        // unregistering if setup never got that far.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {

        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        final IntentFilter intentFilter = new IntentFilter();
        //2.实例化过滤器并设置要过滤的广播
        intentFilter.addAction("android.intent.action.GROUPVIP");
        // Runs whenever a local broadcast with the GROUPVIP action arrives and recounts isSelected
        // over all adapter rows rather than tracking changes.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.GROUPVIP":
                        int i = 0;
                        for (int j = 0; j < adapter.mData.size(); j++) {
                            if (adapter.mData.get(j).isSelected) {
                                i++;
                            }
                        }
                        if (i == 0) {
                            TextUtil.setText(tv_edit, "确定");
                        } else {
                            // Example: three selected rows show 确定(3), and zero rows fall back to
                            // the plain label.
                            TextUtil.setText(tv_edit, "确定(" + i + ")");

                        }
                        break;
                }
            }
        };
        //注册广播过滤器
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
