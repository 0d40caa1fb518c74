/*
 * Tests groups (teams) through their screens against the server store. Each test starts with 看房团,
 * led by the logged-in user, with a, b and c as further members, four in all. To set up a case,
 * tests edit the stored group directly (members, managers, stated, leader), drive the screens as
 * one user or another via as(), and then check both the store and the chat. lastNotice() reads the
 * newest group chat message as an InformationNotificationMessage, the form in which the
 * appointment and handover notices are checked. Applications and invitations that need approval
 * are kept in server.store.joins, and the leader clears them from the requests screen.
 */
package com.ixvafen.baobao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Store;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Teams: mine, creating one, joining one, and what its leader and deputies manage. */
public class GroupTest extends ChatScreenTest {
    private UserBean a, b, c;
    private Store.Group team;

    @Before
    public void team() {
        a = user("阿甲");
        b = user("阿乙");
        c = user("阿丙");
        team = server.store.newGroup(me, "看房团");
        // newGroup already puts the leader in members, as created groups show with the leader
        // first. With a, b and c added that makes the four shown as 看房团(4).
        team.members.addAll(Arrays.asList(a.memberId, b.memberId, c.memberId));
    }

    private static RecyclerView list(android.app.Activity screen, int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    /** The last notice the group's chat shows. */
    /** The home, on its 团队 tab. */
    private static MainActivity teams() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The home screen is started fresh and the tab labelled 团队 is tapped by its text.
        tapText(main.findViewById(R.id.ll_tabs), "团队");
        return main;
    }

    private String lastNotice() {
        List<Message> all = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, team.group.groupId);
        // The newest message is cast to InformationNotificationMessage; on an empty history
        // get(-1) throws, so a notice must have been sent first.
        return ((InformationNotificationMessage) all.get(all.size() - 1).getContent()).getMessage();
    }

    @Test
    public void myGroupsLeadManagedJoined() throws Exception {
        Store.Group managed = server.store.newGroup(a, "管理团");
        managed.members.add(me.memberId);
        managed.managers.add(me.memberId);
        server.store.newGroup(b, "加入团").members.add(me.memberId);
        final MainActivity main = teams();
        // The wait is on one counter; the other two come from the same load and are asserted
        // directly.
        waitFor(() -> "1".equals(text(main, R.id.tv_jia)));
        assertEquals("1", text(main, R.id.tv_jian));
        assertEquals("1", text(main, R.id.tv_guan));

        click(main, R.id.ll_jian);
        RecyclerView created = list(main, R.id.recycle_view_jian);
        assertEquals(View.VISIBLE, created.getVisibility());
        assertEquals("看房团", text(row(created, 0).findViewById(R.id.tv_name)));
        row(created, 0).performClick();
        final ConversationActivity chat = chat(main);
        // The title is the group name followed by its member count: me, a, b and c give 4.
        waitFor(() -> "看房团(4)".equals(text(chat, R.id.tv_head)));
    }

    @Test
    public void createGroupFromFriends() throws Exception {
        // Only a and b are befriended, so the create screen lists exactly two friends and c is
        // left out.
        server.store.befriend(me.memberId, a.memberId);
        server.store.befriend(me.memberId, b.memberId);
        MainActivity main = teams();
        click(main, R.id.ll_creat);
        final CreateGroupActivity create = next(main, CreateGroupActivity.class);
        final RecyclerView friends = list(create, R.id.recycle_view);
        waitFor(() -> friends.getAdapter().getItemCount() == 2);
        tap(row(friends, 0), R.id.iv_select);
        tap(row(friends, 1), R.id.iv_select);
        // The confirm button carries the number of friends selected.
        assertEquals("确定(2)", text(create, R.id.tv_edit));
        click(create, R.id.tv_edit);
        waitFor(create::isFinishing);

        // Index 0 holds 看房团 from the setup, so the group just created is at index 1.
        Store.Group made = server.store.groups.get(1);
        assertEquals(me.memberId, made.leader);
        // The leader comes first, followed by the picked friends in row order.
        assertEquals(Arrays.asList(me.memberId, a.memberId, b.memberId), made.members);
        final ConversationActivity chat = chat(create);
        waitFor(() -> (made.group.name + "(3)").equals(text(chat, R.id.tv_head)));
    }

    @Test
    public void joinFromItsCardThenLeaderApprovesOrRefuses() throws Exception {
        UserBean d = user("阿丁");
        for (UserBean who : new UserBean[]{a, d}) {
            // The (Integer) cast makes this remove(Object), which removes the id value rather than
            // the element at that index. For d, who never was a member, it removes nothing.
            team.members.remove((Integer) who.memberId);
            as(who);
            final AddGroupActivity card = start(AddGroupActivity.class, new Intent().putExtra("groupId", team.group.groupId));
            waitFor(() -> card.groupInfoBean != null);
            assertEquals("加入该团队", text(card, R.id.tv_add));
            click(card, R.id.tv_add);
            waitFor(card::isFinishing);
        }
        // Only the last toast is read, but both applications must be in joins, and a must not have
        // been let in yet.
        assertEquals("已提交入团队申请，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.joins.size());
        assertFalse(team.members.contains(a.memberId));

        as(me);
        GroupInfoActivity info = groupInfo(groupChat(team));
        // The settings show the two pending applications.
        assertEquals("2", text(info, R.id.tv_group_message));
        click(info, R.id.ll_group_message);
        final GroupRequestActivity requests = next(info, GroupRequestActivity.class);
        final RecyclerView rows = list(requests, R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("阿甲", text(row(rows, 0).findViewById(R.id.tv_name)));
        tap(row(rows, 0), R.id.tv_agree);
        // The agreed row leaves the list, so the refusal below taps row 0 again, which is now d.
        waitFor(() -> "已通过".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        tap(row(rows, 0), R.id.tv_no);
        waitFor(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 0);
        assertTrue(team.members.contains(a.memberId));
        assertFalse(team.members.contains(d.memberId));
        assertTrue(server.store.joins.isEmpty());
    }

    @Test
    public void openGroupTakesYouInAndMembersCannotEditIt() throws Exception {
        // stated 1 is the value that, in the rename test, the screen shows as 允许任何人加入, so joining
        // here needs no approval.
        team.group.stated = 1;
        UserBean d = user("阿丁");
        as(d);
        final AddGroupActivity card = start(AddGroupActivity.class, new Intent().putExtra("groupId", team.group.groupId));
        waitFor(() -> card.groupInfoBean != null);
        click(card, R.id.tv_add);
        waitFor(card::isFinishing);
        // Because nothing waits for approval, the card screen opens the group's chat straight
        // away.
        ConversationActivity chat = chat(card);
        assertTrue(team.members.contains(d.memberId));

        GroupInfoActivity info = groupInfo(chat);
        // For a plain member the requests row is hidden, the exit button reads 退出团队, and both edit
        // rows answer only with a toast.
        assertEquals(View.GONE, info.findViewById(R.id.ll_group_message).getVisibility());
        assertEquals("退出团队", text(info, R.id.tv_exit));
        click(info, R.id.ll_group_name);
        assertEquals("您不是副团长，没有修改权限", ShadowToast.getTextOfLatestToast());
        click(info, R.id.ll_group_setting);
        assertEquals("您不是团长，没有权限设置副团长", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaderRenamesAndSetsNoticeLogoAndJoinSetting() throws Exception {
        final GroupInfoActivity info = groupInfo(groupChat(team));
        click(info, R.id.ll_group_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_edit)).setText("看房二团");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The wait is on the stored name, so it passes only once the rename has reached the
        // server.
        waitFor(() -> "看房二团".equals(team.group.name));

        click(info, R.id.ll_group_notice);
        ((TextView) popup().findViewById(R.id.et_content)).setText("周六看房");
        // The notice popup is looked up again for the tap; its text was set just before.
        tap(popup(), R.id.tv_yes);
        waitFor(() -> "周六看房".equals(team.group.content));

        click(info, R.id.tv_group_logo);
        pick(info, picture("logo.jpg"));
        waitFor(() -> team.group.logo != null);
        // The logo is stored as server.baseUrl() followed by a file key; removing that prefix must
        // give a key present in files.
        assertTrue(server.store.files.containsKey(team.group.logo.substring(server.baseUrl().length())));

        click(info, R.id.ll_fang);
        // The first wheel column is set to 允许任何人加入 and confirmed.
        WheelPicker.getLatest().select(0, "允许任何人加入");
        WheelPicker.getLatest().confirm();
        // The wait is on the screen's reloaded bean; the label and the earlier rename are then
        // checked as unchanged.
        waitFor(() -> info.groupInfoBean.group.stated == 1);
        assertEquals("允许任何人加入", text(info, R.id.tv_fang));
        assertEquals("看房二团", team.group.name);
    }

    @Test
    public void deputiesMutingAndRemovingMembers() throws Exception {
        ConversationActivity chat = groupChat(team);
        GroupInfoActivity info = groupInfo(chat);
        click(info, R.id.ll_group_setting);
        final GroupVipSettingActivity vip = next(info, GroupVipSettingActivity.class);
        // Row 0 of the deputy list is a, as the managers assertion and the notice text confirm.
        tap(row(list(vip, R.id.recycle_view), 0), R.id.iv_select);
        assertEquals("确定(1)", text(vip, R.id.tv_edit));
        click(vip, R.id.tv_edit);
        waitFor(vip::isFinishing);
        assertEquals(Arrays.asList(a.memberId), team.managers);
        // The notice names the leader by the login phone and the new deputy by name.
        assertEquals("团长13900000071将阿甲任命为副团长", lastNotice());

        // The mute screen, as the team's settings open it with its members.
        final JinYanActivity jin = start(JinYanActivity.class, new Intent()
                .putExtra("groupId", team.group.groupId).putExtra("user", info.groupInfoBean.user));
        // Row 2 of the mute list is b; tapping the same row again unmutes it, leaving muted empty.
        tap(row(list(jin, R.id.recycle_view), 2), R.id.tv_jinyan);
        waitFor(() -> team.muted.contains(b.memberId));
        tap(row(list(jin, R.id.recycle_view), 2), R.id.tv_jinyan);
        waitFor(() -> team.muted.isEmpty());

        // A fresh settings screen is opened from the same chat; iv_col here opens the removal
        // screen.
        info = groupInfo(chat);
        click(info, R.id.iv_col);
        final TiChuActivity kick = next(info, TiChuActivity.class);
        RecyclerView members = list(kick, R.id.recycle_view);
        // Two rows are offered. After removing row 1, members are me, a and b, so row 1 was c.
        assertEquals(2, members.getAdapter().getItemCount());
        tap(row(members, 1), R.id.iv_select);
        click(kick, R.id.tv_sure);
        waitFor(kick::isFinishing);
        assertEquals(Arrays.asList(me.memberId, a.memberId, b.memberId), team.members);
        assertEquals("踢除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handOverLeadershipThenInviteFriends() throws Exception {
        UserBean d = user("阿丁");
        UserBean e = user("阿戊");
        server.store.befriend(b.memberId, e.memberId);
        GroupInfoActivity info = groupInfo(groupChat(team));
        click(info, R.id.ll_zhuanrang);
        final ZhuanActivity zhuan = next(info, ZhuanActivity.class);
        // Row 0 of the handover list is a, who becomes leader.
        tap(row(list(zhuan, R.id.recycle_view), 0), R.id.iv_select);
        click(zhuan, R.id.tv_sure);
        waitFor(zhuan::isFinishing);
        assertEquals(a.memberId, team.leader);
        assertEquals("团长13900000071将团长转让给阿甲", lastNotice());

        // A member's invitation waits for approval; the leader's lets the friend in.
        for (UserBean inviter : new UserBean[]{b, a}) {
            // b (now a plain member) invites first and a (now leader) second. Each befriends d
            // now, but b is already friends with e.
            server.store.befriend(inviter.memberId, d.memberId);
            as(inviter);
            info = groupInfo(groupChat(team));
            RecyclerView grid = list(info, R.id.recycle_view);
            // The grid's last cell is the one that opens the invitation screen.
            row(grid, grid.getAdapter().getItemCount() - 1).performClick();
            final YaoQingActivity invite = next(info, YaoQingActivity.class);
            final RecyclerView friends = list(invite, R.id.recycle_view);
            waitFor(() -> friends.getAdapter().getItemCount() > 0);
            tap(row(friends, 0), R.id.iv_select);
            click(invite, R.id.tv_sure);
            waitFor(invite::isFinishing);
        }
        assertEquals(1, server.store.joins.size());
        // b's invitation is waiting in joins as e, while the leader's brought d straight into
        // members.
        assertEquals(e.memberId, server.store.joins.get(0).memberId);
        assertTrue(team.members.contains(d.memberId));
    }

    @Test
    public void memberLeavesThenLeaderDissolves() throws Exception {
        as(c);
        // c leaves from its own chat; both the settings screen and the chat must finish.
        ConversationActivity chat = groupChat(team);
        GroupInfoActivity info = groupInfo(chat);
        click(info, R.id.ll_exit);
        waitFor(info::isFinishing);
        assertTrue(chat.isFinishing());
        assertFalse(team.members.contains(c.memberId));

        as(me);
        info = groupInfo(groupChat(team));
        // For the leader the same exit row reads 解散团队. Dissolving removes 看房团, the only group, so
        // groups becomes empty.
        assertEquals("解散团队", text(info, R.id.tv_exit));
        click(info, R.id.ll_exit);
        waitFor(info::isFinishing);
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.groups.isEmpty());
    }
}
