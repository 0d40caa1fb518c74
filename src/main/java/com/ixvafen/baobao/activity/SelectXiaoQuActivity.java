/*
 * Lets the user choose a residential community, either by tapping it in a list or by typing its
 * name. The presenter gets the city and qu values from the starting intent and loads the list. The
 * side bar jumps to the first entry for a chosen index letter. Both ways of choosing end with
 * result -1 and the name under the key xiaoqu.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.SelectXiaoQuAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.presenter.SelectXiaoQuPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.widget.WaveSideBar;

/**
 * 选择小区
 */
public class SelectXiaoQuActivity extends RecycleViewActivity<SelectXiaoQuPresenter, SelectXiaoQuAdapter, XiaoQuBean> {


    EditText et_content;

    TextView tv_sure;

    private WaveSideBar sideBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_select_xiaoqu;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SelectXiaoQuAdapter provideAdapter() {
        // getStringExtra gives null when an extra is absent, so the presenter can receive null
        // here.
        presenter.setCity(getIntent().getStringExtra("city"));
        presenter.setQu(getIntent().getStringExtra("qu"));
        return new SelectXiaoQuAdapter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requests the first page of 20 entries.
        presenter.getList(rootView, 1, 20);
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans for the first item whose topc equals the chosen index and scrolls it to
                // the top with offset 0. If nothing matches, the list stays where it is.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).topc.equals(index)) {
                        // This cast depends on provideLayoutManager returning a
                        // LinearLayoutManager.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        return "选择小区";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SelectXiaoQuPresenter createPresenter() {
        return new SelectXiaoQuPresenter();
    }

    protected void message(View view) {
        if (view.getId() == R.id.tv_sure) {
            String text = et_content.getText().toString();
            if (StringUtil.isEmpty(text)) {
                ToolsUtils.toast(getContext(), "请输入小区名称");
            } else {
                // -1 is the value of Activity.RESULT_OK. The typed text is returned as entered,
                // without being checked against the list.
                setResult(-1, new Intent().putExtra("xiaoqu", text));
                finishActivity();
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Uses the same xiaoqu key as the typed path, so the caller handles both results the same
        // way.
        setResult(-1, new Intent().putExtra("xiaoqu", adapter.mData.get(position).name));
        finishActivity();
    }
}
