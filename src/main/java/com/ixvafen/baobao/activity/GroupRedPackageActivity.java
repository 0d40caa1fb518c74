/*
 * Shows the details of one red packet: a header with the sender's avatar, name, note, claim
 * summary and the viewer's own amount, followed by the list of claims. initAllMembersView inflates
 * the header, gives it to the adapter, reads the "cashId" extra and asks the presenter for that
 * packet. The presenter's answer arrives in model(). model() writes the sender names into
 * MoneyProvider's static fields. It then picks the summary text and row visibility from whether
 * the viewer sent the packet and how many of its shares are claimed, and finally appends the claim
 * records.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.GroupRedPackageAdapter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.presenter.GroupRedPackagePresenter;
import com.ixvafen.baobao.rongc.MoneyProvider;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

public class GroupRedPackageActivity extends ToolBarActivity<GroupRedPackagePresenter> implements EntityView<ArrayBean<RedPackageBean>> {

    public String cashId;
    public RecyclerView recycle_view;
    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_beizhu;
    public TextView tv_money;
    public TextView tv_shou_money;
    public LinearLayout ll_shou_money;
    public TextView tv_text;
    public TextView tv_tixing;
    public GroupRedPackageAdapter groupRedPackageAdapter;

    @Override
    public GroupRedPackagePresenter createPresenter() {
        return new GroupRedPackagePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);
        // The header is inflated without a parent and handed to the adapter, so its views are
        // found on headView rather than through the activity.
        View headView = View.inflate(getContext(), R.layout.ui_head_group_red_package, null);
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_beizhu = (TextView) headView.findViewById(R.id.tv_beizhu);
        tv_money = (TextView) headView.findViewById(R.id.tv_money);
        tv_shou_money = (TextView) headView.findViewById(R.id.tv_shou_money);
        ll_shou_money = (LinearLayout) headView.findViewById(R.id.ll_shou_money);
        tv_text = (TextView) headView.findViewById(R.id.tv_text);
        tv_tixing = (TextView) headView.findViewById(R.id.tv_tixing);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        groupRedPackageAdapter = new GroupRedPackageAdapter(getContext(), headView);
        recycle_view.setAdapter(groupRedPackageAdapter);
        // The packet id comes from the launching Intent; the request must follow the adapter setup
        // so model() has an adapter to fill.
        cashId = getIntent().getStringExtra("cashId");
        presenter.twopacket(rootView, cashId);
    }

    /**
     * Click target for tv_edit; its case currently takes no action.
     */
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                break;
        }
    }

    @Override
    public void model(ArrayBean<RedPackageBean> bean) {
        // These static fields are updated before the header is filled, so other code reading
        // MoneyProvider sees this packet's sender names.
        MoneyProvider.userName = bean.packet.userName;
        MoneyProvider.userNames = bean.packet.userNames;
        // Sender branch: the packet's memberId matches the logged-in user.
        if (UserUtil.getUser().memberId == bean.packet.memberId) { //本人
            // Nothing claimed yet: e.g. human 5, sum 0, num 10 reads "已领取0/5个，共0/10". This is the
            // only case that shows tv_tixing, and it hides the viewer's amount row.
            if (bean.count == 0) {
                TextUtil.setText(tv_money, "已领取" + bean.count + "/" + bean.packet.human + "个，共" + bean.packet.sum + "/" + bean.packet.num);
                ll_shou_money.setVisibility(View.GONE);
                tv_tixing.setVisibility(View.VISIBLE);
            } else if (bean.count == bean.packet.human) {
                TextUtil.setText(tv_money, bean.count + "个红包共" + bean.packet.num + "元，" + TimeUtil.timeType(bean.packet.timed) + "被抢光");
                tv_tixing.setVisibility(View.GONE);
                // In every branch except the first, the viewer's own amount row and tv_text show
                // only when mymoney is non-zero.
                if (bean.packet.mymoney != 0) {
                    ll_shou_money.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.VISIBLE);
                } else {
                    ll_shou_money.setVisibility(View.GONE);
                    tv_text.setVisibility(View.GONE);
                }
            } else {
                // Partly claimed, e.g. count 2, human 5, sum 3, num 10 reads "已领取2/5个，共3/10".
                TextUtil.setText(tv_money, "已领取" + bean.count + "/" + bean.packet.human + "个，共" + bean.packet.sum + "/" + bean.packet.num);
                tv_tixing.setVisibility(View.GONE);
                if (bean.packet.mymoney != 0) {
                    ll_shou_money.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.VISIBLE);
                } else {
                    ll_shou_money.setVisibility(View.GONE);
                    tv_text.setVisibility(View.GONE);
                }
            }
        } else { //其他人
            if (bean.count == bean.packet.human) {
                TextUtil.setText(tv_money, bean.count + "个红包共" + bean.packet.num + "元，" + TimeUtil.timeType(bean.packet.timed) + "被抢光");
                tv_tixing.setVisibility(View.GONE);
                if (bean.packet.mymoney != 0) {
                    ll_shou_money.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.VISIBLE);
                } else {
                    ll_shou_money.setVisibility(View.GONE);
                    tv_text.setVisibility(View.GONE);
                }
            } else {
                // Another user viewing a packet that is not fully claimed sees only the claim
                // count, e.g. "领取2/5个", without amounts.
                TextUtil.setText(tv_money, "领取" + bean.count + "/" + bean.packet.human + "个");
                tv_tixing.setVisibility(View.GONE);
                if (bean.packet.mymoney != 0) {
                    ll_shou_money.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.VISIBLE);
                } else {
                    ll_shou_money.setVisibility(View.GONE);
                    tv_text.setVisibility(View.GONE);
                }
            }
        }
        // These header fields are filled the same way whatever branch ran above.
        TextUtil.setText(tv_name, bean.packet.userName);
        TextUtil.setText(tv_beizhu, bean.packet.intro);
        TextUtil.setText(tv_shou_money, "" + bean.packet.mymoney);
        TextUtil.getImagePath(this, bean.packet.img, iv_head, 6);
        // Appends the claim records below the header.
        groupRedPackageAdapter.addDatas(bean.content, 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        return "红包详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
