/*
 * Publishes one listing of each kind through FaBuFangActivity and then finds it in the browse
 * lists and in the member's own list. The setup signs in and places the app model in one city and
 * district with a single estate. It also grants the permissions needed for the photo and video
 * flows. Helpers drive the wheel pickers, intercept the estate-selection screen and hand its
 * result back, and fill in the contact and SMS code before publishing. The form's controller is
 * kept in a field, so submit can tear down the form that form() last built. The Gallery provider
 * answers a picked video the way the device's media store would.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a listing of each kind (FaBuFangActivity) and finding it again. */
public class PublishTest extends ScreenTest {
    private XiaoQuBean river;

    @Before
    public void place() {
        // Drops the SMS event handlers registered by earlier screens, so the code request in this
        // test is handled only by the current form.
        SMSSDK.unregisterAllEventHandler();
        loggedIn("13800000007", "pw1234");
        // Province, city and district are joined on the form. That is why tv_city reads
        // "上海市上海市黄浦区" in the first test.
        BaseApp.getModel().setProvince("上海市");
        BaseApp.getModel().setCity("上海市");
        BaseApp.getModel().setDistrict("黄浦区");
        // The only estate in this district, so the selection list shows exactly one row.
        river = server.store.addEstate("上海市", "黄浦区", "江景花园", 31.231, 121.481);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private static void choose(String value) {
        // select reports whether the value was among the options. Asserting it makes a mistyped
        // choice fail here and not at a later check.
        assertTrue(WheelPicker.getLatest().select(0, value));
        WheelPicker.getLatest().confirm();
    }

    /**
     * Replaced on every call to form(), so submit always tears down the most recently built form.
     * Each submit must follow its own form() call.
     */
    private ActivityController<FaBuFangActivity> form;

    /** The form, as it starts on 卖房. */
    private FaBuFangActivity form() {
        // setup runs the activity through create, start and resume, so its views are ready to
        // fill.
        form = Robolectric.buildActivity(FaBuFangActivity.class, new Intent()).setup();
        return form.get();
    }

    /** The form switched to that kind. */
    private FaBuFangActivity form(String kind) {
        FaBuFangActivity fabu = form();
        // Switches the kind through the ll_type wheel and checks that tv_type took the new value
        // before the form is filled.
        click(fabu, R.id.ll_type);
        choose(kind);
        assertEquals(kind, text(fabu, R.id.tv_type));
        return fabu;
    }

    /** Picks the estate in SelectXiaoQuActivity: the listed one, or the typed name. */
    private static void estate(FaBuFangActivity fabu, String typed) throws Exception {
        click(fabu, R.id.et_name);
        // The estate field starts SelectXiaoQuActivity for a result. The test takes that request
        // and starts the screen itself with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(fabu).getNextStartedActivityForResult();
        assertEquals(SelectXiaoQuActivity.class.getName(), request.intent.getComponent().getClassName());
        final SelectXiaoQuActivity select = start(SelectXiaoQuActivity.class, request.intent);
        // With typed null, the single listed estate is chosen. Otherwise the typed name is
        // submitted, and it is later stored as the listing's villageId in place of an estate id.
        if (typed == null) {
            final RecyclerView list = (RecyclerView) select.findViewById(R.id.recycle_view);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            row(list, 0).performClick();
        } else {
            type(select, R.id.et_content, typed);
            click(select, R.id.tv_sure);
        }
        // The select screen's own result code and intent are handed back to the form.
        shadowOf(fabu).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** The contact, a photo, the SMS code, then 发布; waits until the form closes. */
    private void submit(FaBuFangActivity fabu) throws Exception {
        type(fabu, R.id.tv_username, "王先生");
        type(fabu, R.id.tv_tel, "13900000001");
        click(fabu, R.id.ll_shenfen);
        choose("中介");
        // A listing with no picture or video is refused, as
        // aMissingFieldIsRefusedWithTheFormsMessage shows, so one photo is added only if none was
        // picked before.
        if (fabu.img_list.isEmpty()) {
            fabu.iv_img.performClick();
            pick(fabu, picture("a.jpg"));
        }
        click(fabu, R.id.tv_code);
        // smsCode(null) supplies the code the test server issued after tv_code was clicked.
        type(fabu, R.id.et_code, smsCode(null));
        click(fabu, R.id.tv_sure);
        waitFor(fabu::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Winds the finished form down through pause, stop and destroy so it does not linger into
        // the next form() in the same test.
        form.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static List<QualityBean> rows(View list) {
        // Every list checked here is a BaseAdapter of QualityBean, so the cast reads its mData
        // directly.
        return ((BaseAdapter<?, QualityBean>) ((RecyclerView) list).getAdapter()).mData;
    }

    @Test
    public void publishASaleWithPhotosVideoPickersAndItsEstate() throws Exception {
        FaBuFangActivity fabu = form();
        assertEquals("卖房", text(fabu, R.id.tv_type));
        assertEquals("上海市上海市黄浦区", text(fabu, R.id.tv_city));
        type(fabu, R.id.et_title, "江景两房急售");
        type(fabu, R.id.et_addressd, "中山东一路1号");
        estate(fabu, null);
        assertEquals("江景花园", text(fabu, R.id.et_name));
        click(fabu, R.id.ll_chan);
        // Row 0 of the property popup is stored as "高层"; in the buy listing, row 1 gives "多层".
        row(popup().findViewById(R.id.recycle_view_chan), 0).performClick();
        type(fabu, R.id.et_price_mai, "150");
        type(fabu, R.id.et_mian, "89");
        click(fabu, R.id.ll_hu);
        WheelPicker.getLatest().select(0, "3");
        WheelPicker.getLatest().confirm();
        click(fabu, R.id.ll_chao);
        choose("南");
        click(fabu, R.id.tv_old);
        click(fabu, R.id.ll_fu);
        // Row 5 of the extras popup is stored as "花园" once tv_sure confirms the popup.
        row(popup().findViewById(R.id.recycle_view_fushu), 5).performClick();
        tap(popup(), R.id.tv_sure);

        // pushing to the recommendations is for members: the prompt leads to membership
        shadowOf(fabu).clearNextStartedActivities();
        click(fabu, R.id.tv_shi);
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), android.R.id.button1);
        assertEquals(VipActivity.class.getName(), shadowOf(fabu).getNextStartedActivity().getComponent().getClassName());

        fabu.iv_img.performClick();
        pick(fabu, picture("a.jpg"), picture("b.jpg"));
        // the video row offers the camera or the gallery
        fabu.videoAdapter.mOnItemClickListener.onItemClick(fabu.videoheader, 0);
        tap(popup(), R.id.tv_cammer);
        ShadowActivity.IntentForResult camera = shadowOf(fabu).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera screen returns its file in the "video" extra, and the stored path ends in
        // "_v.mp4".
        shadowOf(fabu).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("video", picture("v.mp4")));
        // a second video, from the gallery, is refused
        Robolectric.setupContentProvider(Gallery.class, "media");
        fabu.iv_video.performClick();
        tap(popup(), R.id.tv_video);
        ShadowActivity.IntentForResult gallery = shadowOf(fabu).getNextStartedActivityForResult();
        shadowOf(fabu).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/5")));
        // The form already has the camera video, so the gallery one is refused with the one-video
        // snackbar.
        assertEquals("最多上传1个视频！", snackbar(fabu));
        submit(fabu);

        NeedBean sale = server.store.builds.get(0);
        assertEquals("江景两房急售", sale.title);
        assertEquals(String.valueOf(river.villageId), sale.villageId);
        assertEquals("3", sale.room);
        assertEquals("南", sale.aspect);
        assertEquals("高层", sale.property);
        assertEquals("花园", sale.affiliated);
        // The "中介" choice made in submit is stored as identity 1.
        assertEquals(1, sale.identity);
        // buildtype 1 is the kind the browse screen finds with type 1 just below.
        assertEquals(1, ((Store.Listing) sale).buildtype);
        assertFalse(((Store.Listing) sale).recommend);
        assertEquals(2, sale.img.size());
        assertTrue(sale.video.videopath, sale.video.videopath.endsWith("_v.mp4"));

        // The sale must appear in the public list and in the first page of the member's own
        // listings, matched by buildId.
        final View browse = start(NewHouseActivity.class, new Intent().putExtra("title", "二手房").putExtra("type", 1))
                .findViewById(R.id.recycle_view);
        waitFor(() -> rows(browse).size() == 1 && rows(browse).get(0).buildId == sale.buildId);
        MyFaBuActivity mine = start(MyFaBuActivity.class, new Intent().putExtra("title", "我的发布"));
        final View myList = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle_view);
        waitFor(() -> rows(myList).size() == 1 && rows(myList).get(0).buildId == sale.buildId);
    }

    @Test
    public void publishABuyARentalAndAWantedThenFindThem() throws Exception {
        // Publishes three listings in a row. Each form() call builds a fresh form, and each kind
        // is saved to its own list in the store.
        FaBuFangActivity buy = form("买房");
        type(buy, R.id.et_title, "求购学区房");
        estate(buy, "人民广场附近");
        click(buy, R.id.ll_chan);
        row(popup().findViewById(R.id.recycle_view_chan), 1).performClick();
        click(buy, R.id.ll_shou);
        choose("100-200万");
        submit(buy);
        NeedBean wish = server.store.buys.get(0);
        assertEquals("人民广场附近", wish.villageId);
        assertEquals("100-200万", wish.moneys);
        assertEquals("多层", wish.property);

        FaBuFangActivity rent = form("出租");
        type(rent, R.id.et_title, "合租次卧");
        type(rent, R.id.et_addressd, "中山东一路2号");
        estate(rent, null);
        type(rent, R.id.et_mian, "20");
        type(rent, R.id.et_price_zu, "1800");
        // tv_he makes the rental shared. The wanted listing, where nothing is tapped, is stored
        // with the other renttype value.
        click(rent, R.id.tv_he);
        submit(rent);
        NeedBean room = server.store.rents.get(0);
        assertEquals("合租", room.renttype);
        assertEquals(String.valueOf(river.villageId), room.villageId);

        FaBuFangActivity wanted = form("求租");
        type(wanted, R.id.et_title, "求租一室");
        estate(wanted, "外滩附近");
        click(wanted, R.id.ll_hu);
        choose("一居室");
        click(wanted, R.id.ll_zujin);
        choose("1000-2000元");
        submit(wanted);
        NeedBean need = server.store.needs.get(0);
        assertEquals("一居室", need.type);
        assertEquals("整租", need.renttype);

        NewHouseActivity browse = start(NewHouseActivity.class, new Intent().putExtra("title", "求租").putExtra("type", 4));
        final RecyclerView list = (RecyclerView) browse.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("外滩附近", text(row(list, 0).findViewById(R.id.tv_xiaoqu)));
        assertEquals("整租", text(row(list, 0).findViewById(R.id.tv_leixing)));
        MyFaBuActivity mine = start(MyFaBuActivity.class, new Intent().putExtra("title", "我的发布"));
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(2);
        final View myRents = mine.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recycle_view);
        waitFor(() -> rows(myRents).size() == 1 && rows(myRents).get(0).rentId == room.rentId);
    }

    @Test
    public void aMissingFieldIsRefusedWithTheFormsMessage() throws Exception {
        FaBuFangActivity fabu = form("出租");
        // Fields are checked in order, title first and then area, each with its own toast. Only
        // after both does the missing picture stop the form, and no rental reaches the store.
        click(fabu, R.id.tv_sure);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(fabu, R.id.et_title, "整租一室");
        type(fabu, R.id.et_addressd, "中山东一路3号");
        estate(fabu, null);
        click(fabu, R.id.tv_sure);
        assertEquals("请输入建筑面积", ShadowToast.getTextOfLatestToast());
        type(fabu, R.id.et_mian, "40");
        type(fabu, R.id.et_price_zu, "2600");
        type(fabu, R.id.tv_username, "王先生");
        type(fabu, R.id.tv_tel, "13900000001");
        click(fabu, R.id.ll_shenfen);
        choose("个人");
        type(fabu, R.id.et_code, "1234");
        click(fabu, R.id.tv_sure);
        assertEquals("至少上传一张图片或视频", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.rents.isEmpty());
    }

    /** The gallery's videos (MediaStore), as the device would answer a picked one. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Answers every query with the same single row. Its id of 5 matches the URI the test
            // delivers.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
            cursor.addRow(new Object[]{5, "second", "/sdcard/DCIM/second.mp4", 3000, 1024});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
