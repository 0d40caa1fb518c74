/*
 * Sends red packets from the wallet inside chats and claims them as other members, against the
 * test server and the chat setup from ChatScreenTest. The setup gives the current member a balance
 * of 50 and a pay password, written to the user bean, the cached user and the app model, and makes
 * a friend. sendPacket drives the chat's plug-in through the send screen, the wallet popup and the
 * password, then passes the result back to the chat. openPacket taps the packet bubble and returns
 * the popup, or null if the tap went straight to a detail screen. The tests check that a private
 * packet is claimed once and that a group packet is split among its claimers.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.Store;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Red packets sent in a chat from the wallet and claimed there. */
public class RedPacketChatTest extends ChatScreenTest {
    private UserBean friend;

    @Before
    public void wallet() {
        // The balance is set in all three places the app reads it, so the send screen and the
        // store agree on the starting 50.
        me.moneys = 50;
        me.passwords = "246810";
        UserUtil.putUser(me);
        BaseApp.getModel().setMoneys(50);
        friend = user("小李");
        server.store.befriend(me.memberId, friend.memberId);
    }

    private static ConversationActivity privateChat(UserBean with) {
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), with.memberId + "", with.userName);
        // startPrivateChat only issues an intent. The test starts the conversation from the
        // application's next started activity.
        return start(ConversationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Sends a packet through the chat's 红包 plug-in, paid from the wallet. */
    private void sendPacket(ConversationActivity chat, String money, String number) throws Exception {
        plugin(chat, "红包");
        waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        // With number null, the private send screen is used; otherwise the group screen, which
        // also asks for a count.
        Class<? extends Activity> screen = number == null ? SendRedPackageActivity.class : SendGroupRedPackageActivity.class;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, request.intent).setup();
        final Activity send = controller.get();
        if (number != null) {
            // Waits until the member count has loaded before typing the number of packets.
            waitFor(() -> text(send, R.id.tv_member).startsWith("本团队共"));
            type(send, R.id.et_number, number);
        }
        type(send, R.id.et_money, money);
        click(send, R.id.tv_send);
        // Pays from the wallet through the popup, then enters the password the setup stored.
        pay(send).getContentView().findViewById(R.id.ll_wallet).performClick();
        WalletTest.payPassword(pay(send), "246810");
        waitFor(send::isFinishing);
        // The send screen's result is passed to the chat directly, since no framework routes it in
        // the test.
        shadowOf(chat).receiveResult(request.intent, 22, shadowOf(send).getResultIntent());
        controller.destroy(); // its pay-result receiver goes with it
        // The packet shows up as the chat's single message.
        waitFor(() -> conversation(chat).getMessageListView().getChildCount() == 1);
    }

    /**
     * Both send screens keep their pay popup in a field named window.
     */
    private static PopupWindow pay(Activity send) {
        return send instanceof SendRedPackageActivity ? ((SendRedPackageActivity) send).window : ((SendGroupRedPackageActivity) send).window;
    }

    /** Taps the chat's first message, the packet, and answers the popup it opens (or null). */
    private static View openPacket(ConversationActivity chat) throws Exception {
        final PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Drains any activities that were already started, so the peek below sees only what this
        // tap starts.
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // forget them
        }
        bubble(chat, 0).performClick();
        // Either a new popup appears, or an activity starts directly when the packet was already
        // claimed. The method returns null in the second case.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before
                || shadowOf(chat).peekNextStartedActivity() != null);
        return shadowOf(chat).peekNextStartedActivity() != null ? null : popup();
    }

    @Test
    public void privatePacketIsClaimedOnceByItsReceiver() throws Exception {
        sendPacket(privateChat(friend), "8.8", null);
        final RedPackageBean packet = server.store.packets.get(0);
        // 50 minus 8.8 leaves 41.2 in the sender's wallet.
        assertEquals(41.2f, me.moneys, 1e-4);

        // Switches the session to the friend, who opens the chat with the sender and claims the
        // packet.
        as(friend);
        final ConversationActivity chat = privateChat(me);
        waitFor(() -> conversation(chat).getMessageListView().getChildCount() == 1);
        View open = openPacket(chat);
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_chai).getVisibility());
        tap(open, R.id.tv_chai);
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(8.8f, friend.moneys, 1e-4);
        // The packet's stated field becomes 1 once it is claimed, and a second message confirming
        // the claim joins the chat.
        assertEquals(1, packet.stated);
        final ChaRedPackageActivity detail = next(chat, ChaRedPackageActivity.class);
        waitFor(() -> "8.8".equals(text(detail, R.id.tv_shou_money)));
        waitFor(() -> conversation(chat).getMessageListView().getChildCount() == 2);
        assertEquals("红包已领取", text(bubble(chat, 1)));

        // Opened again, it only shows what was taken.
        assertNull(openPacket(chat));
        final ChaRedPackageActivity again = next(chat, ChaRedPackageActivity.class);
        waitFor(() -> "8.8".equals(text(again, R.id.tv_shou_money)));
        assertEquals(8.8f, friend.moneys, 1e-4);
    }

    @Test
    public void groupPacketIsSplitAmongUpToHumanMembers() throws Exception {
        UserBean a = user("阿甲"), b = user("阿乙"), c = user("阿丙");
        Store.Group team = server.store.newGroup(me, "看房团");
        team.members.addAll(Arrays.asList(a.memberId, b.memberId, c.memberId));
        // One unit split into two packets for a group of the sender and three members, so only two
        // of the three can claim.
        sendPacket(groupChat(team), "1", "2");

        for (UserBean taker : new UserBean[]{a, b}) {
            as(taker);
            final ConversationActivity chat = groupChat(team);
            tap(openPacket(chat), R.id.tv_chai);
            waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
            final GroupRedPackageActivity detail = next(chat, GroupRedPackageActivity.class);
            waitFor(() -> text(detail.tv_shou_money).length() > 0);
            // Each taker starts with an empty wallet, as c's zero balance shows. The shown share
            // must therefore equal the new balance, and the two shares add up to 1.0.
            assertEquals(taker.moneys, Double.parseDouble(text(detail.tv_shou_money)), 1e-4);
        }
        assertEquals(1.0, a.moneys + b.moneys, 1e-4);

        as(c);
        ConversationActivity chat = groupChat(team);
        View late = openPacket(chat);
        // The late member's popup hides tv_chai and shows the sold-out note. ll_more still opens
        // the detail, where row 1 names the first taker.
        assertEquals(View.GONE, late.findViewById(R.id.tv_chai).getVisibility());
        assertEquals("手慢了，红包派完了", text(late.findViewById(R.id.tv_beizhu)));
        tap(late, R.id.ll_more);
        GroupRedPackageActivity detail = next(chat, GroupRedPackageActivity.class);
        final RecyclerView claims = (RecyclerView) detail.findViewById(R.id.recycle_view);
        waitFor(() -> claims.getAdapter().getItemCount() == 3);
        assertEquals("阿甲", text(row(claims, 1).findViewById(R.id.tv_name)));
        assertEquals(0f, c.moneys, 0);
        assertEquals(2, server.store.claims.size());
    }
}
