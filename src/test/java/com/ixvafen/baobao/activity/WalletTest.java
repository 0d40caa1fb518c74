/*
 * Covers the wallet screens against server.store: setting the pay password with an SMS code,
 * recharging, withdrawing, and buying a membership tier. payPassword is shared with RedPacketTest.
 * It writes the six digits straight into the popup's password field, and the screen handles the
 * entry as typed. The @After step sets PayTask back to answering unpaid, so Alipay payments in
 * every test fail unless a test sets otherwise. Checks the screen makes itself are asserted right
 * after the tap, and server replies are waited for.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixvafen.baobao.AppTest;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import backend.Store;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The pay password, recharge, withdrawal and membership, against the backend stand-in. */
public class WalletTest extends AppTest {

    @Before
    public void forgetSmsHandlers() {
        SMSSDK.unregisterAllEventHandler();
    }

    @After
    public void unpaid() {
        PayTask.answerPaidForTest(false);
    }

    /** Types the 6 digits into the pay password popup the screen shows. */
    static void payPassword(PopupWindow window, String password) {
        ((TextView) window.getContentView().findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void setPayPasswordWithSmsCode() throws Exception {
        UserBean user = loggedIn("13900000011", "pw1234");
        final PayPasswordActivity pay = start(PayPasswordActivity.class, new Intent());
        type(pay, R.id.et_tel, "13900000011");
        click(pay, R.id.tv_code);
        type(pay, R.id.et_code, smsCode("13900000011"));
        type(pay, R.id.et_password, "246810");
        type(pay, R.id.et_passwords, "246810");
        click(pay, R.id.tv_submit);
        waitFor(pay::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server's user now holds the pay password that was set.
        assertEquals("246810", user.passwords);
    }

    @Test
    public void payPasswordRefusesWrongCodeAndMismatch() throws Exception {
        UserBean user = loggedIn("13900000012", "pw1234");
        PayPasswordActivity pay = start(PayPasswordActivity.class, new Intent());
        type(pay, R.id.et_tel, "13900000012");
        click(pay, R.id.tv_code);
        // Picks a code that is sure to differ from the real one: 0000, or 1111 if the real code is
        // 0000.
        type(pay, R.id.et_code, "0000".equals(smsCode("13900000012")) ? "1111" : "0000");
        type(pay, R.id.et_password, "246810");
        type(pay, R.id.et_passwords, "246810");
        click(pay, R.id.tv_submit);
        // The wrong code is refused on the tap itself, without waiting.
        assertEquals("验证码错误", snackbar(pay));

        click(pay, R.id.tv_code);
        type(pay, R.id.et_code, smsCode("13900000012"));
        // The code is right now, but the confirmation differs, so the passwords check fails
        // instead.
        type(pay, R.id.et_passwords, "135790");
        click(pay, R.id.tv_submit);
        assertEquals("两次密码不一致", snackbar(pay));
        assertNull(user.passwords);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void rechargeMakesUnpaidOrders() throws Exception {
        UserBean user = loggedIn("13900000013", "pw1234");
        user.moneys = 10;
        RechargeActivity recharge = start(RechargeActivity.class, new Intent());
        type(recharge, R.id.et_money, "50");
        click(recharge, R.id.tv_sure);
        // The first tap, with the default payment choice, creates one order on the server.
        waitFor(() -> server.store.orders.size() == 1);

        click(recharge, R.id.iv_alipay_choose);
        click(recharge, R.id.tv_sure);
        // With Alipay chosen, PayTask answers unpaid, so the screen shows a payment failure toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.store.orders.size());
        assertEquals(1, server.store.orders.get(0).type);
        // The two taps create orders of type 1 and type 2; the second holds 50 and stays unpaid,
        // so the balance stays at 10.
        assertEquals(2, server.store.orders.get(1).type);
        assertEquals(50, server.store.orders.get(1).amount, 0);
        assertFalse(server.store.orders.get(1).paid);
        assertEquals(10f, user.moneys, 0);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void withdrawToAlipayDebitsBalance() throws Exception {
        UserBean user = loggedIn("13900000014", "pw1234");
        user.moneys = 100;
        user.passwords = "246810";
        UserUtil.putUser(user);
        final TiXianActivity tixian = start(TiXianActivity.class, new Intent());
        // The balance is shown as the float's string form, 100.0.
        assertEquals("100.0", ((TextView) tixian.findViewById(R.id.tv_my_money)).getText().toString());
        type(tixian, R.id.et_alipay, "tom@alipay.example");
        type(tixian, R.id.et_name, "汤姆");
        type(tixian, R.id.et_ti_money, "30");
        click(tixian, R.id.tv_sure);
        payPassword(tixian.window, "246810");
        waitFor(tixian::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 100 − 30 = 70, debited once the pay password is accepted.
        assertEquals(70f, user.moneys, 0);
    }

    @Test
    public void withdrawRefusesWrongPasswordAndOverBalance() throws Exception {
        UserBean user = loggedIn("13900000015", "pw1234");
        user.moneys = 100;
        user.passwords = "246810";
        UserUtil.putUser(user);
        final TiXianActivity tixian = start(TiXianActivity.class, new Intent());
        type(tixian, R.id.et_alipay, "tom@alipay.example");
        type(tixian, R.id.et_name, "汤姆");
        type(tixian, R.id.et_ti_money, ".");
        click(tixian, R.id.tv_sure);
        // A bare "." counts as no amount.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        type(tixian, R.id.et_ti_money, "150");
        click(tixian, R.id.tv_sure);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // 150 is over the balance of 100, so no pay password popup is created.
        assertNull(tixian.window);

        type(tixian, R.id.et_ti_money, "30");
        click(tixian, R.id.tv_sure);
        payPassword(tixian.window, "111111");
        waitFor(() -> "支付密码错误".equals(snackbar(tixian)));
        // A wrong pay password leaves the balance at 100 and the screen open.
        assertEquals(100f, user.moneys, 0);
        assertFalse(tixian.isFinishing());
    }

    /**
     * Builds a tier with only the fields the list and the order use.
     */
    private static VipBean vip(String upgradeId, int type, String moneys) {
        VipBean vip = new VipBean();
        vip.upgradeId = upgradeId;
        vip.type = type;
        vip.moneys = moneys;
        return vip;
    }

    @Test
    public void membershipTiersThenUnpaidUpgrade() throws Exception {
        UserBean user = loggedIn("13900000016", "pw1234");
        user.lv = 1;
        UserUtil.putUser(user);
        server.store.vips.add(vip("31", 1, "30"));
        server.store.vips.add(vip("32", 2, "80"));
        server.store.vips.add(vip("35", 5, "60"));
        // The first entry of vipRefreshes feeds the daily refresh count shown as a tier's
        // privilege, 5 here.
        server.store.vipRefreshes[0] = 5;

        final VipActivity vipScreen = start(VipActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) vipScreen.findViewById(R.id.recycle_view);
        // Three tiers were added, so the list is ready when it holds three items.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The list is laid out 1600 pixels high so the rows at positions 1 and 2 both get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The test reads position 1 as the type 1 tier at 30 per month and position 2 as the type
        // 2 tier at 80 per quarter.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("月会员", ((TextView) first.findViewById(R.id.tv_vip)).getText().toString());
        assertEquals("30元/月", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("特权：每日刷新信息5次", ((TextView) first.findViewById(R.id.tv_power)).getText().toString());
        assertEquals("80元/季度", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_price)).getText().toString());

        first.performClick();
        OpenActivity open = next(vipScreen, OpenActivity.class);
        // Tapping a tier opens the purchase screen with that tier's price, 30.
        assertEquals("30", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());
        click(open, R.id.tv_sure);
        waitFor(() -> server.store.orders.size() == 1);
        click(open, R.id.iv_alipay_choose);
        click(open, R.id.tv_sure);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the order from the Alipay attempt. It is labelled as a membership, holds 30
        // and stays unpaid, so the user's level stays 1.
        Store.Order order = server.store.orders.get(1);
        assertEquals("会员", order.what);
        assertEquals(30, order.amount, 0);
        assertFalse(order.paid);
        assertEquals(1, user.lv);
        assertFalse(open.isFinishing());
    }
}
