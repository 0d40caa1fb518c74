package com.ixvafen.baobao.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.NewHouseAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.presenter.NewHousePresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

/**
 * List screen for new houses, built on the swipe-refresh base with its presenter, adapter and item
 * bean. It adds a price-range popup that edits the presenter's filter and reloads the list.
 */
public class NewHouseActivity extends SwipeRefreshActivity<NewHousePresenter, NewHouseAdapter, QualityBean> {

    /**
     * Holds the most recently shown price popup. Each call to showPopwindowPrice replaces it, and
     * the click listeners dismiss whichever popup this field points to.
     */
    public PopupWindow window;
    LinearLayout ll_type;
    /**
     * Chooses how the price filter is encoded: 1 and 3 use min/max bounds, every other value uses
     * a range label.
     */
    public int type;
    /**
     * 价格弹窗
     */
    private void showPopwindowPrice() {
        View contentView2 = ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_price, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup is full screen so that its translucent backdrop covers the whole screen under
        // the options.
        window = new PopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets back presses and outside taps close the popup. A
        // background drawable is set because older platform versions ignore outside touches
        // without one.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The popup background is a translucent black dim layer.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // It is shown before the options are looked up. That is fine because the views already
        // exist once the content view has been inflated.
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
        // Two filter encodings exist: a single range label in moneys, or numeric bounds in
        // minmoneys/maxmoneys. The label is checked first, so when it is non-empty the min bound
        // is ignored for highlighting.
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
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "50万以内");
                // Types 1 and 3 send numeric bounds in units of 万 (for example 50 to 100 for
                // "50-100万"); any other type sends the display label itself. Keep the label text
                // identical to the strings matched above, or the current choice will not be
                // highlighted when the popup reopens.
                if(type==1||type==3){
                    presenter.setMinmoneys("0");
                    presenter.setMaxmoneys("50");
                    // The list is requested again with the current page and count, which are not
                    // reset here, so a filter change keeps whatever page was last loaded.
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("50万以内");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("50-100万");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("100-200万");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("200-300万");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("300-500万");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("500-800万");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("800-1000万");
                    presenter.getList(rootView, page, count);
                }
                window.dismiss();
            }
        });
        tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "1000万以上");
                if(type==1||type==3){
                    presenter.setMinmoneys("1000");
                    // The top range has no upper limit, so the max bound is sent as an empty
                    // string.
                    presenter.setMaxmoneys("");
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("1000万以上");
                    presenter.getList(rootView, page, count);
                }
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "不限");
                // "No limit" sets both bounds to "0" for types 1 and 3, and an empty label for the
                // other types. An empty label makes the highlight code fall through to the
                // min-bound branch.
                if(type==1||type==3){
                    presenter.setMinmoneys("0");
                    presenter.setMaxmoneys("0");
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("");
                    presenter.getList(rootView, page, count);
                }
                window.dismiss();
            }
        });
        // 取消弹出显示
        LinearLayout ll_setting = (LinearLayout) contentView2
                .findViewById(R.id.ll_setting);
        // Tapping this area, which the comment above names, closes the popup without changing the
        // filter.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // This callback runs as part of dismissal, so the extra dismiss() call does nothing more.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

}
