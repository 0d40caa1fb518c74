package com.ixvafen.baobao.activity;

import android.content.Context;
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
import com.ixvafen.baobao.presenter.NewHousePresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHouseActivity extends SwipeRefreshActivity<NewHousePresenter, NewHouseAdapter, QualityBean> {

    public int type;
    public String address;
    public String biaoti;
    LinearLayout ll_type;
    TextView tv_area, tv_price, tv_type, tv_other;
    ImageView iv_area, iv_price, iv_type, iv_other;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NewHouseAdapter provideAdapter() {
        // Type defaults to 1 when the intent has no "type" extra. Types 1 and 2 choose the sale
        // labels and popups, and every other type chooses the rent ones.
        type = getIntent().getIntExtra("type", 1);
        address = getIntent().getStringExtra("address");
        presenter.setTypes(type);
        // The address is passed on only when it is non-empty, so the presenter's own address stays
        // in place otherwise.
        if (!StringUtil.isEmpty(address)) {
            presenter.setAddress(address);
        }
        return new NewHouseAdapter(getContext(), type);
    }

    @Override
    protected String provideTitle() {
        biaoti = getIntent().getStringExtra("title");
        // Only these two exact titles set a build type, 0 and 1. Any other title leaves the
        // presenter's build type untouched.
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
        // Types 1 and 2 label the tabs for sale, and 3 and 4 label them for rent. Any other type
        // keeps the text from the layout.
        switch (type) {
            case 1:
            case 2:
                TextUtil.setText(tv_price, "价格");
                TextUtil.setText(tv_type, "户型");
                break;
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

    public PopupWindow window;

    /**
     * Click handler for the four filter tabs. Each branch colours its own tab and arrow and resets
     * the other three, so adding a tab means updating every branch.
     */
    protected void button(View view) {

        switch (view.getId()) {
            case R.id.ll_area:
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
                // Types 1 and 2 show the sale price ranges, and any other type shows the rent
                // ranges.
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
                // Types 1 and 2 show room counts, and any other type shows the rent type choices.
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
                showPopwindowMore();
                break;

        }
    }

    public CityAdapter cityAdapter;
    public CityAdapter townAdapter;

    /**
     * Builds the area popup with a city list on one side and a district list on the other. Picking
     * a district reloads the listing.
     */
    private void showPopwindowQuYu() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_quyu, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each call replaces the shared window field. The click and dismiss listeners read the
        // field when they run, so they act on the most recently created popup.
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Making the popup focusable and touchable outside, and giving it a background, lets a tap
        // outside the panel close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored below ll_type for the area, price and type filters alike, so all
        // filter panels drop from the same spot.
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        RecyclerView res = (RecyclerView) view.findViewById(R.id.recycle_view_city);
        RecyclerView res2 = (RecyclerView) view.findViewById(R.id.recycle_view_town);

        res.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cityAdapter = new CityAdapter(getContext(), 1);
        res.setAdapter(cityAdapter);
        res2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        townAdapter = new CityAdapter(getContext(), 2);
        res2.setAdapter(townAdapter);


        cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cityAdapter.mData.get(position).isSelect = true;
                cityAdapter.notifyDataSetChanged();
                // Tapping a city reloads the district list for that city's name.
                getDistrict(cityAdapter.mData.get(position).name);
            }
        });

        List<CityBean> data = new ArrayList<>();
        CityBean bean = new CityBean();
        bean.name = BaseApp.getModel().getCity();
        bean.isSelect = true;
        data.add(bean);
        // The city list always holds one entry, the model's current city, shown as already
        // selected.
        cityAdapter.addDatas(data, 1);

        // Districts for the current city are requested right away, so the town list fills without
        // a tap on the city.
        getDistrict(BaseApp.getModel().getCity());
        townAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                townAdapter.mData.get(position).isSelect = true;
                townAdapter.notifyDataSetChanged();
                // the first entry stands for the whole city
                if (position != 0) {
                    BaseApp.getModel().setDistrict(townAdapter.mData.get(position).name);
                    // The presenter address is the city and district joined by one space. For
                    // example, city "A" and district "B" give "A B".
                    presenter.setAddress(BaseApp.getModel().getCity() +" "+BaseApp.getModel().getDistrict());
                } else {
                    presenter.setAddress(BaseApp.getModel().getCity());
                }
                // The request always uses page 1 and 20 rows, so a new area filter starts the list
                // from the top.
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });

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
     * Builds the room-count popup. It highlights the current choice, and each button stores a new
     * room value, reloads the list and closes the popup.
     */
    private void showPopwindowType() {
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
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        // highlight the currently selected room count
        if (!StringUtil.isEmpty(presenter.getRoom())) {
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
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "一居室");
                // The room filter is sent as a digit when type is 1 or 3, and as the Chinese room
                // label for any other type. The highlight check above accepts either form for the
                // same reason.
                if (type == 1 || type == 3) {
                    presenter.setRoom("1");
                    // The request reuses the activity's current page and count.
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("一居室");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("二居室");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("三居室");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("四居室");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("五居室");
                    presenter.getList(rootView, page, count);
                }
                window.dismiss();
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "五居室以上");
                // Unlike the buttons above, this one picks the digit form when type is 0 or 1.
                // Either way, "6" stands for more than five rooms.
                if (type == 0 || type == 1) {
                    presenter.setRoom("6");
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("五居室以上");
                    presenter.getList(rootView, page, count);
                }
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "不限");
                if (type == 1 || type == 3) {
                    // An empty room value clears the room filter. Both branches send the same
                    // value.
                    presenter.setRoom("");
                    presenter.getList(rootView, page, count);
                } else {
                    presenter.setRoom("");
                    presenter.getList(rootView, page, count);
                }
                window.dismiss();
            }
        });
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

}
