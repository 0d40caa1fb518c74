/*
 * Shows nearby people in a pull-to-refresh list and lets the user filter them by gender. A tap on
 * the toolbar icon iv_col reaches button through the ButterKnife binder, which opens a popup below
 * ll_time. Unlike NearActivity, a choice here calls presenter.setSex and onRefresh directly
 * instead of sending a broadcast.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.NearAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.presenter.NearPeoplePresenter;

public class NearPeopleActivity extends SwipeRefreshActivity<NearPeoplePresenter, NearAdapter, NearBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NearAdapter provideAdapter() {
        // Passes 1 where NearGroupActivity passes 2 to the same adapter class.
        return new NearAdapter(getContext(),1);
    }

    @Override
    public NearPeoplePresenter createPresenter() {
        return new NearPeoplePresenter();
    }


    @Override
    protected String provideTitle() {
        return "附近的人";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected void initAllMembersView() {
        // After base setup, iv_col gets its icon and is shown. Its click handler is attached by
        // the binder through @OnClick, not here.
        super.initAllMembersView();
        this.iv_col.setImageResource(R.mipmap.gengduo);
        this.iv_col.setVisibility(View.VISIBLE);

    }
    @OnClick({R.id.iv_col})
    protected void button(View view){
        // Only iv_col is bound to this method, so the switch has a single case.
        switch (view.getId()){
            case R.id.iv_col:
                showPopwindowShai();
                break;
        }

    }
    /**
     * Holds the most recently opened popup. The listeners below read this field when they run, so
     * each one acts on whichever window the field holds at that moment.
     */
    public PopupWindow window;
    private void showPopwindowShai() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater
                .inflate(R.layout.ui_pop_near, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The window matches the parent in both directions and is focusable, the same setup
        // NearActivity uses.
        window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow弹出窗体的动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        // showAsDropDown places the popup below the ll_time view found in this activity's layout,
        // rather than at the bottom of the window.
        window.showAsDropDown( findViewById(R.id.ll_time));

        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_nan = contentView.findViewById(R.id.tv_nan);
        TextView tv_nv = contentView.findViewById(R.id.tv_nv);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        LinearLayout ll_dismiss=contentView.findViewById(R.id.ll_setting);
        // A tap on ll_setting closes the popup and leaves the current filter unchanged.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                window.dismiss();
            }
        });

        // Each choice sets the filter on the presenter and reloads the first page; 全部 clears it.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setSex("");
                // setSex comes before onRefresh, so the presenter already holds the new value when
                // the reload starts.
                onRefresh();
                window.dismiss();
            }
        });
        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setSex("男");
                onRefresh();
                window.dismiss();
            }
        });
        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setSex("女");
                onRefresh();
                window.dismiss();
            }
        });
        // Cancel only closes the popup; the presenter keeps its previous gender value.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    @Override
    public void onItemClick(View view, int position) {

    }
}
