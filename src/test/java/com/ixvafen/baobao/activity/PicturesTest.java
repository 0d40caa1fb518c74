/*
 * Each test logs in a user, connects the chat client with that user's token, and puts a four-byte
 * file on the backend server that every picture's URL points to. holdPicture opens the viewer on
 * the second of two pictures and holds a finger on the pager until the sheet shows. The tests then
 * tap one row of the sheet. They check the toast and the saved file, or they pick a friend or a
 * group on the screen that opens and read the messages the chat client holds for that
 * conversation.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The picture viewer: save a picture, forward it to a friend or a group. */
public class PicturesTest extends ScreenTest {
    private UserBean me;
    private String url;

    @Before
    public void connected() {
        RongIM.reset();
        me = loggedIn("13800000005", "pw1234");
        RongIM.connect(me.token, null);
        // The stored body is exactly four bytes long, which is the length savePicture expects the
        // saved file to have.
        server.store.files.put("Uploads/house.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 9});
        url = server.baseUrl() + "Uploads/house.jpg";
    }

    /** The viewer opened on two pictures at the second, held down until the sheet shows. */
    private PicsActivity holdPicture() {
        List<PictureBean> pics = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PictureBean p = new PictureBean();
            p.imagepath = url;
            p.imgpath = url;
            pics.add(p);
        }
        // pos is zero-based, so 1 opens the second picture and the title reads 2/2.
        PicsActivity viewer = start(PicsActivity.class, new Intent().putExtra("pos", 1).putExtra("pics", new Gson().toJson(pics)));
        assertEquals("2/2", text(viewer, R.id.tv_edit));
        View pager = viewer.findViewById(R.id.viewpager);
        long down = SystemClock.uptimeMillis();
        // The move comes 1500 ms after the down and only 2 px away, so the pager sees a still hold
        // rather than a swipe.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_MOVE, 12, 10, 0));
        return viewer;
    }

    @Test
    public void aStillHoldOpensTheSheetAndATapThenCloses() throws Exception {
        PicsActivity viewer = holdPicture();
        View pager = viewer.findViewById(R.id.viewpager);
        long down = SystemClock.uptimeMillis();
        // Lifting ends the first hold. The sheet is then dismissed, so the second hold below must
        // show it again on its own.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, 12, 10, 0));
        viewer.window.dismiss();
        // A second still hold, lifted after 1500 ms, reopens the sheet and does not close the
        // viewer.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(viewer.window.isShowing());
        assertFalse(viewer.isFinishing());
        // A fresh down lifted after only 100 ms counts as a tap, and a tap finishes the viewer.
        down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void savePicture() throws Exception {
        PicsActivity viewer = holdPicture();
        tap(viewer.window.getContentView(), R.id.tv_save);
        // The file is fetched from the server off the main thread, so the test waits for the
        // toast. The text after the prefix is the saved file's path.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存到".length()));
        assertEquals(4, saved.length());
    }

    @Test
    public void forwardToAFriend() throws Exception {
        UserBean friend = server.store.newUser("小张");
        server.store.users.add(friend);
        server.store.befriend(me.memberId, friend.memberId);
        PicsActivity viewer = holdPicture();
        tap(viewer.window.getContentView(), R.id.tv_friend);
        final ZhuanFriendActivity pick = next(viewer, ZhuanFriendActivity.class);
        final RecyclerView list = (RecyclerView) pick.findViewById(R.id.recycle_view);
        // The list fills from the server and should hold exactly one row, the friend made above.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        waitFor(pick::isFinishing);
        // Picking a friend finishes both the picker and the viewer behind it.
        assertTrue(viewer.isFinishing());

        // Private conversations are keyed by the friend's member id as a string.
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, friend.memberId + "");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent() instanceof ImageMessage);
    }

    @Test
    public void forwardToAGroup() throws Exception {
        backend.Store.Group group = server.store.newGroup(me, "看房团");
        PicsActivity viewer = holdPicture();
        tap(viewer.window.getContentView(), R.id.tv_group);
        final ZhuanGroupActivity pick = next(viewer, ZhuanGroupActivity.class);
        // The count label reads 1 once the one group made by newGroup has loaded.
        waitFor(() -> "1".equals(text(pick, R.id.tv_jian)));
        // The count row opens the group list, and its first row is that group.
        click(pick, R.id.ll_jian);
        row(pick.findViewById(R.id.recycle_view_jian), 0).performClick();
        waitFor(pick::isFinishing);

        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, group.group.groupId);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent() instanceof ImageMessage);
    }
}
