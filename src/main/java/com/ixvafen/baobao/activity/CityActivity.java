/*
 * Shows a city picker: a header with the current city and a four-column grid of hot cities sits
 * above an alphabetical list of all cities, with a letter side bar and a search box.
 * initAllMembersView builds the views and listeners, then asks the presenter for data. model
 * receives the hot and full lists, gives each city its index letter, sorts the cities and shows
 * them. Picking a hot or listed city stores its name, latitude and longitude in BaseApp's model,
 * returns the name under the "city" extra with result code 1, and closes the screen; tapping the
 * current city returns its name without touching the model.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityHotAdapter;
import com.ixvafen.baobao.adapter.CitySelectAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.presenter.CityPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.PingyinCityComparator;
import com.ixvafen.baobao.widget.WaveSideBar;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;

public class CityActivity extends ToolBarActivity<CityPresenter> implements EntityView<ArrayBean<CityBean>> {

    RecyclerView recycle_view;
    WaveSideBar side_bar;
    EditText et_search;
    LinearLayout ll_cancel;
    ImageView iv_fanhui;
    public CityHotAdapter cityHotAdapter;
    public TextView tv_now;
    public LinearLayout ll_now;
    public RecyclerView recycle_view_hot;
    public View header;
    public CitySelectAdapter cityAdapter;
    /**
     * Holds the last search result. It is null until the first search, and model shows it instead
     * of the full list when it is non-empty.
     */
    public ArrayList<CityBean> cityBeans;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_city;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * 实例化presenter
     */
    @Override
    public CityPresenter createPresenter() {
        return new CityPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The list click and side bar code treat adapter position 0 as this header, so city i of
        // cityAdapter.mData sits at position i + 1.
        header = View.inflate(getContext(), R.layout.ui_head_city, null);
        tv_now = (TextView) header.findViewById(R.id.tv_now);
        TextUtil.setText(tv_now, BaseApp.getModel().getCity());
        ll_now = (LinearLayout) header.findViewById(R.id.ll_now);
        recycle_view_hot = (RecyclerView) header.findViewById(R.id.recycle_view_hot);
        ViewGroup.LayoutParams param = recycle_view_hot.getLayoutParams();//取控件当前的布局参数
        // Forces the hot grid to ToolsUtils.M_SCREEN_WIDTH so that its four columns split the full
        // screen width.
        param.width = ToolsUtils.M_SCREEN_WIDTH;
        recycle_view_hot.setLayoutParams(param);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view_hot.setLayoutManager(manager);
        cityHotAdapter = new CityHotAdapter(getContext());
        recycle_view_hot.setAdapter(cityHotAdapter);
        cityHotAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Latitude and longitude are stored as strings built by concatenating them with
                // "".
                BaseApp.getModel().setLat(""+cityHotAdapter.mData.get(pos).lat);
                BaseApp.getModel().setLng(""+cityHotAdapter.mData.get(pos).lng);
                BaseApp.getModel().setCity(cityHotAdapter.mData.get(pos).name);
                setResult(1,new Intent().putExtra("city",cityHotAdapter.mData.get(pos).name));
                finishActivity();
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        recycle_view.setLayoutManager(manager1);
        cityAdapter = new CitySelectAdapter(getContext(), header);
        recycle_view.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                    // Position 0 is the header and does nothing; position 3, for example, maps to
                    // mData index 2.
                    if (pos != 0) {
                        BaseApp.getModel().setLat(""+cityAdapter.mData.get(pos - 1).lat);
                        BaseApp.getModel().setLng(""+cityAdapter.mData.get(pos - 1).lng);
                        BaseApp.getModel().setCity(cityAdapter.mData.get(pos - 1).name);
                        setResult(1,new Intent().putExtra("city",cityAdapter.mData.get(pos - 1).name));
                        finishActivity();
                    }
            }
        });
        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finishActivity();
            }
        });
        ll_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the displayed text only; lat, lng and city in the model are left as they
                // were.
                setResult(1,new Intent().putExtra("city",tv_now.getText().toString()));
                finishActivity();
            }
        });
        side_bar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans from the top for the first city whose index letter equals the tapped one
                // and scrolls it flush to the top, shifted by one for the header. A first B city
                // at index 12 scrolls to position 13; if no city has that letter, nothing moves.
                for (int i = 0; i < cityAdapter.mData.size(); i++) {
                    if (cityAdapter.mData.get(i).topc.equals(index)) {
                        //使城市列表中首字母相同的项显示在顶部
                        ((LinearLayoutManager) recycle_view.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                        break;
                    }
                }
            }
        });
        // The result arrives later through model, which fills both lists.
        presenter.getcity(rootView);
    }

    @Override
    public void model(final ArrayBean<CityBean> data) {
        final PingyinCityComparator mPinyinComparator = new PingyinCityComparator();
        CharacterParser characterParser=CharacterParser.getInstance();
        // The index letter is the upper-cased first letter of the name's pinyin from
        // CharacterParser when it is A to Z, and "#" otherwise. A city with an empty name is first
        // renamed "未知" and then indexed the same way.
        for (CityBean CityBean : data.city) {
            if (StringUtil.isEmpty(CityBean.name)) {
                {
                    CityBean.name = "未知";
                    CityBean.topc = characterParser.getSelling(CityBean.name).substring(0, 1).toUpperCase().matches("[A-Z]") ? characterParser.getSelling(CityBean.name).substring(0, 1).toUpperCase() : "#";
                }
            } else {
                CityBean.topc = characterParser.getSelling(CityBean.name).substring(0, 1).toUpperCase().matches("[A-Z]") ? characterParser.getSelling(CityBean.name).substring(0, 1).toUpperCase() : "#";
            }
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = et_search.getText().toString();
                    if (StringUtil.isEmpty(name)) {
                        ToolsUtils.toast(getContext(), "请输入城市名");
                    }else{
                        // Each search builds a fresh list of cities whose name contains the typed
                        // text, sorts it with the pinyin comparator and shows it; an empty query
                        // only shows a toast.
                        cityBeans = new ArrayList<>();
                        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus supplies the window token needed to hide the soft
                        // keyboard.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    for (int i = 0; i < data.city.size(); i++) {
                        if (data.city.get(i).name.contains(name)) {
                            cityBeans.add(data.city.get(i));
                        }
                        }
                        Collections.sort(cityBeans, mPinyinComparator);
                        cityAdapter.addDatas(cityBeans, 1);
                    }
                }

                // Returning false leaves the editor action to its default handling even after a
                // search has run.
                return false;
            }
        });



        // On first delivery cityBeans is null, so the full list is sorted in place and shown; a
        // later call made after a search shows the filtered list again instead.
        if (cityBeans == null || cityBeans.size() == 0){
            Collections.sort(data.city, mPinyinComparator);
            cityAdapter.addDatas(data.city, 1);
        } else {
            Collections.sort(cityBeans, mPinyinComparator);
            cityAdapter.addDatas(cityBeans, 1);
        }
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel restores the full city list, sorted again, without clearing et_search or
                // cityBeans.
                Collections.sort(data.city, mPinyinComparator);
                cityAdapter.addDatas(data.city, 1);
            }
        });
        // Hot cities are shown in the order they were delivered, unsorted.
        cityHotAdapter.addDatas(data.hot, 1);


    }
}
