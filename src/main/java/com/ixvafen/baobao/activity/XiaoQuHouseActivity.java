/*
 * Shows one community's listings on three tabs: new homes, second-hand and rentals. The
 * community's id, name, city and address come from the Intent extras. Each tab is a fragment built
 * from the same id, name and location text. The pager adapter supplies the tab titles through
 * setupWithViewPager.
 */
package com.ixvafen.baobao.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MyViewPagerAdapter;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.fragment.NewFragment;
import com.ixvafen.baobao.fragment.OldFragment;
import com.ixvafen.baobao.fragment.RentFragment;
import com.ixvafen.baobao.utils.StringUtil;

public class XiaoQuHouseActivity extends ToolBarActivity {

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("name");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tongxun;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If the extra is missing, villageId defaults to 0.
        int villageId = getIntent().getIntExtra("villageId", 0);
        String name = getIntent().getStringExtra("name");
        String city = getIntent().getStringExtra("city");
        String address= getIntent().getStringExtra("address");
        // When an address is present, the location text becomes "city-address". For city "A" and
        // address "B", the fragments receive "A-B". Otherwise they receive the city alone.
        if(!StringUtil.isEmpty(address)){
            city = city+"-"+address;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        final MyViewPagerAdapter adapter =new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        adapter.addFragment(NewFragment.newInstance(villageId, name, city), "新房");
        adapter.addFragment(OldFragment.newInstance(villageId, name, city), "二手房");
        adapter.addFragment(RentFragment.newInstance(villageId, name, city), "出租");
        tabLayout.addTab(tabLayout.newTab());
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        viewPager.setOffscreenPageLimit(3); //缓存个数
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
