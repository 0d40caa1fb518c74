/*
 * Drives the post screens end to end against the in-process test server: a post's detail screen,
 * the write screen for new, edited and reposted posts, and the diary list. The setup signs in the
 * current member and adds a second member who owns the seeded posts. It also grants camera,
 * storage and audio permissions so the pick and record flows reach their results. Helpers seed a
 * post directly into server.store and open its detail screen, waiting until the post has loaded.
 * Each test then taps views, waits for the asynchronous replies, and checks both what the screen
 * shows and what the store recorded.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.RiZhiAdapter;
import com.ixvafen.baobao.beans.CommentQuanBean;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts: the detail (like, dislike, comment, reply, repost), writing one, the diary. */
public class PostTest extends ScreenTest {
    /**
     * The signed-in member. Its userName is set to "我" so that reply authors can later be matched
     * by that name.
     */
    private UserBean me;
    private UserBean author;

    @Before
    public void users() {
        // loggedIn returns the member the app is signed in as. Later assertions compare memberIds
        // against it.
        me = loggedIn("13800000003", "pw1234");
        me.userName = "我";
        // Owner of every seeded post in the detail tests, so the current member is always acting
        // on someone else's post.
        author = server.store.newUser("作者");
        server.store.users.add(author);
        // Granted up front so that picker, camera and recorder flows reach their results instead
        // of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Seeds a post by the author with count pictures. Type 1 is the value the store keeps for a
     * picture post, as writeAPostWithPicturesInTwoPicks asserts; a video post gets 2. Each picture
     * gets id i and a file named i.jpg, so count 5 yields ids 0 to 4. Count 0 gives a post with no
     * pictures.
     */
    private FollowBean postWithPictures(int count) {
        FollowBean post = server.store.addPost(author, "今天看房");
        post.type = 1;
        for (int i = 0; i < count; i++) {
            PictureBean p = new PictureBean();
            p.imgId = "" + i;
            // Points at the test server's Uploads folder, so any image loading from the screen
            // stays inside the in-process server. Both path fields hold the same URL.
            p.imagepath = server.baseUrl() + "Uploads/" + i + ".jpg";
            p.imgpath = p.imagepath;
            post.images.add(p);
        }
        return post;
    }

    /**
     * Opens the detail screen by bbsId. It returns only after quanZiDegitalFollowBean is set,
     * meaning the post has come back from the server. Clicks made earlier would hit a screen with
     * no post loaded.
     */
    private QuanZiDegitalActivity open(FollowBean post) throws Exception {
        final QuanZiDegitalActivity detail = start(QuanZiDegitalActivity.class,
                new Intent().putExtra("bbsId", post.bbsId).putExtra("title", "日志详情"));
        waitFor(() -> detail.quanZiDegitalFollowBean != null);
        return detail;
    }

    @Test
    public void likeDislikeCommentReplyAndRepost() throws Exception {
        final FollowBean post = postWithPictures(0);
        final QuanZiDegitalActivity detail = open(post);

        // Each counter goes from 0 to 1. The tests wait on the counter text because it changes
        // only after the server answers.
        detail.ll_dianzan.performClick();
        waitFor(() -> "1".equals(text(detail.tv_dianzan)));
        detail.ll_jidan.performClick();
        waitFor(() -> "1".equals(text(detail.tv_jidan)));

        detail.ll_pinglun.performClick();
        // Focus is placed on the input, as a real tap would do, before typing and sending.
        shadowOf(detail).setCurrentFocus(detail.et_text);
        detail.et_text.setText("位置不错");
        click(detail, R.id.tv_send);
        // One entry in the comment adapter shows that the comment round trip is complete; the
        // comment counter is checked after that.
        waitFor(() -> detail.quanZiDegitalAdapter.mData.size() == 1);
        assertEquals("1", text(detail.tv_pinglun));

        // Clicking the comment's row makes the next send a reply to that comment. The reply is by
        // the same member who wrote the comment, so the assertions below expect "我" for both name1
        // and name2.
        detail.quanZiDegitalAdapter.mOnItemClickListener.onItemClick(detail.recycle_view, 1);
        detail.et_text.setText("谢谢");
        click(detail, R.id.tv_send);
        // The store's first comment is the one just written, because this post has no other
        // comments.
        CommentQuanBean comment = server.store.bbsComments.get(0);
        waitFor(() -> comment.son.size() == 1);
        assertEquals("我", comment.son.get(0).name1);
        assertEquals("我", comment.son.get(0).name2);
        assertEquals(2, server.store.notice(author.memberId).bbs);

        detail.ll_zhuanfa.performClick();
        tap(popup(), R.id.tv_now);
        waitFor(() -> "1".equals(text(detail.tv_zhuanfa)));
        // The repost is bbs.get(0), ahead of the original post, so new posts land at the front of
        // the store's list. The later tests rely on this as well.
        FollowBean repost = server.store.bbs.get(0);
        assertEquals(me.memberId, repost.memberId);
        assertEquals("作者", repost.zhuanfas);
        assertEquals("今天看房", repost.content);

        // The second repost goes through the write screen instead. Its own text replaces the
        // copied content, and the original's zhuanfa counter reaches 2 after the two reposts.
        detail.ll_zhuanfa.performClick();
        tap(popup(), R.id.tv_bianji);
        FaBuRiZhiActivity edit = next(detail, FaBuRiZhiActivity.class);
        edit.et_context.setText("转给大家看看");
        click(edit, R.id.tv_edit);
        waitFor(edit::isFinishing);
        assertEquals("转给大家看看", server.store.bbs.get(0).content);
        assertEquals("2", post.zhuanfa);
    }

    @Test
    public void likeOnceAndWhoLiked() throws Exception {
        FollowBean post = postWithPictures(0);
        final QuanZiDegitalActivity detail = open(post);
        detail.ll_dianzan.performClick();
        // zanAdapter lists the members who liked the post. Its single row must be the current
        // member.
        waitFor(() -> detail.zanAdapter.mData.size() == 1);
        assertEquals(me.memberId, detail.zanAdapter.mData.get(0).memberId);
        // A second like is refused with a snackbar, and the stored good count stays at "1".
        detail.ll_dianzan.performClick();
        waitFor(() -> "您已经点过赞了".equals(snackbar(detail)));
        assertEquals("1", post.good);
    }

    @Test
    public void pictureInSecondRowOpensThatPicture() throws Exception {
        QuanZiDegitalActivity detail = open(postWithPictures(5));
        // Five pictures with three per row put pictures 4 and 5 in row 1. Child 1 of that row is
        // therefore picture 5, and the viewer's counter must read 5/5.
        ViewGroup secondRow = (ViewGroup) detail.gi_pics.getChildAt(1);
        secondRow.getChildAt(1).performClick();
        PicsActivity pics = next(detail, PicsActivity.class);
        assertEquals("5/5", text(pics, R.id.tv_edit));
    }

    @Test
    public void writeAPostWithPicturesInTwoPicks() throws Exception {
        final FaBuRiZhiActivity write = start(FaBuRiZhiActivity.class, new Intent().putExtra("from", "send"));
        write.et_context.setText("新房到手");
        // Clicking the adapter's header at position 0 opens the picker; pick then supplies the
        // chosen files as its result.
        write.faBuAdapter.mOnItemClickListener.onItemClick(write.header, 0);
        pick(write, picture("1.jpg"), picture("2.jpg"));
        write.faBuAdapter.mOnItemClickListener.onItemClick(write.header, 0);
        // The two picks offer ten pictures in all, yet the list and the stored post hold nine. The
        // second pick is therefore cut down to the room that is left.
        String[] eight = new String[8];
        for (int i = 0; i < 8; i++) {
            eight[i] = picture("n" + i + ".jpg");
        }
        pick(write, eight);
        assertEquals(9, write.list.size());
        click(write, R.id.tv_edit);
        waitFor(write::isFinishing);

        FollowBean post = server.store.bbs.get(0);
        assertEquals("新房到手", post.content);
        assertEquals(1, post.type);
        assertEquals(9, post.images.size());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondVideoIsRefused() throws Exception {
        // A stub thumbnail is set so that building the video preview under Robolectric returns a
        // real bitmap.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        FaBuRiZhiActivity write = start(FaBuRiZhiActivity.class, new Intent().putExtra("from", "send"));
        String first = picture("first.mp4");
        gallery(write, first);
        gallery(write, picture("second.mp4"));
        // The second video is refused with a snackbar, and only the first one is published, as a
        // type 2 post.
        assertEquals("最多上传1个视频！", snackbar(write));
        click(write, R.id.tv_edit);
        waitFor(write::isFinishing);
        FollowBean post = server.store.bbs.get(0);
        assertEquals(2, post.type);
        // endsWith is used because the stored file name gets a prefix ahead of the original name.
        assertTrue(post.video.videopath.endsWith("_first.mp4"));
    }

    /** The system gallery answering with one of its videos. */
    private static void gallery(FaBuRiZhiActivity write, String path) {
        // Builds a one-row cursor with the video columns the screen reads: id 1, the file name as
        // title, the path, a duration of 1000 and the file's real length.
        final MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
        row.addRow(new Object[]{1, new File(path).getName(), path, 1000, new File(path).length()});
        // The path's hashCode gives each video its own URI, so two calls do not overwrite each
        // other's stubbed cursor.
        Uri uri = Uri.parse("content://gallery/video/" + path.hashCode());
        // setCursor takes a BaseCursor, so the MatrixCursor is wrapped and only the calls the
        // screen's read needs are forwarded to it.
        shadowOf(write.getContentResolver()).setCursor(uri, new BaseCursor() {
            public boolean moveToFirst() {
                return row.moveToFirst();
            }

            public int getColumnIndexOrThrow(String column) {
                return row.getColumnIndexOrThrow(column);
            }

            public int getInt(int column) {
                return row.getInt(column);
            }

            public long getLong(int column) {
                return row.getLong(column);
            }

            public String getString(int column) {
                return row.getString(column);
            }

            // Left empty so that closing the wrapper leaves the row readable.
            public void close() {
            }
        });
        // The gallery's answer is fed straight into onActivityResult; no activity is started.
        write.onActivityResult(10010, android.app.Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void editAndDeleteOwnPostsInTheDiary() throws Exception {
        // Seeds one post by the current member with a single picture, and one post by the other
        // member. The diary opened for the current member's fid must list only the first.
        FollowBean mine = server.store.addPost(me, "旧的内容");
        mine.type = 1;
        PictureBean picture = new PictureBean();
        picture.imgId = "1";
        picture.imagepath = server.baseUrl() + "Uploads/1.jpg";
        mine.images.add(picture);
        server.store.addPost(author, "别人的");
        final RiZhiActivity diary = start(RiZhiActivity.class, new Intent()
                .putExtra("fid", me.memberId).putExtra("title", "我的日志").putExtra("cansee", 0));
        final RecyclerView list = (RecyclerView) diary.findViewById(R.id.recycle_view);
        // The test waits for both the data and the laid-out row, because row() is null until the
        // list has bound its first view.
        waitFor(() -> ((RiZhiAdapter) list.getAdapter()).mData.size() >= 1 && row(list, 0) != null);
        assertEquals("旧的内容", text(row(list, 0).findViewById(R.id.tv_content)));

        row(list, 0).findViewById(R.id.tv_bianji).performClick();
        FaBuRiZhiActivity edit = next(diary, FaBuRiZhiActivity.class);
        edit.et_context.setText("新的内容");
        click(edit, R.id.tv_edit);
        waitFor(edit::isFinishing);
        assertEquals("新的内容", mine.content);
        // The picture keeps id "1" after the edit, so changing the text leaves the existing
        // pictures in place.
        assertEquals("1", mine.images.get(0).imgId);

        // iv_col switches the list into selection mode. A row is then selected and deleted, and
        // the store is left with only the other member's post.
        click(diary, R.id.iv_col);
        row(list, 0).findViewById(R.id.iv_select).performClick();
        click(diary, R.id.tv_del);
        waitFor(() -> server.store.bbs.size() == 1);
        assertEquals("别人的", server.store.bbs.get(0).content);
    }

    @Test
    public void hiddenDiaryShowsNothing() throws Exception {
        server.store.befriend(me.memberId, author.memberId);
        server.store.addPost(author, "只给朋友看");
        // A hides record with memberId set to the viewer and fid set to the owner hides the
        // owner's diary from the viewer, even though they are friends.
        backend.Store.Follow hide = new backend.Store.Follow();
        hide.memberId = me.memberId;
        hide.fid = author.memberId;
        server.store.hides.add(hide);
        final RiZhiActivity diary = start(RiZhiActivity.class, new Intent()
                .putExtra("fid", author.memberId).putExtra("title", "他的日志"));
        // The loading dialog closing shows that the load has finished. The list must then be
        // empty, and the selection toggle iv_col is hidden.
        waitFor(() -> !diary.getDialog().isShowing());
        assertEquals(0, ((RiZhiAdapter) ((RecyclerView) diary.findViewById(R.id.recycle_view)).getAdapter()).mData.size());
        assertEquals(View.GONE, diary.findViewById(R.id.iv_col).getVisibility());
    }
}
