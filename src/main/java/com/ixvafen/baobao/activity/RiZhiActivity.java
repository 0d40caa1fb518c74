/*
 * Lists the posts of the member given by the fid extra and opens a post's detail when it is
 * tapped. If the viewer is that member, iv_col toggles an edit mode in which rows can be selected,
 * all selected at once, and deleted through presenter.delbbs. The activity and RiZhiAdapter share
 * the edit and selection state. The list is fetched again on every resume.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.RiZhiAdapter;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.presenter.RiZhiPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

public class RiZhiActivity extends SwipeRefreshActivity<RiZhiPresenter, RiZhiAdapter, FollowBean> {
    /**
     * Member whose posts are shown; it defaults to 0 when the extra is missing and is passed to
     * the presenter.
     */
    public int fid;
    public String title;
    public int cansee;
    LinearLayout ll_setting;
    View view_line;
    ImageView iv_all_select;
    TextView tv_del;

    public boolean isSetting = false;
    public boolean isAllSelect = false;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RiZhiAdapter provideAdapter() {
        return new RiZhiAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        // Reading the extras here also configures the presenter, so fid and cansee are set before
        // the first getList in onResume.
        fid = getIntent().getIntExtra("fid", 0);
        title = getIntent().getStringExtra("title");
        cansee = getIntent().getIntExtra("cansee", 0);
        presenter.setFid(fid);
        presenter.setCansee(cansee);
        return title;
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
    public RiZhiPresenter createPresenter() {
        showDialog();
        return new RiZhiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Only the owner of the list sees the edit icon.
        if (UserUtil.getUser().memberId == fid) {
            iv_col.setVisibility(View.VISIBLE);
            iv_col.setImageResource(R.mipmap.shoucangshanchu);
        } else {
            iv_col.setVisibility(View.GONE);
        }
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // The flag is copied into the adapter so the redraw below renders rows in the new
                // mode.
                isSetting = !isSetting;
                ((RiZhiAdapter) adapter).isSetting = isSetting;
                adapter.notifyDataSetChanged();
                if (isSetting) {
                    ll_setting.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    ll_setting.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_all_select:
                isAllSelect = !isAllSelect;
                if (isAllSelect) {
                    iv_all_select.setImageResource(R.mipmap.xuanzhong);
                } else {
                    iv_all_select.setImageResource(R.mipmap.weixuanzhong);
                }
                // Only rows already loaded into mData get the new isSelect value.
                for (int i = 0; i < ((RiZhiAdapter) adapter).mData.size(); i++) {
                    ((RiZhiAdapter) adapter).mData.get(i).isSelect = isAllSelect;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                // Selected ids are joined with a leading comma, such as ",12,15", and substring(1)
                // strips it to "12,15"; a length over 1 means at least one id was added.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ((RiZhiAdapter) adapter).mData.size(); i++) {
                    if (((RiZhiAdapter) adapter).mData.get(i).isSelect) {
                        sb.append("," + ((RiZhiAdapter) adapter).mData.get(i).bbsId);
                    }
                }
                if (sb.length() > 1) {
                    presenter.delbbs(rootView, sb.toString().substring(1));
                } else {
                    ToolsUtils.toast(getContext(), "至少选择一条动态");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped post's bbsId along with the current title.
        startActivity(new Intent(this, QuanZiDegitalActivity.class)
                .putExtra("bbsId", ((RiZhiAdapter) adapter).mData.get(position).bbsId)
                .putExtra("title", title));
    }
}
