/*
 * Search screen for listings in four categories that switches between a history panel (ll_history
 * with recycle_view_lishi) and a result list inside swipe_refresh_widget, with exactly one of the
 * two visible at a time. History entries come from HttpUtils.mysearch into historyAdapter. Tapping
 * an entry, or submitting the search field, hands the query string to the presenter, asks it for a
 * page and flips to the result panel. The category tabs store a code from 1 to 4 on both the
 * presenter and the result adapter, and that adapter code later decides which id a tapped result
 * sends to DetailsActivity. Cancel returns to the history panel, and clean deletes history on the
 * server and then reloads it.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.ixvafen.baobao.adapter.SearchAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.SearchPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends SwipeRefreshActivity<SearchPresenter, SearchAdapter, QualityBean> {
    /**
     * SearchActivity$$ViewBinder fills these in by assigning them directly from the same package,
     * so they cannot become private.
     */
    EditText et_search;
    TextView tv_cancel;
    LinearLayout ll_history;
    TextView tv_seller;
    TextView tv_buy;
    TextView tv_rent;
    TextView tv_need;
    RecyclerView recycle_view_lishi;
    SwipeRefreshLayout swipe_refresh_widget;
    TextView tv_clean;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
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
    protected SearchAdapter provideAdapter() {
        return new SearchAdapter(getContext());
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Backs the history list. Its click listener reads the category code and the search text
     * straight from mData at the tapped position.
     */
    public HistoryAdapter historyAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The screen opens in history mode, and the result list stays hidden until a query is run.
        ll_history.setVisibility(View.VISIBLE);
        swipe_refresh_widget.setVisibility(View.GONE);

        getHistory(rootView);

        // The history list gets its own vertical layout manager and adapter, separate from the
        // LinearLayoutManager and SearchAdapter provided above for the results.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycle_view_lishi.setLayoutManager(manager);
        historyAdapter = new HistoryAdapter(getContext());
        recycle_view_lishi.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A stored category code from 1 to 4 is copied to both the presenter and the
                // adapter so that results and item clicks agree. Any other code keeps whichever
                // category was set before, and the tab colours are not touched on this path.
                if (historyAdapter.mData.get(position).type == 1) {
                    presenter.setTypes(1);
                    adapter.setType(1);
                } else if (historyAdapter.mData.get(position).type == 2) {
                    presenter.setTypes(2);
                    adapter.setType(2);
                } else if (historyAdapter.mData.get(position).type == 3) {
                    presenter.setTypes(3);
                    adapter.setType(3);
                } else if (historyAdapter.mData.get(position).type == 4) {
                    presenter.setTypes(4);
                    adapter.setType(4);
                }
                presenter.setStr(historyAdapter.mData.get(position).searchs);
                // This path requests with the inherited page and count, whereas the keyboard
                // search always asks for page 1 with 20 items.
                presenter.getList(rootView, page, count);
                ll_history.setVisibility(View.GONE);
                swipe_refresh_widget.setVisibility(View.VISIBLE);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other editor actions fall
                // through and return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = et_search.getText().toString();
                    // Input that StringUtil.isEmpty reports as empty shows a toast asking for
                    // search text and leaves both panels as they were.
                    if (StringUtil.isEmpty(s)) {
                        ToolsUtils.toast(getContext(), "请输入搜索内容");
                        return false;
                    }
                    // The soft keyboard is dismissed through the window token of the currently
                    // focused view before the request goes out.
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.setStr(s);
                    presenter.getList(rootView, 1, 20);
                    ll_history.setVisibility(View.GONE);
                    swipe_refresh_widget.setVisibility(View.VISIBLE);
                }
                // Returning false reports the action as unhandled, so the editor still applies its
                // default handling for it.
                return false;
            }
        });


    }

    /**
     * Click handler for the ids bound in the ViewBinder. Each category tab highlights itself in
     * white on radius_solid_color5 and resets the other three tabs. It then sets codes 1 to 4 on
     * both the presenter and the adapter. While results are shown, picking a tab runs the current
     * query again in the new category.
     */
    protected void button(View view) {
        // The tab cases map tv_seller to 1, tv_buy to 2, tv_rent to 3 and tv_need to 4. For those
        // codes, onItemClick later sends buildId, buyId, rentId or needId respectively.
        switch (view.getId()) {
            case R.id.tv_seller:
                tv_seller.setTextColor(getResources().getColor(R.color.white));
                tv_seller.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                tv_buy.setTextColor(getResources().getColor(R.color.theme_font));
                tv_buy.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_rent.setTextColor(getResources().getColor(R.color.theme_font));
                tv_rent.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_need.setTextColor(getResources().getColor(R.color.theme_font));
                tv_need.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                presenter.setTypes(1);
                adapter.setType(1);
                refreshResults();
                break;
            case R.id.tv_buy:
                tv_seller.setTextColor(getResources().getColor(R.color.theme_font));
                tv_seller.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_buy.setTextColor(getResources().getColor(R.color.white));
                tv_buy.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                tv_rent.setTextColor(getResources().getColor(R.color.theme_font));
                tv_rent.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_need.setTextColor(getResources().getColor(R.color.theme_font));
                tv_need.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                presenter.setTypes(2);
                adapter.setType(2);
                refreshResults();
                break;
            case R.id.tv_rent:
                tv_seller.setTextColor(getResources().getColor(R.color.theme_font));
                tv_seller.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_buy.setTextColor(getResources().getColor(R.color.theme_font));
                tv_buy.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_rent.setTextColor(getResources().getColor(R.color.white));
                tv_rent.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                tv_need.setTextColor(getResources().getColor(R.color.theme_font));
                tv_need.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                presenter.setTypes(3);
                adapter.setType(3);
                refreshResults();
                break;
            case R.id.tv_need:
                tv_seller.setTextColor(getResources().getColor(R.color.theme_font));
                tv_seller.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_buy.setTextColor(getResources().getColor(R.color.theme_font));
                tv_buy.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_rent.setTextColor(getResources().getColor(R.color.theme_font));
                tv_rent.setBackground(getResources().getDrawable(R.drawable.radius_solid_text_background5));
                tv_need.setTextColor(getResources().getColor(R.color.white));
                tv_need.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                presenter.setTypes(4);
                adapter.setType(4);
                refreshResults();
                break;
            // Cancel clears the query text, returns to history mode and reloads the history. It
            // does not reset the presenter's query string or category here.
            case R.id.tv_cancel:
                TextUtil.setText(et_search, "");
                ll_history.setVisibility(View.VISIBLE);
                swipe_refresh_widget.setVisibility(View.GONE);
                getHistory(rootView);
                break;
            // Clean only sends the delete request; the history list is refreshed from
            // delmysearch's success callback.
            case R.id.tv_clean:
                delmysearch(rootView);
                break;
        }
    }

    /**
     * Result mode is detected only by swipe_refresh_widget being visible, so a tab tapped while
     * history is shown just stores the code for the next search. The refresh always restarts at
     * page 1 with 20 items and reuses the presenter's stored query.
     */
    private void refreshResults() {
        if (swipe_refresh_widget.getVisibility() == View.VISIBLE) {
            presenter.getList(rootView, 1, 20);
        }
    }

    /**
     * Requests the signed-in member's search history, reading the member id from UserUtil at call
     * time.
     */
    public void getHistory(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // The view is handed to SubscriberRes. The progress indicator is hidden on both the
        // success path and the completeDialog path.
        HttpUtils.mysearch(new SubscriberRes<ArrayList<FriendBean>>(view) {
            @Override
            public void onSuccess(ArrayList<FriendBean> data) {
                hideProgress();
                // A null payload leaves the current history rows untouched.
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
     * Asks the server to delete this member's search history. The returned strings are not read;
     * only a non-null payload matters, and it triggers a fresh getHistory so the panel reflects
     * the deletion.
     */
    public void delmysearch(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.delmysearch(new SubscriberRes<ArrayList<String>>(view) {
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

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.getType() == 1) {
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 1).putExtra("houseId", adapter.mData.get(position).buildId));
        } else if (adapter.getType() == 2) {
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 2).putExtra("houseId", adapter.mData.get(position).buyId));
        } else if (adapter.getType() == 3) {
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 3).putExtra("houseId", adapter.mData.get(position).rentId));
        } else if (adapter.getType() == 4) {
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 4).putExtra("houseId", adapter.mData.get(position).needId));
        }
    }
}
