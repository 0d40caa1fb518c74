/*
 * Hosts two swipeable pages, nearby people and nearby teams, under a toolbar whose iv_col icon
 * opens a full-screen gender filter popup. initAllMembersView wires the icon, the pager, its
 * adapter and the tab strip, and a page listener shows the icon only while the first page is
 * selected. The popup filters nothing by itself: each choice sends a local broadcast that carries
 * the chosen value in the "sex" extra, then closes the popup.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyViewPagerAdapter;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.fragment.NearGroupFragment;
import com.ixvafen.baobao.fragment.NearPeopleFragment;

public class NearActivity extends ToolBarActivity {

    @Override
    protected String provideTitle() {
        return "附近";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tongxun;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
       // super runs first so the base class setup is done before iv_col is customised here.
       super.initAllMembersView();
        this.iv_col.setImageResource(R.mipmap.gengduo);
        // The first page fires no selection event when the pager starts, so the icon is made
        // visible here up front rather than by the page listener.
        this.iv_col.setVisibility(View.VISIBLE);
        this.iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow();
            }
        });
        ViewPager viewPager;
        MyViewPagerAdapter viewPagerAdapter;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // The page listener below keys on positions 0 and 1, so keep these two additions in step
        // with it if the page order changes.
        viewPagerAdapter.addFragment(new NearPeopleFragment(), "附近的人");
        viewPagerAdapter.addFragment(new NearGroupFragment(), "附近的团队");
        tabLayout.addTab(tabLayout.newTab());


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows the filter icon and position 1 hides it. With two pages no
                // other index occurs, so the icon is visible exactly while the first page is
                // selected.
                if (position == 0) {
                    iv_col.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    iv_col.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 is above the two pages here, so both fragments stay alive when the user
        // switches pages instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(5);
        // The adapter is attached before setupWithViewPager so the TabLayout can build its tabs
        // from the adapter's pages and titles.
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


    }
    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater
                .inflate(R.layout.ui_pop_near, null);

        // The window is MATCH_PARENT in both directions, so it covers the screen. setFocusable
        // lets it take key input, so Back closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        popupWindow.setBackgroundDrawable(dw);
        // 设置popWindow弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.Animation_Popup);

        // showAtLocation uses snack_layout only to reach its window. With full-size content,
        // Gravity.BOTTOM and zero offsets, the popup fills that window.
        popupWindow.showAtLocation(findViewById(R.id.snack_layout),
                Gravity.BOTTOM, 0, 0);
        TextView tv_all=contentView.findViewById(R.id.tv_all);
        TextView tv_nan=contentView.findViewById(R.id.tv_nan);
        TextView tv_nv=contentView.findViewById(R.id.tv_nv);
        TextView tv_cancel=contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three options build this same action and differ only in the "sex" extra:
                // empty here, "男" and "女" below. LocalBroadcastManager delivers only to receivers
                // registered in this app process, and the popup is dismissed right after sending.
                Intent intent = new Intent("android.intent.action.SHAIXUANSEX");
                intent.putExtra("sex", "");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                popupWindow.dismiss();
            }
        });
        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.SHAIXUANSEX");
                intent.putExtra("sex","男");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                popupWindow.dismiss();
            }
        });
        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.SHAIXUANSEX");
                intent.putExtra("sex","女");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();

            }
        });


    }

}
