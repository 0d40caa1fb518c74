/*
 * Shows the details of one red packet named by the intent extra "cashId". initAllMembersView asks
 * the presenter for that packet, and model fills the screen. model picks a sender layout or a
 * receiver layout by comparing the packet's memberId with the current user's. The sender sees the
 * amount, and once the packet is claimed also who took it and when. The receiver sees only the
 * received amount.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.presenter.ChaRedPackagePresenter;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

public class ChaRedPackageActivity extends ToolBarActivity<ChaRedPackagePresenter> implements EntityView<RedPackageBean> {
    ImageView iv_head;
    TextView tv_name;
    TextView tv_beizhu;
    TextView tv_money;
    TextView tv_shou_money;
    TextView tv_zhu;
    LinearLayout ll_shou_money;
    LinearLayout ll_other;
    TextView tv_other_name;
    TextView tv_other_money;
    TextView tv_time;
    ImageView iv_other_head;
    public String cashId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        cashId = getIntent().getStringExtra("cashId");
        presenter.onepacket(rootView,cashId);
    }
    protected void button(View view) {
        switch (view.getId()) {
        }

    }

    @Override
    public ChaRedPackagePresenter createPresenter() {
        return new ChaRedPackagePresenter();
    }

    @Override
    public void model(RedPackageBean t) {
        // When the current user sent the packet, the received-amount block is hidden, and stated
        // chooses between the waiting text with its refund note and the claimed block.
        if(UserUtil.getUser().memberId == t.memberId){//发送方
            ll_shou_money.setVisibility(View.GONE);
            // Only stated 0 takes the unclaimed branch; any other value shows the claim details.
            if(t.stated == 0){//未领取
                ll_other.setVisibility(View.GONE);
                tv_zhu.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_money,"红包金额"+t.num+"元，等待对方领取");
                TextUtil.setText(tv_zhu,"未领取的红包，将于24小时后发起退款");
            }else {
                ll_other.setVisibility(View.VISIBLE);
                tv_zhu.setVisibility(View.GONE);
                // num is joined straight into the text with no formatting, so num 5 shows as 5元.
                TextUtil.setText(tv_money,"1个红包共"+t.num+"元");
                TextUtil.setText(tv_other_name,t.userNames);
                TextUtil.setText(tv_time,t.addtime);
                TextUtil.setText(tv_other_money,t.num+"元");
                TextUtil.getImagePath(this, t.imgs, iv_other_head, 6);
            }

        }else{//领取方
            // The receiver branch hides tv_money and the other-person block. It does not change
            // tv_zhu's visibility, so tv_zhu keeps what the layout gave it.
            ll_shou_money.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            TextUtil.setText(tv_shou_money,t.num+"");
            TextUtil.setText(tv_zhu,"已存入零钱，可用于发红包");
        }
        // These run in both branches. The packet's userName, intro and img fill the top block,
        // while userNames and imgs are used only for the claimer block.
        TextUtil.setText(tv_name,t.userName);
        TextUtil.setText(tv_beizhu,t.intro);
        TextUtil.getImagePath(this, t.img, iv_head, 6);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_cha_red_package;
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
