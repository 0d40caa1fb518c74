/*
 * Shows groups in three collapsible sections, each with its own RecyclerView and GroupAdapter:
 * creat for recycle_view_jian, guanli for recycle_view_guan and join for recycle_view_jia. Tapping
 * a section header through tab flips that section's flag and shows or hides its list, while
 * ll_creat opens CreateGroupActivity. On each resume GroupPresenter.mequnlist is called, and model
 * receives an ArrayBean whose father, manager and join lists fill the three adapters and their
 * count labels. Tapping a group row opens a RongIM group chat for that group.
 */
package com.ixvafen.baobao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.CreateGroupActivity;
import com.ixvafen.baobao.adapter.GroupAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.ToolBarFragment;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.presenter.GroupPresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.view.EntityView;

import io.rong.imkit.RongIM;

public class GroupFragment extends ToolBarFragment<GroupPresenter> implements EntityView<ArrayBean<GroupBean>> {
    /**
     * Package-visible because GroupFragment$$ViewBinder assigns these views directly during
     * binding; they are null after unbind.
     */
    ImageView iv_jian;
    ImageView iv_guan;
    ImageView iv_jia;
    TextView tv_jian;
    TextView tv_guan;
    TextView tv_jia;
    TextView tv_creat;
    RecyclerView recycle_view_jian;
    RecyclerView recycle_view_guan;
    RecyclerView recycle_view_jia;
    /**
     * Expanded state per section, false by default; held in the fragment rather than the view so
     * initAllMembersView can reapply it when the view is rebuilt.
     */
    public boolean isCreat,isGuanli,isJoin;

    /**
     * Created in initAllMembersView; model adds rows to them, so model must not run before view
     * setup.
     */
    public GroupAdapter creat,guanli,join;


    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        recycle_view_jian.setLayoutManager(manager);
        creat=new GroupAdapter(getContext());
        recycle_view_jian.setAdapter(creat);
        creat.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows map straight to mData indexes with no header offset; the chat is keyed by
                // the row's groupId and titled with its name.
                RongIM.getInstance().startGroupChat(getContext(), creat.mData.get(position).groupId, creat.mData.get(position).name);
            }
        });
        LinearLayoutManager manager1=new LinearLayoutManager(getContext());
        recycle_view_guan.setLayoutManager(manager1);
        guanli=new GroupAdapter(getContext());
        recycle_view_guan.setAdapter(guanli);
        guanli.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RongIM.getInstance().startGroupChat(getContext(), guanli.mData.get(position).groupId, guanli.mData.get(position).name);
            }
        });
        LinearLayoutManager manager2=new LinearLayoutManager(getContext());
        recycle_view_jia.setLayoutManager(manager2);
        join=new GroupAdapter(getContext());
        recycle_view_jia.setAdapter(join);
        join.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RongIM.getInstance().startGroupChat(getContext(), join.mData.get(position).groupId, join.mData.get(position).name);
            }
        });
        // Applies the saved flags to the freshly bound views; this repeats the branches in tab, so
        // an icon or visibility changed in one place must change in the other.
        if (isCreat){
            iv_jian.setImageResource(R.mipmap.quanliao_xiangxia);
            recycle_view_jian.setVisibility(View.VISIBLE);
        }else {
            iv_jian.setImageResource(R.mipmap.qunliao_you);
            recycle_view_jian.setVisibility(View.GONE);
        }
        if (isGuanli){
            iv_guan.setImageResource(R.mipmap.quanliao_xiangxia);
            recycle_view_guan.setVisibility(View.VISIBLE);
        }else {
            iv_guan.setImageResource(R.mipmap.qunliao_you);
            recycle_view_guan.setVisibility(View.GONE);
        }
        if (isJoin){
            iv_jia.setImageResource(R.mipmap.quanliao_xiangxia);
            recycle_view_jia.setVisibility(View.VISIBLE);
        }else {
            iv_jia.setImageResource(R.mipmap.qunliao_you);
            recycle_view_jia.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.mequnlist(rootView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_groups;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    /**
     * Click target for the four containers bound in GroupFragment$$ViewBinder; each section case
     * toggles its flag and mirrors it: expanded shows quanliao_xiangxia and the list, collapsed
     * shows qunliao_you and hides it. A click on any other ID does nothing.
     */
    public void tab(View view){
        switch (view.getId()){
            case R.id.ll_jian:
                isCreat=!isCreat;
                if (isCreat){
                    iv_jian.setImageResource(R.mipmap.quanliao_xiangxia);
                    recycle_view_jian.setVisibility(View.VISIBLE);
                }else {
                    iv_jian.setImageResource(R.mipmap.qunliao_you);
                    recycle_view_jian.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_guan:
                isGuanli=!isGuanli;
                if (isGuanli){
                    iv_guan.setImageResource(R.mipmap.quanliao_xiangxia);
                    recycle_view_guan.setVisibility(View.VISIBLE);
                }else {
                    iv_guan.setImageResource(R.mipmap.qunliao_you);
                    recycle_view_guan.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_jia:
                isJoin=!isJoin;
                if (isJoin){
                    iv_jia.setImageResource(R.mipmap.quanliao_xiangxia);
                    recycle_view_jia.setVisibility(View.VISIBLE);
                }else {
                    iv_jia.setImageResource(R.mipmap.qunliao_you);
                    recycle_view_jia.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_creat:
                startActivity(CreateGroupActivity.class);
                break;
        }
    }
    @Override
    public void model(ArrayBean<GroupBean> bean) {
        // Each list is checked on its own, so a null list leaves its label and adapter unchanged.
        // The label shows the list size, for example three groups in father set tv_jian to "3".
        if (bean.father != null) {
            TextUtil.setText(tv_jian,""+bean.father.size());
            creat.addDatas(bean.father,1);
        }
        if (bean.manager!=null){
            TextUtil.setText(tv_guan,""+bean.manager.size());
            guanli.addDatas(bean.manager,1);
        }
        if (bean.join!=null){
            TextUtil.setText(tv_jia,""+bean.join.size());
            join.addDatas(bean.join,1);
        }
    }
}
