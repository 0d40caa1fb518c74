/*
 * Shows a swipe-refresh list of CommentMyBean rows and lets the user send text from an input panel
 * that stays hidden until it is needed. A local broadcast with action android.intent.action.HUIFU
 * carries an id in its fid extra. The receiver stores that id in fid and reveals the panel.
 * Tapping send checks the text, hides the keyboard, passes the content and fid to the presenter's
 * huifu, and hides the panel again. The receiver is registered during view setup and unregistered
 * in onDestroy.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CommentMyAdapter;
import com.ixvafen.baobao.base.SwipeRefreshFragment;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.presenter.CommentMyPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

public class CommentMyFragment extends SwipeRefreshFragment<CommentMyPresenter, CommentMyAdapter, CommentMyBean> {
    LinearLayout ll_comment;
    EditText et_content;
    TextView tv_send;
    /**
     * Set by the latest HUIFU broadcast and read by the send handler. It is 0 until a broadcast
     * arrives, and also when the extra is missing.
     */
    public int fid;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list_comment;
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
    protected CommentMyAdapter provideAdapter() {
        return new CommentMyAdapter(getContext());
    }

    @Override
    public CommentMyPresenter createPresenter() {
        return new CommentMyPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();
        // The panel starts hidden and only appears after a HUIFU broadcast.
        ll_comment.setVisibility(View.GONE);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_content.getText().toString();
                // Input that StringUtil.isEmpty rejects only shows a toast. Nothing is sent and
                // the panel stays open.
                if (StringUtil.isEmpty(content)){
                    ToolsUtils.toast(getContext(),"请输入评论内容");
                }else {
                    InputMethodManager imm = (InputMethodManager) et_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_content.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                    // Uses whatever fid the last broadcast left. The text box is not cleared here,
                    // so the sent text stays in it.
                    presenter.huifu(rootView,content,fid);
                    ll_comment.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null only when initAllMembersView never ran, because that is where the receiver
        // is created and registered.
        if (mItemViewListClickReceiver!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HUIFU");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // fid is overwritten before the action is checked. It falls back to 0 when the
                // intent has no fid extra.
                fid = intent.getIntExtra("fid",0);
                int key = -1;
                // Turns the action into a key, then acts on the key. The filter admits only HUIFU,
                // so every delivered intent gets key 0 and opens the panel.
                switch (intent.getAction()) {
                    case "android.intent.action.HUIFU":
                        key = 0;
                        break;
                }
                switch (key) {
                    case 0:
                        ll_comment.setVisibility(View.VISIBLE);
                        et_content.setFocusable(true);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver,filter);
    }
}
