/*
 * Exercises the member profile screen against the test server. Each test starts with RongIM reset
 * and a fresh sign-in. profile(fid) opens the screen and waits until its user has loaded. For a
 * friend, the tests cover the follow toggle, the remark and the diary-hiding toggle. For a
 * stranger, they cover the two refusals. For the signed-in member, they cover editing the
 * nickname, uploading the avatar, the birthday and the tags.
 */
package com.ixvafen.baobao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Profiles: another member's (follow, remark, diary visibility) and one's own (edit it). */
public class ProfileTest extends ScreenTest {
    private UserBean me;

    @Before
    public void login() {
        RongIM.reset();
        me = loggedIn("13800000002", "pw1234");
    }

    /**
     * Returns only once page.user is set, so every click afterwards acts on a loaded profile.
     */
    private SelfInfoActivity profile(int fid) throws Exception {
        final SelfInfoActivity page = start(SelfInfoActivity.class, new Intent().putExtra("fid", fid).putExtra("title", "个人信息"));
        waitFor(() -> page.user != null);
        return page;
    }

    /** Types into the edit dialog the screen opened and confirms it. */
    private static void answerDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_edit)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void followRemarkAndDiaryVisibility() throws Exception {
        UserBean him = server.store.newUser("老李");
        // The sex is set so that the diary label on this profile takes the male form that the next
        // assertion expects.
        him.sex = "男";
        server.store.users.add(him);
        server.store.befriend(me.memberId, him.memberId);
        SelfInfoActivity page = profile(him.memberId);
        assertEquals("他的日志", text(page, R.id.tv_rizhi));

        // The same view both follows and unfollows. The follower count goes to "1", then the
        // store's follow list is empty again.
        click(page, R.id.iv_follow);
        waitFor(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", him.fans);
        click(page, R.id.iv_follow);
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.follows.isEmpty());

        click(page, R.id.ll_beizhu);
        answerDialog("李哥");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The remark is stored on the friendship record in the store, and the page's user picks it
        // up after reloading.
        assertEquals("李哥", server.store.friend(me.memberId, him.memberId).remarks);
        waitFor(() -> "李哥".equals(page.user.remarks));

        // iv_ta adds a hides record owned by the viewer on the first tap and removes it on the
        // second.
        click(page, R.id.iv_ta);
        waitFor(() -> server.store.hides.size() == 1);
        assertEquals(me.memberId, server.store.hides.get(0).memberId);
        click(page, R.id.iv_ta);
        waitFor(() -> server.store.hides.isEmpty());
    }

    @Test
    public void remarkOnlyForFriends() throws Exception {
        UserBean stranger = server.store.newUser("路人");
        server.store.users.add(stranger);
        SelfInfoActivity page = profile(stranger.memberId);
        click(page, R.id.ll_rizhi);
        // The diary refusal is checked right away because it shows before any server call. The
        // remark refusal comes back from the server as a snackbar, so the test waits for it.
        assertEquals("你们还不是好友，不能查看对方日志", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_beizhu);
        answerDialog("某人");
        waitFor(() -> "你们还不是好友".equals(snackbar(page)));
    }

    @Test
    public void editOwnNicknameAvatarBirthdayAndTags() throws Exception {
        SelfInfoActivity page = profile(me.memberId);

        click(page, R.id.tv_nickname);
        answerDialog("小明");
        waitFor(() -> "小明".equals(server.store.user(me.memberId).userName));

        String avatar = picture("me.jpg");
        click(page, R.id.iv_head);
        pick(page, avatar);
        waitFor(() -> me.img != null && !me.img.isEmpty());
        // The uploaded avatar must be served from the test server's Uploads folder with exactly
        // the picked file's bytes. The cached user from UserUtil is then updated to the same URL.
        assertTrue(me.img.startsWith(server.baseUrl() + "Uploads/"));
        assertArrayEquals(Files.readAllBytes(Paths.get(avatar)), read(me.img));
        waitFor(() -> me.img.equals(UserUtil.getUser().img));

        click(page, R.id.ll_birthday);
        WheelPicker date = WheelPicker.getLatest();
        // Only the year column is set. born starts with the four digits and the year sign, which
        // is why the first five characters are compared.
        date.select(0, "1990");
        date.confirm();
        waitFor(() -> me.born != null);
        assertEquals("1990年", me.born.substring(0, 5));

        click(page, R.id.ll_type);
        waitFor(() -> page.window != null);
        View sheet = page.window.getContentView();
        ViewGroup tags = (ViewGroup) sheet.findViewById(R.id.wordWrapView);
        // Children 0 and 2 are tapped in that order; they are saved as one comma-joined string.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        tap(sheet, R.id.tv_sure);
        waitFor(() -> "诚信,热情".equals(me.pag));
        assertNotNull(page.mytype);
    }

    /**
     * Reads a URL's whole body as bytes. ISO-8859-1 maps each byte to one char and back, so binary
     * content survives the round trip. The \A delimiter makes next() return the entire stream; an
     * empty body would make next() throw.
     */
    private static byte[] read(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "ISO-8859-1")) {
            return in.useDelimiter("\\A").next().getBytes("ISO-8859-1");
        }
    }
}
