/*
 * Shows a searchable list of residential communities. The list is loaded by XiaoQuPresenter, which
 * holds the filter state: name, city address and district. Every filter change requests page 1
 * with 20 rows again. iv_col opens a full-screen popup with a city column and a district column.
 * Picking a district writes it to the app-wide model and to the presenter, reloads the list and
 * closes the popup. The confirm button applies the search text as the name filter. Tapping a row
 * opens XiaoQuHouseActivity with that community's details.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.adapter.XiaoQuAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.XiaoQuPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class XiaoQuActivity extends RecycleViewActivity<XiaoQuPresenter, XiaoQuAdapter, XiaoQuBean> {
    /**
     * Both fields are assigned by the generated binder, and they are null after unbind.
     */
    EditText et_content;
    TextView tv_sure;

    @Override
    protected String provideTitle() {
        return "找小区";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiaoqu;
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
    protected XiaoQuAdapter provideAdapter() {
        return new XiaoQuAdapter(getContext());
    }

    @Override
    public XiaoQuPresenter createPresenter() {
        return new XiaoQuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // iv_col comes from the base class. Here it becomes the trigger that opens the city and
        // district popup.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.whitejia);
        // The address is seeded with the app-wide city before the first load, so the initial list
        // is limited to the current city.
        presenter.setAddress(BaseApp.getModel().getCity());
        presenter.getList(rootView, 1, 20);
    }

    /**
     * This field is recreated each time the popup opens. The item and close listeners below read
     * this field, so they always act on the latest popup.
     */
    public PopupWindow window;

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_col://选择城市
                showPopwindowQuYu();
                break;
            case R.id.tv_sure:
                String region = et_content.getText().toString();
                // A blank box resets the name filter to an empty string, so the previous term is
                // not kept. Any city or district filter already set still applies.
                if (StringUtil.isEmpty(region)) {
                    presenter.setName("");
                } else {
                    presenter.setName(region);
                }
                presenter.getList(rootView, 1, 20);

                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData directly, so it must match the row the adapter is
        // currently showing.
        startActivity(new Intent(this, XiaoQuHouseActivity.class)
                .putExtra("villageId", adapter.mData.get(position).villageId)
                .putExtra("name", adapter.mData.get(position).name)
                .putExtra("city", adapter.mData.get(position).city)
                .putExtra("address", adapter.mData.get(position).address)
        );
    }

    private void showPopwindowQuYu() {
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_quyu, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置弹窗内容的宽高
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable and touchable outside, together with the background drawable set below,
        // lets a tap outside the popup or Back close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 设置颜色为半透明
        ColorDrawable cd = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(cd);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, iv_col, 0, 0, 1);
        RecyclerView recycle_view_city = (RecyclerView) contentView.findViewById(R.id.recycle_view_city);
        RecyclerView recycle_view_town = (RecyclerView) contentView.findViewById(R.id.recycle_view_town);
        recycle_view_city.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cityAdapter =new CityAdapter(getContext(),1);
        recycle_view_city.setAdapter(cityAdapter);
        recycle_view_town.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        townAdapter =new CityAdapter(getContext(),2);
        recycle_view_town.setAdapter(townAdapter);
        // The city column gets one entry, the app-wide city, already marked selected. getCity is
        // not called here.
        ArrayList<CityBean> beans =new ArrayList<>();
        CityBean bean =new CityBean();
        bean.name=BaseApp.getModel().getCity();
        bean.isSelect=true;
        beans.add(bean);
        cityAdapter.addDatas(beans,1);
        // This fills the district column for the current city right away, so the popup opens with
        // districts listed.
        getDistrict(BaseApp.getModel().getCity());
        cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a city marks it selected and reloads the district column for that city's
                // name.
                cityAdapter.mData.get(position).isSelect=true;
                cityAdapter.notifyDataSetChanged();
                getDistrict(cityAdapter.mData.get(position).name);
            }
        });
        townAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                townAdapter.mData.get(position).isSelect=true;
                townAdapter.notifyDataSetChanged();
                // Row 0 is the "全<city>" entry that getDistrict puts first. Choosing it clears the
                // district filter instead of storing a district. For city "A", the rows are "全A",
                // then the server's districts.
                if (position!=0) {
                    // The chosen district is stored in the shared model first, and the presenter
                    // reads it back from there, so the choice outlasts this popup.
                    BaseApp.getModel().setDistrict(townAdapter.mData.get(position).name);
                    presenter.setQu(BaseApp.getModel().getDistrict());
                    presenter.setAddress(BaseApp.getModel().getCity());
                }else{
                    presenter.setQu("");
                    presenter.setAddress(BaseApp.getModel().getCity());
                }
                // The list reloads from page 1 with the new filters before the popup closes.
                presenter.getList(rootView, 1, 20);
                window.dismiss();


            }
        });
        ((LinearLayout) contentView.findViewById(R.id.ll_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }
    /**
     * Both adapters are created only in showPopwindowQuYu and replaced each time it runs. They
     * stay null until the popup has been opened once, and the request callbacks below rely on
     * them.
     */
    public CityAdapter cityAdapter;
    public CityAdapter townAdapter;

    //获取城市列表
    public void getCity() {
        // This requests the city list with type 1. When the response is not null, the cities are
        // added to cityAdapter and the district column is reloaded for the current city. It needs
        // cityAdapter to have been created first.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",1);
        HttpUtils.city(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> model) {
                if (model != null) {
                   cityAdapter.addDatas(model,1);
                    getDistrict(BaseApp.getModel().getCity());
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }
    /**
     * Builds the district column from a fresh list: first a synthetic "全"+city entry, then one new
     * CityBean for each server item, copying only its name. For city "A" and a response [d1, d2],
     * the column becomes ["全A", d1, d2], so server item i lands at position i+1. A null response
     * leaves the column unchanged. city is final so the callback can use it.
     */
    public void getDistrict(final String  city) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city",city);
        map.put("type",1);
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> model) {
                if (model != null) {
                    ArrayList<CityBean> beans =new ArrayList<>();
                    CityBean b =new CityBean();
                    b.name="全"+city;
                    beans.add(b);
                    for (int i=0;i<model.size();i++){
                        CityBean bean =new CityBean();
                        bean.name=model.get(i).name;
                        beans.add(bean);
                    }
                    townAdapter.addDatas(beans,1);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }
}
