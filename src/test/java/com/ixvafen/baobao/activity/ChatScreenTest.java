/*
 * Base for chat-screen tests. Before each test it resets the RongIM client, swaps the first
 * registered extension module for SealExtensionModule, logs a user in and connects them. The
 * helpers then follow the app's own navigation. chat() checks that the screen a given activity
 * started resolves to ConversationActivity, then starts it. groupChat() goes through RongIM's
 * startGroupChat, and groupInfo() clicks through to the group settings and returns only once they
 * have loaded. Whenever a test switches users it must call as() again, because both UserUtil and
 * the RongIM connection follow that user.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.widget.SealExtensionModule;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Chat screens: a logged-in user connected to the chat with the app's plug-ins, as the home tab leaves it. */
public abstract class ChatScreenTest extends ScreenTest {
    protected UserBean me;

    @Before
    public void connected() {
        RongIM.reset();
        // The first registered module is removed and SealExtensionModule is added in its place, so
        // the conversation's plug-in bar lists the app's own plug-ins, which plugin() finds by
        // title.
        RongExtensionManager.getInstance().unregisterExtensionModule(RongExtensionManager.getInstance().getExtensionModules().get(0));
        RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
        me = loggedIn("13900000071", "pw1234");
        as(me);
    }

    /** A stored user. */
    protected UserBean user(String name) {
        UserBean u = server.store.newUser(name);
        // The same instance is kept in the store's users list and returned, so later field changes
        // made by a test are seen by the store.
        server.store.users.add(u);
        return u;
    }

    /** The app now used by this user: logged in and connected to the chat. */
    protected static void as(UserBean u) {
        UserUtil.putUser(u);
        // The user is stored before connecting with its token; the null callback means the
        // connection result is not checked here.
        RongIM.connect(u.token, null);
    }

    /** The chat screen the given screen opened (by RongIM's conversation intent). */
    protected static ConversationActivity chat(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call consumes one started
        // screen; calling again for the same start gets null and fails the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no chat opened", intent);
        // Resolving through the package manager means the check also holds for an intent that
        // names no component, as long as the manifest maps it to ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return start(ConversationActivity.class, intent);
    }

    /** A group's chat, opened by RongIM's conversation intent. */
    protected static ConversationActivity groupChat(Store.Group g) {
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), g.group.groupId, g.group.name);
        // The intent is read from the application's shadow, not an activity's, because
        // startGroupChat was given the application context.
        return start(ConversationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The group's settings, opened from its chat, loaded. */
    protected static GroupInfoActivity groupInfo(ConversationActivity chat) throws Exception {
        click(chat, R.id.iv_col);
        final GroupInfoActivity info = next(chat, GroupInfoActivity.class);
        waitFor(() -> info.groupInfoBean != null);
        return info;
    }

    protected static ConversationFragment conversation(ConversationActivity chat) {
        return (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation);
    }

    /** The drawn body of the conversation's message at that position. */
    protected static View bubble(ConversationActivity chat, int position) {
        ViewGroup row = (ViewGroup) conversation(chat).getMessageListView().getChildAt(position);
        // The row's last child is taken as the message body; the row's earlier children are not
        // inspected.
        return row.getChildAt(row.getChildCount() - 1);
    }

    /** Taps the conversation's plug-in with that title (screens started before are forgotten). */
    protected static void plugin(ConversationActivity chat, String title) {
        // Every pending start-for-result is drained first, so the next
        // getNextStartedActivityForResult after the tap returns the one this plug-in started.
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // forget them
        }
        tapText(conversation(chat).getRongExtension(), title);
    }
}
