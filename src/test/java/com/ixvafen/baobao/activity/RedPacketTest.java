/*
 * Drives the red-packet send screens through Robolectric and checks what server.store records,
 * what each screen hands back to its caller and how the sender's balance moves. Before each test,
 * a friend is listed on the server and a logged-in sender is given 50 and pay password 246810. The
 * same 50 goes into UserUtil and the app model, so the screen's own balance check agrees with the
 * server. sendTo fills in an amount and taps send, which leaves a payment popup in the activity's
 * window field. choose taps a payment row in that popup, and WalletTest.payPassword completes a
 * wallet payment.
 */
package com.ixvafen.baobao.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.AppTest;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Store;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets to one user and to a group, paid from the wallet or by an order. */
public class RedPacketTest extends AppTest {
    /**
     * The balance assertions read me.moneys after the server has debited it, so this must be the
     * same object the server store updates.
     */
    private UserBean me;
    private UserBean friend;

    @Before
    public void wallet() {
        // Removes SMS event handlers registered by screens in earlier tests, so they cannot react
        // during this one.
        SMSSDK.unregisterAllEventHandler();
        friend = server.store.newUser("小红");
        server.store.users.add(friend);
        me = loggedIn("13900000021", "pw1234");
        me.moneys = 50;
        me.passwords = "246810";
        // The stored user and the model both get 50, so the local balance matches the server; the
        // group test covers the case where they disagree.
        UserUtil.putUser(me);
        BaseApp.getModel().setMoneys(50);
    }

    /**
     * Opens the one-recipient screen for to, enters money exactly as given and taps send; any
     * checks on the amount are left to the screen.
     */
    private SendRedPackageActivity sendTo(UserBean to, String money) {
        SendRedPackageActivity send = start(SendRedPackageActivity.class,
                new Intent().putExtra("memberIds", to.memberId + ""));
        type(send, R.id.et_money, money);
        click(send, R.id.tv_send);
        return send;
    }

    private static void choose(PopupWindow window, int id) {
        // Taps the row inside the popup's own view tree, since popup content is not part of the
        // activity's views.
        window.getContentView().findViewById(id).performClick();
    }

    @Test
    public void sendPacketFromBalanceThenSeeIt() throws Exception {
        SendRedPackageActivity typing = start(SendRedPackageActivity.class,
                new Intent().putExtra("memberIds", friend.memberId + ""));
        // A bare "." leaves the amount field empty, so the field refuses a lone decimal point.
        type(typing, R.id.et_money, ".");
        assertEquals("", ((TextView) typing.findViewById(R.id.et_money)).getText().toString());

        final SendRedPackageActivity send = sendTo(friend, "8.8");
        // The amount typed as 8.8 is shown with two decimals, as 8.80.
        assertEquals("8.80", ((TextView) send.findViewById(R.id.tv_money)).getText().toString());
        choose(send.window, R.id.ll_wallet);
        WalletTest.payPassword(send.window, "246810");
        waitFor(send::isFinishing);

        RedPackageBean packet = server.store.packets.get(0);
        // The screen finishes with result code 22, and its hongbaoId extra carries the new
        // packet's cashId as a string.
        assertEquals(22, shadowOf(send).getResultCode());
        assertEquals(packet.cashId + "", shadowOf(send).getResultIntent().getStringExtra("hongbaoId"));
        assertEquals(friend.memberId + "", packet.fid);
        assertEquals(8.8, packet.num, 1e-6);
        assertEquals("恭喜发财，大吉大利", packet.intro);
        // 50 − 8.8 = 41.2, checked with a float tolerance because moneys is a float.
        assertEquals(41.2f, me.moneys, 1e-4);

        final ChaRedPackageActivity cha = start(ChaRedPackageActivity.class,
                new Intent().putExtra("cashId", packet.cashId + ""));
        final TextView money = (TextView) cha.findViewById(R.id.tv_money);
        // The detail screen fills its text after a server reply, so the test waits for non-empty
        // text before comparing.
        waitFor(() -> money.getText().length() > 0);
        assertEquals("红包金额8.8元，等待对方领取", money.getText().toString());
        // The packet has not been claimed yet, so the received-amount row stays hidden.
        assertEquals(View.GONE, cha.findViewById(R.id.ll_shou_money).getVisibility());
    }

    @Test
    public void packetOverBalanceOrWrongPasswordIsRefused() throws Exception {
        final SendRedPackageActivity send = sendTo(friend, "80");
        choose(send.window, R.id.ll_wallet);
        // 80 is more than the balance of 50, so choosing the wallet opens a dialog instead of the
        // password entry.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账户余额不足,请前往充值", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive button starts the recharge screen after a delay, so the test waits
        // until a started activity appears.
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        next(send, RechargeActivity.class);

        final SendRedPackageActivity again = sendTo(friend, "5");
        choose(again.window, R.id.ll_wallet);
        // A wrong pay password is refused with a snackbar; no packet is stored and the balance
        // stays at 50.
        WalletTest.payPassword(again.window, "111111");
        waitFor(() -> "支付密码错误".equals(snackbar(again)));
        assertTrue(server.store.packets.isEmpty());
        assertEquals(50f, me.moneys, 0);
    }

    @Test
    public void packetByWeChatIsOnlyAnOrderUntilPaid() throws Exception {
        final SendRedPackageActivity send = sendTo(friend, "6");
        choose(send.window, R.id.ll_wx);
        // Choosing the WeChat row only creates an order on the server; no packet exists at this
        // point.
        waitFor(() -> server.store.orders.size() == 1);
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 from the pay callback is not enough on its own: the screen asks the server,
        // which still reports the order unpaid.
        answer.onResp(paid);
        waitFor(() -> "订单未支付".equals(snackbar(send)));
        assertTrue(server.store.packets.isEmpty());

        Store.Order order = server.store.orders.get(0);
        // Once the order is marked paid, the same callback produces a packet tied to its orderNo,
        // and the wallet balance is not touched.
        order.paid = true;
        answer.onResp(paid);
        waitFor(send::isFinishing);
        assertEquals(order.orderNo, server.store.packets.get(0).orders);
        assertEquals(50f, me.moneys, 0);
    }

    @Test
    public void sendSplitPacketToGroupWithFreshBalance() throws Exception {
        // The app's copy of the user and the model still say 0; the server has 50.
        UserBean stale = new UserBean();
        stale.memberId = me.memberId;
        UserUtil.putUser(stale);
        // The model's balance is set to 0 to match the stale user, so only a refresh from the
        // server can make it 50.
        BaseApp.getModel().setMoneys(0);
        Store.Group group = server.store.newGroup(me, "房宝宝一团");
        group.members.add(friend.memberId);
        UserBean third = server.store.newUser("小明");
        server.store.users.add(third);
        group.members.add(third.memberId);

        final SendGroupRedPackageActivity send = start(SendGroupRedPackageActivity.class,
                new Intent().putExtra("groupId", group.group.groupId));
        final TextView member = (TextView) send.findViewById(R.id.tv_member);
        // Three members means the owner plus the two added users; the wait also needs the model
        // balance to be refreshed to the server's 50.
        waitFor(() -> "本团队共3个".equals(member.getText().toString()) && BaseApp.getModel().getMoneys() == 50);
        type(send, R.id.et_money, "9");
        // 9 split into 3 packets.
        type(send, R.id.et_number, "3");
        click(send, R.id.tv_send);
        choose(send.window, R.id.ll_wallet);
        WalletTest.payPassword(send.window, "246810");
        waitFor(send::isFinishing);

        RedPackageBean packet = server.store.packets.get(0);
        // The result intent returns the packet count as the string "3".
        assertEquals("3", shadowOf(send).getResultIntent().getStringExtra("num"));
        // The group id is passed as a string extra but stored on the packet as an int.
        assertEquals(Integer.parseInt(group.group.groupId), packet.groupId);
        assertEquals(3, packet.human);
        // 50 − 9 = 41, so the whole amount is debited once and is not multiplied by the count.
        assertEquals(41f, me.moneys, 1e-4);
    }
}
