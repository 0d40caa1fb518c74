/*
 * Hosts CommentMyFragment and MyCommentFragment as two tabs of a ViewPager, driven by a TabLayout.
 * On opening it posts a reminder change of type 1 with the current time. Once that change
 * succeeds, it fetches the notice state and stores it through UserUtil.putNotice.
 */
package com.ixvafen.baobao.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyViewPagerAdapter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.fragment.CommentMyFragment;
import com.ixvafen.baobao.fragment.MyCommentFragment;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.CommentPresenter;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentActivity extends ToolBarActivity<CommentPresenter> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_comment;
    }

    @Override
    protected String provideTitle() {
        return "评论";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * 实例化presenter
     */
    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        final ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        adapter.addFragment(new CommentMyFragment(), "评论我的");
        adapter.addFragment(new MyCommentFragment(), "我的评论");
        tabLayout.addTab(tabLayout.newTab());
        // A limit of 5 is more than the two pages need, so neither page's view is torn down when
        // switching tabs.
        viewpager.setOffscreenPageLimit(5);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages and titles, so the tab
        // labels come from the addFragment calls.
        tabLayout.setupWithViewPager(viewpager);
        // Type 1 is the only value passed anywhere in this class.
        changeremind(rootView,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void changeremind(View rootView, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        // time is the current clock value passed through TimeUtil.getSecondTimestamp.
        map.put("time",  TimeUtil.getSecondTimestamp(System.currentTimeMillis()));
        HttpUtils.changeremind(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> data) {
               // Runs only after changeremind succeeds, so the notice is fetched after the change
               // was accepted; it uses the activity's rootView, not the parameter.
               remind(CommentActivity.this.rootView);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
    public void remind(View  rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.remind(new SubscriberRes<NoticeBean>(rootView) {
            @Override
            public void onSuccess(NoticeBean data) {
              UserUtil.putNotice(data);
            }
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

}
