/*
 * Robolectric tests drive the friend screens of MainActivity against server.store: searching
 * members and asking one to be a friend, agreeing to or refusing requests, and the friends list
 * with its letter side bar. Each test seeds members and relations in the store, starts
 * MainActivity and reaches a tab through tab(). It then waits on adapters before asserting what
 * the rows show and what the store holds. tab() and name() only read views; row(), tap(), next()
 * and waitFor() are inherited from ChatScreenTest.
 */
package com.ixvafen.baobao.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.ChatScreenTest;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.RequestActivity;
import com.ixvafen.baobao.activity.SearchFriendActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.adapter.FriendAdapter;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.widget.WaveSideBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding members and asking them to be friends, answering requests, the 好友 tab. */
public class FriendsTest extends ChatScreenTest {

    /** The home on that tab, and the tab's view. */
    private static View tab(MainActivity main, String title) {
        // Taps the tab whose label is title, then returns the first fragment whose view is
        // actually shown. If the tap did not switch tabs, no view qualifies and the test fails
        // with an AssertionError naming the title.
        tapText(main.findViewById(R.id.ll_tabs), title);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static String name(RecyclerView list, int position) {
        // Reads tv_name of the row at position, so it only works for rows that use that id.
        return text(row(list, position).findViewById(R.id.tv_name));
    }

    @Test
    public void searchUsersKeepTheWordsAndAskOneToBeFriends() throws Exception {
        UserBean yi = user("阿乙");
        // 阿丙 is already my friend and 阿乙 is not, and both names match the search word 阿.
        server.store.befriend(me.memberId, user("阿丙").memberId);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(tab(main, "附近"), R.id.iv_search);
        final SearchFriendActivity search = next(main, SearchFriendActivity.class);
        EditText words = (EditText) search.findViewById(R.id.et_search);
        words.setText("阿");
        // Gives the field focus before the IME search action is sent, as a typing user's field
        // would have it.
        shadowOf(search).setCurrentFocus(words);
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.recycle_view);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("阿乙", name(found, 0));
        // Only the non-friend row shows the add button; the friend at row 1 hides it.
        assertEquals(View.VISIBLE, row(found, 0).findViewById(R.id.tv_cancle).getVisibility());
        assertEquals(View.GONE, row(found, 1).findViewById(R.id.tv_cancle).getVisibility());
        tap(row(found, 0), R.id.tv_cancle);
        waitFor(() -> "已提交申请".equals(ShadowToast.getTextOfLatestToast()));
        // The request reaches the store with 阿乙 as fid, a greeting built from my userName, and one
        // unread friend notice for 阿乙.
        Store.FriendRequest asked = server.store.friendRequests.get(0);
        assertEquals(yi.memberId, asked.fid);
        assertEquals("我是" + me.userName, asked.say);
        assertEquals(1, server.store.notice(yi.memberId).friend);

        // the words stay in the history until it is cleared
        click(search, R.id.tv_cancel);
        final RecyclerView history = (RecyclerView) search.findViewById(R.id.recycle_view_history);
        // Leaving the results shows the history, which holds the one search word. Clearing it must
        // empty both the adapter and the store's userSearches.
        waitFor(() -> search.historyAdapter.mData.size() == 1);
        assertEquals("阿", name(history, 0));
        click(search, R.id.tv_clean);
        waitFor(() -> search.historyAdapter.mData.isEmpty());
        assertTrue(server.store.userSearches.isEmpty());
    }

    @Test
    public void requestsAreAgreedOrRefused() throws Exception {
        for (UserBean from : new UserBean[]{user("阿乙"), user("阿丙")}) {
            Store.FriendRequest asked = new Store.FriendRequest();
            asked.memberId = from.memberId;
            asked.fid = me.memberId;
            // Each request is inserted at index 0, so after the loop the store holds 阿丙 before 阿乙,
            // the order the requests screen is expected to show.
            server.store.friendRequests.add(0, asked);
        }
        // The counter is set in the store and copied to the local notice, so the friends tab's
        // badge shows 2 before any request is opened.
        server.store.notice(me.memberId).friend = 2;
        UserUtil.putNotice(server.store.notice(me.memberId));
        MainActivity main = start(MainActivity.class, new Intent());
        View friends = tab(main, "好友");
        assertEquals("2", text(friends.findViewById(R.id.tv_number)));
        final RecyclerView list = (RecyclerView) friends.findViewById(R.id.recycle_view);
        // Row 0 of the friends list opens the requests screen, not a friend.
        row(list, 0).performClick();
        RequestActivity requests = next(main, RequestActivity.class);
        final RecyclerView rows = (RecyclerView) requests.findViewById(R.id.recycle_view);
        // Opening the requests both loads them and clears the friend counter, locally and in the
        // store; the refresh spinner must also have stopped.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && UserUtil.getNotice().friend == 0);
        assertFalse(((SwipeRefreshLayout) requests.findViewById(R.id.swipe_refresh_widget)).isRefreshing());
        assertEquals(0, server.store.notice(me.memberId).friend);
        assertEquals("阿丙", name(rows, 0));

        // Agreeing to 阿丙 keeps that request in the store, so friendRequests index 0 still names
        // 阿丙, and the friendship must now exist.
        tap(row(rows, 0), R.id.tv_agree);
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())
                && row(rows, 0).findViewById(R.id.tv_over).getVisibility() == View.VISIBLE);
        assertNotNull(server.store.friend(me.memberId, server.store.friendRequests.get(0).memberId));
        // the friends tab hears of the new friend
        waitFor(() -> ((FriendAdapter) list.getAdapter()).mData.size() == 1);
        // Position 1, because position 0 is the requests row and the one friend follows it.
        assertEquals("阿丙", name(list, 1));

        // Refusing 阿乙 removes that request, leaving one row and one stored request, the agreed
        // one.
        tap(row(rows, 1), R.id.tv_no);
        waitFor(() -> "已拒绝好友申请".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store.friendRequests.size());
    }

    @Test
    public void friendsAToZJumpToALetterAndOpenOne() throws Exception {
        for (char c = 'A'; c <= 'Z'; c++) {
            // Adds 26 friends, named A君 to Z君.
            server.store.befriend(me.memberId, user(c + "君").memberId);
        }
        MainActivity main = start(MainActivity.class, new Intent());
        View friends = tab(main, "好友");
        final RecyclerView list = (RecyclerView) friends.findViewById(R.id.recycle_view);
        // The 26 friends plus the requests row at position 0 give 27 rows, and the first friend
        // row carries the letter header A.
        waitFor(() -> list.getAdapter().getItemCount() == 27);
        assertEquals("A", text(row(list, 1).findViewById(R.id.tv_index)));
        assertEquals("A君", name(list, 1));

        ((WaveSideBar) friends.findViewById(R.id.side_bar)).selectIndex("M");
        // A sits at position 1, so M, twelve letters later, is expected at position 13 and at the
        // top of the list after the jump.
        row(list, 13);
        assertEquals(13, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("M君", name(list, 13));

        row(list, 13).performClick();
        SelfInfoActivity profile = next(main, SelfInfoActivity.class);
        assertEquals("M君", profile.getIntent().getStringExtra("title"));
        // Index 13 in users matches only if exactly one member is stored before A君, which puts A
        // onward at indexes 1 to 26.
        assertEquals(server.store.users.get(13).memberId, profile.getIntent().getIntExtra("fid", 0));
    }
}
