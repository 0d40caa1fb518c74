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
 * A swipe-refresh list of QualityBean items. It has two drop-down filter popups, one for price and
 * one for rental type. Each choice is written to the presenter, and then the list is reloaded.
 */
public class NewHouseActivity extends SwipeRefreshActivity<NewHousePresenter, NewHouseAdapter, QualityBean> {

    LinearLayout ll_type;
    /**
     * Decides how the price popup stores a choice. Values 1 and 3 use the min/max fields, and any
     * other value uses the "moneys" label.
     */
    public int type;
    /**
     * Only the most recently opened popup is kept here. Every click and dismiss handler uses this
     * field, not a local variable, so opening a new popup replaces what those handlers close.
     */
    public PopupWindow window;

    /**
     * Builds and shows the price filter popup below ll_type. It highlights the bracket already
     * chosen, then wires up one click handler per bracket. A fresh popup and a fresh set of
     * handlers are created on every call.
     */
    private void showPopwindowZuPrice() {

        //PopupWindow浮动下拉框布局
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.ui_pop_zu, null);

        //创建纵向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // This layout manager is never attached to a view in this method.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //构造PopupWindow，参数为：容器、宽、高
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow浮动框为可获得焦点，默认为false
        window.setFocusable(true);

        //作用为：点击PopupWindow之外的区域，PopupWindow会消失
        window.setOutsideTouchable(true);

        //设置PopupWindow的背景显示
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // A background drawable lets the popup close on an outside touch. Without it,
        // setOutsideTouchable may have no effect on older platform versions.
        window.setBackgroundDrawable(dw);


        //设置PopupWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        //调用showAsDropDown 显示即可(ll_type为某个View，由本View的底边为起始位置开始显示)
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);


        // Buttons tv_1 to tv_7 are the price brackets in ascending order. tv_no is the "no limit"
        // choice.
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_6 = (TextView) view.findViewById(R.id.tv_6);
        TextView tv_7 = (TextView) view.findViewById(R.id.tv_7);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);

        // The saved "moneys" label is checked before the min amount, so when both are set the
        // label decides which price button is highlighted. Only an exact string match highlights
        // one. Any other value leaves every button in its default style.
        if (!StringUtil.isEmpty(presenter.getMoneys())){
            if (presenter.getMoneys().equals("500元内")){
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


        // Each bracket handler shows a toast, stores the bracket, reloads the list, and then
        // closes the popup.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"500元内");
                // Types 1 and 3 filter by a numeric min/max pair. Every other type filters by a
                // text label. Either way, the list is reloaded with the current page and count.
                if (type == 1||type == 3){
                    presenter.setMinmoneys("0");
                    presenter.setMaxmoneys("500");
                    // Only min and max are set here, and "moneys" is left as it was. The highlight
                    // check reads "moneys" first, so a leftover label can outrank the new range
                    // the next time the popup opens.
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("500元以内");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("500-1000元");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("1000-2000元");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("2000-3000元");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("3000-5000元");
                    presenter.getList(rootView, page, count);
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
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("5000-8000元");
                    presenter.getList(rootView, page, count);
                }

                window.dismiss();
            }
        });
        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"8000元以上");

                if (type == 1||type == 3){
                    presenter.setMinmoneys("8000");
                    // The top bracket has no upper limit, so the max is set to an empty string
                    // rather than a number. With min "8000" and max "", the range is open-ended.
                    presenter.setMaxmoneys("");
                    presenter.getList(rootView, page, count);
                }else {
                    presenter.setMoneys("8000元以上");
                    presenter.getList(rootView, page, count);
                }

                window.dismiss();
            }
        });
        // This handler shows a toast and closes the popup. It changes no filter and does not
        // reload the list.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"不限");
                window.dismiss();
            }
        });




        //关闭浮动框按钮
        LinearLayout close_pay_window = (LinearLayout) view.findViewById(R.id.ll_setting);

        /**
         * 关闭浮动框按钮事件处理
         */
        close_pay_window.setOnClickListener(new View.OnClickListener() {
            // The ll_setting area closes the popup without changing any filter.
            @Override
            public void onClick(View v) {
                window.dismiss();//关闭浮动框
            }
        });

        /**
         * 用来关闭浮动导航以后的处理
         */
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs after the popup has already been dismissed, whether by a button, the back key
            // or an outside touch.
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });


    }
    /**
     * Builds and shows the rental type popup below ll_type. It uses the same setup as the price
     * popup, but with six type buttons and a single "needtype" field.
     */
    private void showPopwindowZuType() {

        //PopupWindow浮动下拉框布局
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.ui_pop_zulei, null);

        //创建纵向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // This layout manager is never attached to a view in this method.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //构造PopupWindow，参数为：容器、宽、高
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow浮动框为可获得焦点，默认为false
        window.setFocusable(true);

        //作用为：点击PopupWindow之外的区域，PopupWindow会消失
        window.setOutsideTouchable(true);

        //设置PopupWindow的背景显示
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // A background drawable lets the popup close on an outside touch.
        window.setBackgroundDrawable(dw);


        //设置PopupWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        //调用showAsDropDown 显示即可(ll_type为某个View，由本View的底边为起始位置开始显示)
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);


        // Buttons tv_1 to tv_6 map in order to the six type labels that are checked below.
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_6 = (TextView) view.findViewById(R.id.tv_6);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);

        // A type is highlighted only when "needtype" exactly equals one of the six labels. An
        // empty or unknown value leaves nothing highlighted.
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

        // Each type handler stores its label as "needtype", reloads the list with the current page
        // and count, and closes the popup. The toast text and the stored label are always the same
        // string.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"整租");
                presenter.setNeedtype("整租");
                presenter.getList(rootView, page, count);
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"合租");
                presenter.setNeedtype("合租");
                presenter.getList(rootView, page, count);
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"写字楼");
                presenter.setNeedtype("写字楼");
                presenter.getList(rootView, page, count);
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"短租");
                presenter.setNeedtype("短租");
                presenter.getList(rootView, page, count);
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"钟点房");
                presenter.setNeedtype("钟点房");
                presenter.getList(rootView, page, count);
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.toast(getContext(),"家庭公寓");
                presenter.setNeedtype("家庭公寓");
                presenter.getList(rootView, page, count);
                window.dismiss();
            }
        });




        //关闭浮动框按钮
        LinearLayout close_pay_window = (LinearLayout) view.findViewById(R.id.ll_setting);

        /**
         * 关闭浮动框按钮事件处理
         */
        close_pay_window.setOnClickListener(new View.OnClickListener() {
            // The ll_setting area closes the popup without changing the type filter.
            @Override
            public void onClick(View v) {
                window.dismiss();//关闭浮动框
            }
        });

        /**
         * 用来关闭浮动导航以后的处理
         */
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs after the popup has already been dismissed by any route.
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });


    }
}
