/*
 * Builds the bottom tab bar in code, one TextView per fragment, and keeps the two in step by
 * index: tab i is child i of ll_tabs and fragments.get(i), added to fl_main under the tag "tab"+i.
 * select hides every other added fragment and shows the chosen one in a single transaction, so
 * fragments stay alive between switches rather than being replaced. A static field exposes the
 * latest instance to other code.
 */
package com.ixvafen.baobao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.fragment.FriendFragment;
import com.ixvafen.baobao.fragment.TongXunFragment;
import com.ixvafen.baobao.fragment.GroupFragment;
import com.ixvafen.baobao.fragment.HomeFragment;
import com.ixvafen.baobao.fragment.QuanZiFragment;
import com.ixvafen.baobao.fragment.SelfFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in home: the tab bar (ll_tabs) switches the app's main fragments in fl_main; 发布
 * (tv_fabu) offers publishing a listing or writing a post.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in every onCreate, so it refers to the most recently created instance.
     */
    public static MainActivity mMainActivity;

    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout ll_tabs;
    /**
     * Index of the shown tab; it is -1 until the first select, so select(0) in onCreate is never
     * skipped.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        mMainActivity = this;
        ll_tabs = (LinearLayout) findViewById(R.id.ll_tabs);
        addTab("首页", new HomeFragment());
        addTab("圈子", new QuanZiFragment());
        addTab("附近", new TongXunFragment());
        addTab("好友", new FriendFragment());
        addTab("团队", new GroupFragment());
        addTab("我的", new SelfFragment());
        findViewById(R.id.tv_fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabu();
            }
        });
        if (!fragments.isEmpty()) {
            select(0);
        }
    }

    private void addTab(String title, Fragment fragment) {
        // Taken before the add, so it is this tab's position in both fragments and ll_tabs.
        final int index = fragments.size();
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        ll_tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // After the activity is recreated, the fragment manager has already restored the fragment
        // under this tag; reusing it avoids adding a second copy to fl_main.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        fragments.add(restored != null ? restored : fragment);
    }

    /** Shows the tab's fragment, adding it the first time. */
    public void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    // Added only the first time; later selects just show it, keeping its view and
                    // state.
                    transaction.add(R.id.fl_main, fragment, "tab" + i);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            ((TextView) ll_tabs.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.theme_color : R.color.theme_font));
        }
        // Allows the commit after the state has been saved instead of throwing, at the cost that
        // the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    /** 发布房源 opens FaBuFangActivity, 写日志 FaBuRiZhiActivity as a new post ("send"). */
    private void fabu() {
        new AlertDialog.Builder(this).setItems(new String[]{"发布房源", "写日志"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    startActivity(new Intent(MainActivity.this, FaBuFangActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, FaBuRiZhiActivity.class).putExtra("from", "send"));
                }
            }
        }).show();
    }
}
