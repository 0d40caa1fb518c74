/*
 * Hosts two appointment fragments in swipeable tabs and sends a reminder update to the server when
 * the screen is torn down. initAllMembersView wires the adapter, ViewPager and TabLayout.
 * onDestroy calls changeremind, and its success callback calls remind, so the notice is fetched
 * again only after the update has been accepted. The fetched notice is then cached through
 * UserUtil.
 */
package com.ixvafen.baobao.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyViewPagerAdapter;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.fragment.MyYuYueFragment;
import com.ixvafen.baobao.fragment.YuYueMyFragment;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class YuYueActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tongxun;
    }


    @Override
    protected String provideTitle() {
        return "预约信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both fragments go into one adapter, and setupWithViewPager builds the tabs from the
        // adapter's page titles, so tab order follows the addFragment order.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        adapter.addFragment(new YuYueMyFragment(), "预约我的");
        adapter.addFragment(new MyYuYueFragment(), "我的预约");
        tabLayout.addTab(tabLayout.newTab());
        // A limit of 5 is more than the two pages, so both fragments stay alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reports type 3 as the screen closes; the result is kept in UserUtil rather than shown on
        // this screen.
        changeremind(rootView, 3);
    }

    public void changeremind(final View view, final int i) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", i);
        // The map carries the member id, the caller's type and the current time converted by
        // TimeUtil.getSecondTimestamp, and it passes through HttpUtils.getMap before the call.
        map.put("time", TimeUtil.getSecondTimestamp(System.currentTimeMillis()));
        HttpUtils.changeremind(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> nulls) {
                // Chains the notice fetch on success and passes rootView rather than the view
                // argument; if the update fails, no notice refresh happens.
                remind(rootView);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void remind(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.remind(new SubscriberRes<NoticeBean>(view) {
                             @Override
                             public void onSuccess(NoticeBean bean) {
                                 // Caches the fetched notice in UserUtil; nothing in this activity
                                 // reads it back.
                                 UserUtil.putNotice(bean);
                             }

                             @Override
                             public void completeDialog() {

                             }

                         }
                , HttpUtils.getMap(map));
    }
}
