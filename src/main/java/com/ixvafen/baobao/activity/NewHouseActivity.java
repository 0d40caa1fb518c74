/*
 * Shows a pull-to-refresh list of listings whose kind comes from the launching intent's "type"
 * extra, with the title and an optional "address" extra also read from the intent. Four tabs
 * (area, price, type, more) each open a drop-down PopupWindow anchored under ll_type. Filter picks
 * write into the shared NewHousePresenter and call onRefresh to reload the list. Choosing a city
 * in the area popup instead reloads its district column through HttpUtils.district. Types 1 and 2
 * get the sale price and room-count popups, and any other type gets the rental price and
 * rental-kind popups. Tapping a row opens DetailsActivity with the id field that matches the
 * adapter's type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.adapter.NewHouseAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.NewHousePresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds NewHousePresenter as the holder of all filter values, NewHouseAdapter as the row adapter
 * and QualityBean as the row type to the swipe-refresh base. The presenter, adapter, rootView and
 * onRefresh used throughout are inherited, and this class drives them from its popups.
 */
public class NewHouseActivity extends SwipeRefreshActivity<NewHousePresenter, NewHouseAdapter, QualityBean> {

    /**
     * Listing kind taken from the intent. It decides the tab captions, which popups the price and
     * type tabs open, and whether price picks are stored as numeric bounds (types 1 and 3) or as
     * text labels (other types). It stays 0 until provideAdapter assigns it.
     */
    public int type;
    /**
     * Optional "address" extra. It is copied into the presenter only when non-empty.
     */
    public String address;
    /**
     * Title extra, kept so provideTitle can map it to a build type.
     */
    public String biaoti;
    /**
     * Anchor view for every popup in this class, including the area and more popups, so all of
     * them drop down from the same view.
     */
    LinearLayout ll_type;
    /**
     * Tab captions. button recolours them so only the tapped tab carries theme_color, and
     * initAllMembersView relabels tv_price and tv_type per type.
     */
    TextView tv_area, tv_price, tv_type, tv_other;
    /**
     * Tab arrow icons. button gives the tapped tab xiasanjiao1 and resets the other three to
     * xiasanjiao0.
     */
    ImageView iv_area, iv_price, iv_type, iv_other;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Single vertical column for the listing rows.
        return new LinearLayoutManager(this);
    }

    @Override
    protected NewHouseAdapter provideAdapter() {
        // A missing "type" extra yields 1, so the screen falls back to the first listing kind and
        // its sale-style popups.
        type = getIntent().getIntExtra("type", 1);
        address = getIntent().getStringExtra("address");
        // The presenter must already exist at this point, because the type and the address are
        // pushed into it before the adapter is built.
        presenter.setTypes(type);
        // An empty or absent address leaves whatever address the presenter already holds untouched
        // rather than overwriting it with nothing.
        if (!StringUtil.isEmpty(address)) {
            presenter.setAddress(address);
        }
        // onItemClick later reads the adapter's own type field, not this activity's, to choose
        // which id to send to DetailsActivity.
        return new NewHouseAdapter(getContext(), type);
    }

    @Override
    protected String provideTitle() {
        // Only the two exact titles set a build type, 0 or 1. Any other title, including a missing
        // one, leaves the presenter's build type as it was, and the title is returned unchanged,
        // even when it is null.
        biaoti = getIntent().getStringExtra("title");
        if ("新房".equals(biaoti)) {
            presenter.setBuildtype(0);
        } else if ("二手房".equals(biaoti)) {
            presenter.setBuildtype(1);
        }
        return biaoti;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Relies on type having been set by provideAdapter. With type still 0, or with any value
        // outside 1 to 4, neither case matches and the captions stay as the layout defines them.
        switch (type) {
            case 1:
            case 2:
                TextUtil.setText(tv_price, "价格");
                TextUtil.setText(tv_type, "户型");
                break;
            // Rental kinds relabel the price tab as rent and the type tab as category, while types
            // 1 and 2 keep the price and layout captions.
            case 3:
            case 4:
                TextUtil.setText(tv_price, "租金");
                TextUtil.setText(tv_type, "类型");
                break;
        }


    }

    @Override
    public NewHousePresenter createPresenter() {
        return new NewHousePresenter();
    }

    /**
     * Holds the popup shown most recently. Each show method replaces it, and the listeners inside
     * every popup refer to this field rather than a local. Their dismiss calls therefore act on
     * whichever popup was created last.
     */
    public PopupWindow window;

    /**
     * Click dispatcher for the four filter tabs, matched by view id. It highlights the tapped
     * tab's caption and arrow, resets the other three, and then opens that tab's popup. Ids not
     * listed in the switch are ignored and change nothing.
     */
    protected void button(View view) {

        switch (view.getId()) {
            case R.id.ll_area:
                // Every branch sets all four captions and all four arrows, so the previous tab's
                // highlight is cleared before the new one is shown, whatever was selected before.
                tv_area.setTextColor(getResources().getColor(R.color.theme_color));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_type.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_other.setTextColor(getResources().getColor(R.color.theme_blacker));

                iv_area.setImageResource(R.mipmap.xiasanjiao1);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                iv_type.setImageResource(R.mipmap.xiasanjiao0);
                iv_other.setImageResource(R.mipmap.xiasanjiao0);
                showPopwindowQuYu();
                break;
            case R.id.ll_price:
                tv_area.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_color));
                tv_type.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_other.setTextColor(getResources().getColor(R.color.theme_blacker));

                iv_area.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao1);
                iv_type.setImageResource(R.mipmap.xiasanjiao0);
                iv_other.setImageResource(R.mipmap.xiasanjiao0);
                // Types 1 and 2 open the sale price tiers. Every other value, including 3 and 4,
                // falls to default and opens the rental tiers.
                switch (type) {
                    case 1:
                    case 2:
                        showPopwindowPrice();
                        break;
                    default:
                        showPopwindowZuPrice();
                        break;
                }
                break;
            case R.id.ll_type:
                tv_area.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_type.setTextColor(getResources().getColor(R.color.theme_color));
                tv_other.setTextColor(getResources().getColor(R.color.theme_blacker));

                iv_area.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                iv_type.setImageResource(R.mipmap.xiasanjiao1);
                iv_other.setImageResource(R.mipmap.xiasanjiao0);
                // Same split as the price tab: room counts for types 1 and 2, and rental kinds for
                // everything else.
                switch (type) {
                    case 1:
                    case 2:
                        showPopwindowType();
                        break;
                    default:
                        showPopwindowZuType();
                        break;
                }
                break;
            case R.id.ll_other:
                tv_area.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_type.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_other.setTextColor(getResources().getColor(R.color.theme_color));

                iv_area.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                iv_type.setImageResource(R.mipmap.xiasanjiao0);
                iv_other.setImageResource(R.mipmap.xiasanjiao1);
                // The more popup is the same for every type.
                showPopwindowMore();
                break;

        }
    }

    /**
     * City column of the area popup. getCity appends to it, so it is null until showPopwindowQuYu
     * has built it.
     */
    public CityAdapter cityAdapter;
    /**
     * District column of the area popup. getDistrict fills it, with a whole-city entry first.
     */
    public CityAdapter townAdapter;

    private void showPopwindowQuYu() {
        // Inflated with a null root because the view becomes the popup's content rather than part
        // of the activity's own hierarchy.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_quyu, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Sized to match the parent in both directions. A fresh window and fresh adapters are
        // built on every open, so the area lists start over each time the tab is tapped.
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable, together with the background drawable set next, let a
        // back press or a touch outside the content dismiss the window.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Shown before the lists are wired up. The adapters and data are attached afterwards and
        // appear as soon as the RecyclerViews lay out.
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        RecyclerView res = (RecyclerView) view.findViewById(R.id.recycle_view_city);
        RecyclerView res2 = (RecyclerView) view.findViewById(R.id.recycle_view_town);

        res.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Built with 1 here and with 2 for the district column. The two columns share one adapter
        // class and differ only by that argument.
        cityAdapter = new CityAdapter(getContext(), 1);
        res.setAdapter(cityAdapter);
        res2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        townAdapter = new CityAdapter(getContext(), 2);
        res2.setAdapter(townAdapter);


        // Tapping a city marks it selected and requests that city's districts. It does not touch
        // the presenter, so the listing is not refreshed until a district entry is picked.
        cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cityAdapter.mData.get(position).isSelect = true;
                cityAdapter.notifyDataSetChanged();
                getDistrict(cityAdapter.mData.get(position).name);
            }
        });

        // The city column is seeded with just the current city from the app model, pre-selected,
        // rather than with a fetched list.
        List<CityBean> data = new ArrayList<>();
        CityBean bean = new CityBean();
        bean.name = BaseApp.getModel().getCity();
        bean.isSelect = true;
        data.add(bean);
        cityAdapter.addDatas(data, 1);

        // Loads districts for the current city straight away. The request is asynchronous, so the
        // district column stays empty until its onSuccess fills it.
        getDistrict(BaseApp.getModel().getCity());
        // Positions here line up with the list built in getDistrict, where position 0 is the
        // synthetic whole-city entry and real districts start at 1.
        townAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                townAdapter.mData.get(position).isSelect = true;
                townAdapter.notifyDataSetChanged();
                // the first entry stands for the whole city
                if (position != 0) {
                    // A real district is also stored in the app model, so it outlives this popup.
                    // Picking position 0 leaves the model's previous district in place.
                    BaseApp.getModel().setDistrict(townAdapter.mData.get(position).name);
                    // The address is the city and the district joined by one space: city "A" and
                    // district "B" give "A B". Position 0 sends the city alone.
                    presenter.setAddress(BaseApp.getModel().getCity() +" "+BaseApp.getModel().getDistrict());
                } else {
                    presenter.setAddress(BaseApp.getModel().getCity());
                }
                // The list is reloaded from the first page, so a new area filter starts the list
                // from the top.
                onRefresh();
                // The popup closes only after the address has been set and the reload has been
                // started.
                window.dismiss();
            }
        });

        // The ll_setting area closes the popup without changing any filter.
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void showPopwindowType() {
        // Room-count popup with seven options: tv_1 to tv_5, tv_more and tv_no. Each one writes
        // the presenter's room filter and reloads.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_huxing, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        // Option views are found by id in the inflated content. A missing id would leave the view
        // null, and wiring its listener below would then throw.
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        // highlight the currently selected room count
        if (!StringUtil.isEmpty(presenter.getRoom())) {
            // Matches either the digit form or the label form, because the stored form depends on
            // type. For example, type 2 tapping tv_3 stores the label, and on reopening the label
            // comparison highlights tv_3. An empty or unmatched value highlights nothing, since no
            // option compares equal to it.
            if (presenter.getRoom().equals("1") ||
                    presenter.getRoom().equals("一居室")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getRoom().equals("2") ||
                    presenter.getRoom().equals("二居室")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getRoom().equals("3") ||
                    presenter.getRoom().equals("三居室")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getRoom().equals("4") ||
                    presenter.getRoom().equals("四居室")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getRoom().equals("5") ||
                    presenter.getRoom().equals("五居室")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getRoom().equals("6") ||
                    presenter.getRoom().equals("五居室以上")) {
                tv_more.setTextColor(getResources().getColor(R.color.theme_color));
                tv_more.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }
        // Each handler toasts the option, stores it in the presenter, reloads and closes the
        // popup. For types 1 and 3 the stored value is the digit string, and for other types it is
        // the label.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "一居室");
                if (type == 1 || type == 3) {
                    presenter.setRoom("1");
                    // The list is reloaded from the first page.
                    onRefresh();
                } else {
                    presenter.setRoom("一居室");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "二居室");
                if (type == 1 || type == 3) {
                    presenter.setRoom("2");
                    onRefresh();
                } else {
                    presenter.setRoom("二居室");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "三居室");
                if (type == 1 || type == 3) {
                    presenter.setRoom("3");
                    onRefresh();
                } else {
                    presenter.setRoom("三居室");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "四居室");
                if (type == 1 || type == 3) {
                    presenter.setRoom("4");
                    onRefresh();
                } else {
                    presenter.setRoom("四居室");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "五居室");
                if (type == 1 || type == 3) {
                    presenter.setRoom("5");
                    onRefresh();
                } else {
                    presenter.setRoom("五居室");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "五居室以上");
                if (type == 0 || type == 1) {
                    presenter.setRoom("6");
                    onRefresh();
                } else {
                    presenter.setRoom("五居室以上");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "不限");
                if (type == 1 || type == 3) {
                    // Both arms store an empty room, so the filter is cleared whatever the type,
                    // and the next open highlights no option.
                    presenter.setRoom("");
                    onRefresh();
                } else {
                    presenter.setRoom("");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        // Closing through ll_setting keeps the current room filter.
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * 更多popwindow: its picks set the presenter's filters and reload the list.
     */
    private void showPopwindowMore() {
        // Snapshot of the seven more-filters in a fixed index order: 0 minarea, 1 maxarea, 2 year,
        // 3 fixture, 4 aspect, 5 affiliated, 6 property. The array is final so the Runnable below
        // can read it.
        final String[] more = {presenter.getMinarea(), presenter.getMaxarea(), presenter.getYear(), presenter.getFixture(),
                presenter.getAspect(), presenter.getAffiliated(), presenter.getProperty()};
        // ToolsUtils builds and shows this popup and returns it, so window keeps tracking the
        // current popup. The Runnable is the callback handed to it.
        window = ToolsUtils.showPopwindowMore(ll_type, more, new Runnable() {
            @Override
            public void run() {
                // Writes every slot back by index, so whatever the popup left in the array becomes
                // the presenter's filters. Adding a filter means extending both the array literal
                // and this list at the same index.
                presenter.setMinarea(more[0]);
                presenter.setMaxarea(more[1]);
                presenter.setYear(more[2]);
                presenter.setFixture(more[3]);
                presenter.setAspect(more[4]);
                presenter.setAffiliated(more[5]);
                presenter.setProperty(more[6]);
                // One reload after all seven setters, so the request sees the complete filter set
                // rather than a partly updated one.
                onRefresh();
            }
        });
    }

    /**
     * 价格弹窗
     */
    private void showPopwindowPrice() {
        // Sale price popup with eight tiers plus a no-limit option. tv_1 to tv_8 run from the
        // lowest band to the highest.
        View contentView2 = ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_price, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_1 = (TextView) contentView2.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) contentView2.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) contentView2.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) contentView2.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) contentView2.findViewById(R.id.tv_5);
        TextView tv_6 = (TextView) contentView2.findViewById(R.id.tv_6);
        TextView tv_7 = (TextView) contentView2.findViewById(R.id.tv_7);
        TextView tv_8 = (TextView) contentView2.findViewById(R.id.tv_8);
        TextView tv_no = (TextView) contentView2.findViewById(R.id.tv_no);
        // The label field is checked first, and the min bound only when the label is empty. Type 1
        // sets only the bounds, so a tier is recognised from its lower edge alone: min "200"
        // highlights tv_4.
        if (!StringUtil.isEmpty(presenter.getMoneys())) {
            if (presenter.getMoneys().equals("50万以内")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("50-100万")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("100-200万")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("200-300万")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("300-500万")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("500-800万")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("800-1000万")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMoneys().equals("1000万以上")) {
                tv_8.setTextColor(getResources().getColor(R.color.theme_color));
                tv_8.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }else if (!StringUtil.isEmpty(presenter.getMinmoneys())) {
            if (presenter.getMinmoneys().equals("0")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("50")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("100")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("200")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("300")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("500")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("800")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (presenter.getMinmoneys().equals("1000")) {
                tv_8.setTextColor(getResources().getColor(R.color.theme_color));
                tv_8.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }
        // Types 1 and 3 store numeric min and max strings, and other types store the tier's label.
        // Adjacent tiers share an edge: tv_2 stores 50 to 100 and tv_3 stores 100 to 200.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "50万以内");
                if(type==1||type==3){
                    presenter.setMinmoneys("0");
                    presenter.setMaxmoneys("50");
                    // The list is reloaded from the first page, so a filter change starts the
                    // list from the top.
                    onRefresh();
                }else {
                    // The label stored here is the same string the label branch of the highlight
                    // lookup compares against, so the tier is found again on reopening.
                    presenter.setMoneys("50万以内");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "50-100万");
                if(type==1||type==3){
                    presenter.setMinmoneys("50");
                    presenter.setMaxmoneys("100");
                    onRefresh();
                }else {
                    presenter.setMoneys("50-100万");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "100-200万");
                if(type==1||type==3){
                    presenter.setMinmoneys("100");
                    presenter.setMaxmoneys("200");
                    onRefresh();
                }else {
                    presenter.setMoneys("100-200万");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "200-300万");
                if(type==1||type==3){
                    presenter.setMinmoneys("200");
                    presenter.setMaxmoneys("300");
                    onRefresh();
                }else {
                    presenter.setMoneys("200-300万");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "300-500万");
                if(type==1||type==3){
                    presenter.setMinmoneys("300");
                    presenter.setMaxmoneys("500");
                    onRefresh();
                }else {
                    presenter.setMoneys("300-500万");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "500-800万");
                if(type==1||type==3){
                    presenter.setMinmoneys("500");
                    presenter.setMaxmoneys("800");
                    onRefresh();
                }else {
                    presenter.setMoneys("500-800万");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "800-1000万");
                if(type==1||type==3){
                    presenter.setMinmoneys("800");
                    presenter.setMaxmoneys("1000");
                    onRefresh();
                }else {
                    presenter.setMoneys("800-1000万");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "1000万以上");
                if(type==1||type==3){
                    // The top tier has no upper edge, so max is set to an empty string. The
                    // highlight code reads only min, so "1000" still finds tv_8.
                    presenter.setMinmoneys("1000");
                    presenter.setMaxmoneys("");
                    onRefresh();
                }else {
                    presenter.setMoneys("1000万以上");
                    onRefresh();
                }
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "不限");
                // Shared with the rental price popup, so both no-limit options clear the price in
                // the same way.
                clearPrice();
                window.dismiss();
            }
        });
        // 取消弹出显示
        LinearLayout ll_setting = (LinearLayout) contentView2
                .findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * "No limit" of both price popups: it sets both bounds to empty strings for types 1 and 3, and
     * an empty label for the other types, then reloads. An empty label makes the highlight code
     * fall through to the min-bound branch.
     */
    private void clearPrice() {
        // Both bounds are cleared together, so a max left from an earlier tier, such as 300 after
        // picking 200 to 300, does not carry into the next request.
        if(type==1||type==3){
            presenter.setMinmoneys("");
            presenter.setMaxmoneys("");
            onRefresh();
        }else {
            presenter.setMoneys("");
            onRefresh();
        }
    }

    /**
     * Rental price popup with seven tiers plus a no-limit option, opened by the price tab for
     * types other than 1 and 2. It follows the same pattern as showPopwindowPrice with smaller
     * bands, and its no-limit option also goes through clearPrice.
     */
    private void showPopwindowZuPrice() {

        //PopupWindow浮动下拉框布局
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.ui_pop_zu, null);

        //创建纵向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //构造PopupWindow，参数为：容器、宽、高
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow浮动框为可获得焦点，默认为false
        window.setFocusable(true);

        //作用为：点击PopupWindow之外的区域，PopupWindow会消失
        window.setOutsideTouchable(true);

        //设置PopupWindow的背景显示
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);


        //设置PopupWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        //调用showAsDropDown 显示即可(ll_type为某个View，由本View的底边为起始位置开始显示)
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);


        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_6 = (TextView) view.findViewById(R.id.tv_6);
        TextView tv_7 = (TextView) view.findViewById(R.id.tv_7);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);

        // Same two-step lookup as the sale popup: label first, then the lower edges 0 through
        // 8000, each mapped to the option that stores it.
        if (!StringUtil.isEmpty(presenter.getMoneys())){
            if (presenter.getMoneys().equals("500元以内")){
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMoneys().equals("500-1000元")){
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMoneys().equals("1000-2000元")){
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMoneys().equals("2000-3000元")){
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMoneys().equals("3000-5000元")){
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMoneys().equals("5000-8000元")){
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMoneys().equals("8000元以上")){
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }else if (!StringUtil.isEmpty(presenter.getMinmoneys())){
            if (presenter.getMinmoneys().equals("0")){
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMinmoneys().equals("500")){
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMinmoneys().equals("1000")){
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMinmoneys().equals("2000")){
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMinmoneys().equals("3000")){
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMinmoneys().equals("5000")){
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getMinmoneys().equals("8000")){
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }


        // Seven tier handlers follow. Adjacent bands share an edge, so tv_2 stores 500 to 1000 and
        // tv_3 stores 1000 to 2000.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"500元内");
                // Types 1 and 3 filter by a numeric min/max pair. Every other type filters by a
                // text label. Either way, the list is reloaded from the first page.
                if (type == 1||type == 3){
                    presenter.setMinmoneys("0");
                    presenter.setMaxmoneys("500");
                    onRefresh();
                }else {
                    presenter.setMoneys("500元以内");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"500-1000元");
                if (type == 1||type == 3){
                    presenter.setMinmoneys("500");
                    presenter.setMaxmoneys("1000");
                    onRefresh();
                }else {
                    presenter.setMoneys("500-1000元");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"1000-2000元");
                if (type == 1||type == 3){
                    presenter.setMinmoneys("1000");
                    presenter.setMaxmoneys("2000");
                    onRefresh();
                }else {
                    presenter.setMoneys("1000-2000元");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"2000-3000元");
                if (type == 1||type == 3){
                    presenter.setMinmoneys("2000");
                    presenter.setMaxmoneys("3000");
                    onRefresh();
                }else {
                    presenter.setMoneys("2000-3000元");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"3000-5000元");
                if (type == 1||type == 3){
                    presenter.setMinmoneys("3000");
                    presenter.setMaxmoneys("5000");
                    onRefresh();
                }else {
                    presenter.setMoneys("3000-5000元");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"5000-8000元");
                if (type == 1||type == 3){
                    presenter.setMinmoneys("5000");
                    presenter.setMaxmoneys("8000");
                    onRefresh();
                }else {
                    presenter.setMoneys("5000-8000元");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"8000元以上");

                if (type == 1||type == 3){
                    // The highest tier again leaves max empty, and min 8000 alone drives the
                    // highlight of tv_7.
                    presenter.setMinmoneys("8000");
                    presenter.setMaxmoneys("");
                    onRefresh();
                }else {
                    presenter.setMoneys("8000元以上");
                    onRefresh();
                }

                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"不限");
                clearPrice();
                window.dismiss();
            }
        });




        //关闭浮动框按钮
        LinearLayout close_pay_window = (LinearLayout) view.findViewById(R.id.ll_setting);

        /**
         * 关闭浮动框按钮事件处理
         */
        close_pay_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();//关闭浮动框
            }
        });

        /**
         * 用来关闭浮动导航以后的处理
         */
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });


    }
    /**
     * Rental-kind popup with six kinds plus a no-limit option, opened by the type tab for types
     * other than 1 and 2. Every pick is stored as text in the presenter's needtype, whatever the
     * type.
     */
    private void showPopwindowZuType() {

        //PopupWindow浮动下拉框布局
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.ui_pop_zulei, null);

        //创建纵向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //构造PopupWindow，参数为：容器、宽、高
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow浮动框为可获得焦点，默认为false
        window.setFocusable(true);

        //作用为：点击PopupWindow之外的区域，PopupWindow会消失
        window.setOutsideTouchable(true);

        //设置PopupWindow的背景显示
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);


        //设置PopupWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        //调用showAsDropDown 显示即可(ll_type为某个View，由本View的底边为起始位置开始显示)
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);


        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_6 = (TextView) view.findViewById(R.id.tv_6);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);

        // Only label comparisons are needed, because this class only ever stores needtype as one
        // of these labels or as an empty string.
        if (!StringUtil.isEmpty(presenter.getNeedtype())){
            if (presenter.getNeedtype().equals("整租")){
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getNeedtype().equals("合租")){
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getNeedtype().equals("写字楼")){
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getNeedtype().equals("短租")){
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getNeedtype().equals("钟点房")){
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if (presenter.getNeedtype().equals("家庭公寓")){
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }

        // Each type handler stores its label as "needtype", reloads the list from the first page,
        // and closes the popup. The toast text and the stored label are always the same string.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"整租");
                presenter.setNeedtype("整租");
                onRefresh();
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"合租");
                presenter.setNeedtype("合租");
                onRefresh();
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"写字楼");
                presenter.setNeedtype("写字楼");
                onRefresh();
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"短租");
                presenter.setNeedtype("短租");
                onRefresh();
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"钟点房");
                presenter.setNeedtype("钟点房");
                onRefresh();
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"家庭公寓");
                presenter.setNeedtype("家庭公寓");
                onRefresh();
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"不限");
                // An empty needtype clears the kind filter, and no option is highlighted on the
                // next open.
                presenter.setNeedtype("");
                onRefresh();
                window.dismiss();
            }
        });




        //关闭浮动框按钮
        LinearLayout close_pay_window = (LinearLayout) view.findViewById(R.id.ll_setting);

        /**
         * 关闭浮动框按钮事件处理
         */
        close_pay_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();//关闭浮动框
            }
        });

        /**
         * 用来关闭浮动导航以后的处理
         */
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });


    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (((NewHouseAdapter) adapter).type==1){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",1)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).buildId));
        }else if(((NewHouseAdapter) adapter).type ==2){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",2)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).buyId));
        }else if (((NewHouseAdapter) adapter).type==3){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",3)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).rentId));
        }else if (((NewHouseAdapter) adapter).type==4){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",4)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).needId));
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shaixuan;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    
    /**
     * Fetches the city list for the current type, appends it to cityAdapter, and then reloads the
     * districts of the model's city. It dereferences cityAdapter, which exists only once
     * showPopwindowQuYu has run.
     */
    public void getCity() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type",type);
        HttpUtils.city(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                // A null result is ignored, leaving both columns as they were.
                if (data!=null){
                    cityAdapter.addDatas(data,1);
                    getDistrict(BaseApp.getModel().getCity());
                }
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(params));
    }
    
    /**
     * Loads the districts of the given city into townAdapter, prefixed with a whole-city entry so
     * that positions match the town click handler.
     */
    public void getDistrict(String city) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city",city);
        // The district request sends type 1 whatever the activity's own type is.
        params.put("type",1);
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                if (data!=null){
                    // First entry stands for the whole city, followed by its districts
                    ArrayList<CityBean> cityBeans = new ArrayList<>();
                    CityBean cityBean = new CityBean();
                    // The whole-city entry's name is the city prefixed with 全, so city "A" becomes
                    // "全A". The town click handler recognises it by position, not by name.
                    cityBean.name="全"+city;
                    cityBeans.add(cityBean);
                    // Only names are copied into fresh beans, and isSelect is never set here, so
                    // any selection state on the fetched beans is dropped.
                    for (int i = 0; i < data.size(); i++) {
                        CityBean bean = new CityBean();
                        bean.name=data.get(i).name;
                        cityBeans.add(bean);
                    }
                    // Hands the whole-city entry plus the districts to the district column, using
                    // the same second argument 1 as the seeded city list.
                    townAdapter.addDatas(cityBeans,1);
                }
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(params));
    }
}
