/*
 * Search screen for friends that mirrors the listing search but has no categories. A history panel
 * (ll_history with recycle_view_history) and the inherited result recyclerView replace each other,
 * with one visible at a time. History comes from HttpUtils.oldsearch into historyAdapter. Tapping
 * an entry or submitting the search field stores the text on the presenter, requests page 1 with
 * 20 items and shows the results. Cancel clears the field and returns to history, while clean
 * calls HttpUtils.delsearch and reloads history once the server answers.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.HistoryAdapter;
import com.ixvafen.baobao.adapter.SearchFriendAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.SearchFriendPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchFriendActivity extends RecycleViewActivity<SearchFriendPresenter, SearchFriendAdapter, FriendBean> {
    /**
     * SearchFriendActivity$$ViewBinder assigns these from the same package, so they must stay
     * non-private.
     */
    EditText et_search;
    TextView tv_cancel;
    LinearLayout ll_history;
    RecyclerView recycle_view_history;
    TextView tv_clean;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search_friend;
    }

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SearchFriendAdapter provideAdapter() {
        return new SearchFriendAdapter(getContext(), presenter);
    }

    @Override
    public SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    public HistoryAdapter historyAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getHistory(rootView);

        // The screen opens in history mode with the inherited result list hidden.
        ll_history.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycle_view_history.setLayoutManager(manager);
        historyAdapter = new HistoryAdapter(getContext());
        recycle_view_history.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // There is no category to restore here, so a history entry supplies only its
                // searchs text.
                presenter.setStr(historyAdapter.mData.get(position).searchs);
                presenter.getList(rootView, 1, 20);
                ll_history.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query. Blank input gets a toast and the panels
                // stay as they are. False is returned either way, so the editor keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = et_search.getText().toString();
                    if (StringUtil.isEmpty(s)) {
                        ToolsUtils.toast(getContext(), "请输入搜索内容");
                        return false;
                    }
                    // The keyboard is hidden using the focused view's window token before the
                    // request is sent.
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.setStr(s);
                    presenter.getList(rootView, 1, 20);
                    ll_history.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }


    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel empties the field and returns to history, reloading it. The presenter's
                // stored text is not cleared here.
                TextUtil.setText(et_search, "");
                ll_history.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                getHistory(rootView);
                break;
            // The list refresh for clean happens in delsearch's success callback, not here.
            case R.id.tv_clean:
                delsearch(rootView);
                break;
        }
    }

    /**
     * Loads the member's friend search history. A null payload changes nothing, and the progress
     * indicator is hidden on both callbacks.
     */
    public void getHistory(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.oldsearch(new SubscriberRes<ArrayList<FriendBean>>(view) {
            @Override
            public void onSuccess(ArrayList<FriendBean> data) {
                hideProgress();
                if (data != null) {
                    historyAdapter.addDatas(data, 1);
                }
            }

            @Override
            public void completeDialog() {
                hideProgress();
            }

        }, HttpUtils.getMap(map));
    }

    /**
     * Deletes the member's friend search history on the server and reloads it when a non-null
     * payload comes back. completeDialog is empty, so no progress handling happens for this
     * request.
     */
    public void delsearch(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.delsearch(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                if (data != null) {
                    getHistory(rootView);
                }
            }

            @Override
            public void completeDialog() {

            }

        }, HttpUtils.getMap(map));
    }
}
