/*
 * Hosts a four-page ViewPager of house-listing fragments. The title extra chooses the mode number
 * each fragment is created with. The toolbar and bottom-bar clicks become local broadcasts, and
 * the action name is chosen by the page currently shown. isFragment links the two halves: the
 * page-change listener writes it, and button() reads it to pick the action suffix family.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyViewPagerAdapter;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.fragment.FaBuBuyFragment;
import com.ixvafen.baobao.fragment.FaBuQiuFragment;
import com.ixvafen.baobao.fragment.FaBuZuFragment;
import com.ixvafen.baobao.fragment.FabuSellerFragment;

public class MyFaBuActivity extends ToolBarActivity {

    /**
     * Filled by the view binder and null again after unbind. Until binding has run, button() and
     * initAllMembersView would hit null views.
     */
    ImageView iv_shuaxin;
    LinearLayout ll_setting;
    LinearLayout ll_shezhi;
    ImageView iv_all_select;
    TextView tv_up;
    TextView tv_down;
    TextView tv_del;
    TextView tv_refresh;

    /**
     * Set from the intent in provideTitle and read in initAllMembersView. If initAllMembersView
     * ran first, str would be null and the fallback branch with fid 0 would be taken.
     */
    public String str;
    public int fid;

    @Override
    public BasePresenter createPresenter() {
        // The screen needs no presenter and returns null for it.
        return null;
    }

    @Override
    protected String provideTitle() {
        str = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent. It is only passed on in the fallback branch of
        // initAllMembersView.
        fid = getIntent().getIntExtra("fid", 0);
        return str;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tongxun;
    }


    /**
     * Index of the selected page: 0 seller, 1 buy, 2 zu, 3 qiu, the same order the fragments are
     * added in. It starts at 0 because onPageSelected is not called for the first page. Any other
     * value makes button() send nothing.
     */
    public int isFragment = 0;

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Each case picks an action from the clicked id and isFragment and sends it with
     * LocalBroadcastManager, which stays inside this process. For example, tv_del on page 2 sends
     * "android.intent.action.FABUZUDEL".
     */
    protected void button(View v) {
        switch (v.getId()) {
            // Refresh mode shows ll_setting and tv_refresh and hides ll_shezhi, then sends the
            // page's plain action with no suffix.
            case R.id.iv_shuaxin:
                ll_setting.setVisibility(View.VISIBLE);
                ll_shezhi.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.VISIBLE);
                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLER");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUY");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZU");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIU");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }
                break;
            // Settings mode shows ll_setting and ll_shezhi and hides tv_refresh. It sends the same
            // plain action as iv_shuaxin, so receivers see identical intents and only the panel
            // state differs.
            case R.id.iv_col:
                ll_setting.setVisibility(View.VISIBLE);
                ll_shezhi.setVisibility(View.VISIBLE);
                tv_refresh.setVisibility(View.GONE);

                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLER");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUY");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZU");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIU");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }
                break;
            // Sends the "ALL" variant for the current page. Nothing here changes iv_all_select's
            // image.
            case R.id.ll_all_select:

                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLERALL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUYALL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZUALL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIUALL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }

                break;
            // tv_up, tv_down and tv_del send the "UP", "DOWN" and "DEL" variants for the current
            // page.
            case R.id.tv_up:
                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLERUP");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUYUP");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZUUP");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIUUP");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }

                break;
            case R.id.tv_down:
                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLERDOWN");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUYDOWN");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZUDOWN");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIUDOWN");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }

                break;
            case R.id.tv_del:
                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLERDEL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUYDEL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZUDEL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIUDEL");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }

                break;
            // The refresh button sends the "FRESH" variant. It is only visible after iv_shuaxin
            // has been pressed, or as the layout leaves it for other titles.
            case R.id.tv_refresh:
                if (isFragment == 0) {
                    Intent intent = new Intent("android.intent.action.FABUSELLERFRESH");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 1) {
                    Intent intent = new Intent("android.intent.action.FABUBUYFRESH");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 2) {
                    Intent intent = new Intent("android.intent.action.FABUZUFRESH");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                } else if (isFragment == 3) {
                    Intent intent = new Intent("android.intent.action.FABUQIUFRESH");
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                }
                break;

        }
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Only the "我的发布" title shows both toolbar icons and starts in settings mode. iv_col is
        // not declared in this class, so it is inherited from ToolBarActivity or above.
        if ("我的发布".equals(str)) {
            ll_setting.setVisibility(View.VISIBLE);
            ll_shezhi.setVisibility(View.VISIBLE);
            tv_refresh.setVisibility(View.GONE);
            iv_shuaxin.setVisibility(View.VISIBLE);
            iv_col.setVisibility(View.VISIBLE);
            iv_col.setImageResource(R.mipmap.setting);
        } else {
            // For any other title both toolbar icons are hidden, so none of the broadcasts in
            // button() can be triggered from them.
            iv_shuaxin.setVisibility(View.GONE);
            iv_col.setVisibility(View.GONE);
            iv_col.setImageResource(R.mipmap.setting);
        }



        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The mode passed to every fragment is 1 for "我的发布", 2 for "我的足迹", 3 for "我的收藏", and 4
        // plus fid for any other title. The tab order is the same in every branch, which keeps
        // isFragment's meaning fixed.
        if ("我的发布".equals(str)) {
            adapter.addFragment(FabuSellerFragment.newInstance(1), "卖房");
            adapter.addFragment(FaBuBuyFragment.newInstance(1), "买房");
            adapter.addFragment(FaBuZuFragment.newInstance(1), "租房");
            adapter.addFragment(FaBuQiuFragment.newInstance(1), "求租");
        } else if ("我的足迹".equals(str)) {
            adapter.addFragment(FabuSellerFragment.newInstance(2), "卖房");
            adapter.addFragment(FaBuBuyFragment.newInstance(2), "买房");
            adapter.addFragment(FaBuZuFragment.newInstance(2), "租房");
            adapter.addFragment(FaBuQiuFragment.newInstance(2), "求租");
        } else if ("我的收藏".equals(str)) {
            adapter.addFragment(FabuSellerFragment.newInstance(3), "卖房");
            adapter.addFragment(FaBuBuyFragment.newInstance(3), "买房");
            adapter.addFragment(FaBuZuFragment.newInstance(3), "租房");
            adapter.addFragment(FaBuQiuFragment.newInstance(3), "求租");
        } else {
            adapter.addFragment(FabuSellerFragment.newInstance(4, fid), "卖房");
            adapter.addFragment(FaBuBuyFragment.newInstance(4, fid), "买房");
            adapter.addFragment(FaBuZuFragment.newInstance(4, fid), "租房");
            adapter.addFragment(FaBuQiuFragment.newInstance(4, fid), "求租");
        }
        tabLayout.addTab(tabLayout.newTab());

        // A limit of 5 is above the four pages, so every fragment stays created instead of being
        // destroyed once it is more than one page away.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's page titles and keeps the tab selection in step with
        // swipes.
        tabLayout.setupWithViewPager(viewPager);

        //设置监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            /**
             * 记录当前选中的页
             */
            @Override
            public void onPageSelected(int i) {
                isFragment = i;
            }

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }
        });


    }


}
