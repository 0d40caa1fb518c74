/*
 * Shows a map screen whose toolbar title comes from the intent extra "title". It has no presenter
 * and does no extra setup.
 */
package com.ixvafen.baobao.activity;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseMapActivity;
import com.ixvafen.baobao.base.BasePresenter;

public class BasicMapActivity extends BaseMapActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_basic_map;
    }

    /**
     * Empty, so unlike the other screens it never calls super.initAllMembersView().
     */
    @Override
    protected void initAllMembersView() {

    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected String provideButton() {
        return null;
    }
}
