package com.ixvafen.baobao.activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseMapActivity;
import com.ixvafen.baobao.presenter.MapPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * One screen serves both the sale and rent price popups. They share minmoneys and maxmoneys, so a
 * tier picked in one popup carries over to the other. Both popups, and the rent-type popup,
 * replace the single window field each time they open.
 */
public class MapActivity extends BaseMapActivity<MapPresenter> implements AMap.OnMarkerClickListener,
        AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Lower bound of the chosen price tier, as a string. It is null or empty when no tier is set.
     * Each popup highlights its selected option by matching this value, never maxmoneys.
     */
    private String minmoneys;
    /**
     * Upper bound of the chosen tier. The top tier of each popup leaves it empty and sets only the
     * lower bound.
     */
    private String maxmoneys;
    /**
     * Must hold exactly one of the literals assigned in showPopwindowZuType. Any other value
     * highlights no option.
     */
    private String renttype;
    public PopupWindow window;
    LinearLayout ll_type;



    /**
     * Builds and shows the price-tier popup under ll_type. It marks the current tier, and each
     * option sets the bounds, reloads the map data and closes the popup.
     */
    private void showPopwindowPrice() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_price, null);
        LinearLayoutManager  manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen so the translucent background covers everything below the
        // drop-down.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, outside-touchable and a non-null background together let a tap outside or the
        // back key close the popup.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Alpha 0x38 is 56 of 255, about 22% black, so the map stays visible behind the dim layer.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is shown before the option views are looked up. Those views belong to the
        // inflated layout, so the order does not affect the lookups.
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);

        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        TextView tv_6 = view.findViewById(R.id.tv_6);
        TextView tv_7 = view.findViewById(R.id.tv_7);
        TextView tv_8 = view.findViewById(R.id.tv_8);
        TextView tv_no = view.findViewById(R.id.tv_no);

        // The isEmpty guard keeps a null or empty minmoneys away from equals. Only one branch can
        // match, so at most one option is highlighted. A lower bound that is not listed, for
        // example one from the rent popup such as "2000", highlights nothing.
        if (!StringUtil.isEmpty(minmoneys)) {
            if (minmoneys.equals("0")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("50")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("100")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("200")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("300")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("500")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("800")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("1000")) {
                tv_8.setTextColor(getResources().getColor(R.color.theme_color));
                tv_8.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }



        // Handlers read aMap and rootView when they are clicked, not when the popup is built. They
        // call dismiss on the window field, which by then points to this popup.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "0";
                // Each tier is the half-open range from this option's lower bound to the next
                // option's, e.g. tv_1 covers 0 to 50 and tv_2 covers 50 to 100.
                maxmoneys = "50";

                // Above zoom 15 the map reloads per community. At 15 or below, including exactly
                // 15, it reloads per district.
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                minmoneys = "50";
                maxmoneys = "100";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "100";
                maxmoneys = "200";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "200";
                maxmoneys = "300";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "300";
                maxmoneys = "500";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "500";
                maxmoneys = "800";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "800";
                maxmoneys = "1000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "1000";
                // The last tier has no upper bound: only "1000" is sent as the minimum.
                maxmoneys = "";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both bounds removes the price filter. Unlike the tier options, this
                // always reloads per district, whatever the zoom.
                minmoneys = "";
                maxmoneys = "";

                district(rootView);
                window.dismiss();
            }
        });
        // ll_setting only closes the popup. Any tier chosen earlier stays in effect.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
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
     * Rent price popup. It works like showPopwindowPrice but with the tiers 0, 500, 1000, 2000,
     * 3000, 5000 and 8000, and it writes the same minmoneys and maxmoneys fields.
     */
    private void showPopwindowZuPrice() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_zu, null);
        LinearLayoutManager  manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        TextView tv_6 = view.findViewById(R.id.tv_6);
        TextView tv_7 = view.findViewById(R.id.tv_7);
        TextView tv_no = view.findViewById(R.id.tv_no);

        // The values matched here must stay the same as the lower bounds assigned in the tv_1 to
        // tv_7 handlers below, or the chosen tier will not be highlighted when the popup reopens.
        if (!StringUtil.isEmpty(minmoneys)) {
            if (minmoneys.equals("0")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("500")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("1000")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("2000")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("3000")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("5000")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("8000")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }



        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "0";
                // Tier tv_1 covers 0 to 500, and each next option starts where the previous one
                // ends.
                maxmoneys = "500";

                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "500";
                maxmoneys = "1000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "1000";
                maxmoneys = "2000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "2000";
                maxmoneys = "3000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "3000";
                maxmoneys = "5000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "5000";
                maxmoneys = "8000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "8000";
                // The top rent tier starts at 8000 and has no upper bound.
                maxmoneys = "";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the "no limit" option stores "0" for both bounds and keeps the
                // zoom-dependent reload. Because minmoneys becomes "0", reopening this popup
                // highlights tv_1.
                minmoneys = "0";
                maxmoneys = "0";

                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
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
     * Rent-type popup. It stores the chosen label in renttype and reloads the map data for the
     * current zoom level. The price bounds are not touched, so both filters apply together.
     */
    private void showPopwindowZuType() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_zulei, null);
        LinearLayoutManager  manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        TextView tv_6 = view.findViewById(R.id.tv_6);
        TextView tv_no = view.findViewById(R.id.tv_no);

        // The comparisons are exact string matches against the same literals the handlers below
        // assign. If a label changes in one place, it must change in both.
        if (!StringUtil.isEmpty(renttype)) {
            if (renttype.equals("整租")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("合租")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("写字楼")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("短租")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("钟点房")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("家庭公寓")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stores the label text itself as the filter value, not an index.
                renttype = "整租";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "合租";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "写字楼";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "短租";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "钟点房";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "家庭公寓";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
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
}
