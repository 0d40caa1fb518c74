/*
 * Tests private chats end to end against the in-process server store. Before each test a friend is
 * stored and befriended, and chatWith() opens a chat the way a user does: from the owner's listing
 * detail, through 洽谈. Messages are checked twice, first on the sender's screen and then, after
 * as() switches to the receiver, through the messages RongIMClient holds for that side. The
 * settings test turns on do-not-disturb and pinning, then clears the history. It reads the
 * conversation back through a callback and finally reopens the screen to see that the switches are
 * restored.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.rongc.CardMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chatting with a friend, the private chat's settings, sending a business card. */
public class ChatTest extends ChatScreenTest {
    private UserBean friend;

    @Before
    public void friend() {
        friend = user("小李");
        server.store.befriend(me.memberId, friend.memberId);
    }

    /** The chat with the owner, opened from the owner's listing (洽谈). */
    private ConversationActivity chatWith(UserBean owner) throws Exception {
        // A kind-3 listing; Store.listingId(3, row) gives the id DetailsActivity looks up for that
        // kind.
        NeedBean row = server.store.addListing(3, owner, "整租两居");
        final DetailsActivity details = start(DetailsActivity.class, new Intent()
                .putExtra("type", 3).putExtra("houseId", Store.listingId(3, row)));
        waitFor(() -> details.detailsBean != null);
        // The talk count is taken before the click, so the wait detects exactly one new talk
        // record made by 洽谈, whatever records already exist.
        final int talks = server.store.talks.size();
        click(details, R.id.ll_qiatan);
        waitFor(() -> server.store.talks.size() == talks + 1);
        // Only after the talk is recorded is the started intent taken and checked to open
        // ConversationActivity.
        return chat(details);
    }

    @Test
    public void sendTextToAFriend() throws Exception {
        ConversationActivity chat = chatWith(friend);
        assertEquals("小李", text(chat, R.id.tv_head));
        conversation(chat).getRongExtension().getInputEditText().setText("你好，房子还在吗");
        conversation(chat).getRongExtension().getSendButton().performClick();
        // The sent text must be drawn as the first and only row before its bubble is read.
        waitFor(() -> conversation(chat).getMessageListView().getChildCount() == 1);
        assertTrue(text(bubble(chat, 0)).contains("你好，房子还在吗"));

        // Switching reconnects RongIM with the friend's token. The conversation with me is then
        // read from the friend's side, where the message's direction is RECEIVE.
        as(friend);
        List<Message> got = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, me.memberId + "");
        assertEquals(Message.MessageDirection.RECEIVE, got.get(0).getMessageDirection());
        assertEquals("你好，房子还在吗", ((TextMessage) got.get(0).getContent()).getContent());
    }

    @Test
    public void privateChatSettings() throws Exception {
        ConversationActivity chat = chatWith(friend);
        // A message is sent first so the history being cleared is not empty, which makes the empty
        // check below meaningful.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, friend.memberId + "", TextMessage.obtain("在吗"), "", "", null);
        click(chat, R.id.iv_col);
        final OtherSettingActivity settings = next(chat, OtherSettingActivity.class);
        waitFor(() -> "小李".equals(text(settings, R.id.tv_name)));

        // The do-not-disturb and top switches are tapped back to back; only the top switch's toast
        // is waited on, and do-not-disturb is checked later through the conversation's
        // notification status.
        click(settings, R.id.iv_darao);
        click(settings, R.id.iv_top);
        waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        click(settings, R.id.ll_clean);
        waitFor(() -> "聊天记录已清空".equals(ShadowToast.getTextOfLatestToast()));

        // The one-element array lets the anonymous callback hand the conversation out; onError
        // leaves it null, so the wait below is met only by onSuccess.
        final Conversation[] c = new Conversation[1];
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, friend.memberId + "", new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                c[0] = conversation;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        waitFor(() -> c[0] != null);
        assertTrue(c[0].isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, c[0].getNotificationStatus());
        assertTrue(RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, friend.memberId + "").isEmpty());

        // Opened again, the screen shows the switches as they were left.
        click(chat, R.id.iv_col);
        OtherSettingActivity again = next(chat, OtherSettingActivity.class);
        // The reopened screen's isMian and isTop fields must both be true, along with the friend's
        // name.
        waitFor(() -> again.isMian && again.isTop && "小李".equals(text(again, R.id.tv_name)));
    }

    @Test
    public void sendABusinessCard() throws Exception {
        // A second friend is stored, and it becomes the one sent as a card.
        UserBean other = user("王五");
        server.store.befriend(me.memberId, other.memberId);
        ConversationActivity chat = chatWith(friend);
        plugin(chat, "名片");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        final SelectActivity select = start(SelectActivity.class, pick.intent);
        final RecyclerView list = (RecyclerView) select.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(row(list, 1), R.id.iv_select);
        click(select, R.id.tv_sure);
        // Robolectric does not hand the picker's result back to the chat by itself, so the same
        // request intent, code 22 and result data are passed to the chat by hand.
        assertEquals(22, shadowOf(select).getResultCode());
        shadowOf(chat).receiveResult(pick.intent, 22, shadowOf(select).getResultIntent());

        as(friend);
        // The friend opens its own chat with me through my listing, where the card must be the
        // only message.
        ConversationActivity opened = chatWith(me);
        waitFor(() -> conversation(opened).getMessageListView().getChildCount() == 1);
        Message got = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, me.memberId + "").get(0);
        CardMessage card = (CardMessage) got.getContent();
        // The card carries the picked user's memberId as a string, the stored name, and the
        // description 个人名片.
        assertEquals(other.memberId + "", card.getCardId());
        assertEquals("王五", card.getName());
        assertEquals("个人名片", card.getDesc());
    }
}
