/*
 * Shows one housing listing, chosen by the "type" and "houseId" intent extras, and drives every
 * action on it. initAllMembersView reads the extras, sets type-dependent labels through init and
 * registers an SMS event handler. onResume asks DetailsPresenter for the details on each resume,
 * and the result comes back through model, which stores it in detailsBean and fills the bound
 * views. Clicks go through message, which expects detailsBean to be set. The appointment popup,
 * the SMS callback and the countdown share the tel, name, time, tv_code and flag fields:
 * submitting sends the code for checking, and only a successful check posts presenter.bespoke with
 * the stored values.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.BangAdapter;
import com.ixvafen.baobao.adapter.PicAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.DetailsBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.presenter.DetailsPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.wheel.RiQiPicker;
import com.ixvafen.baobao.widget.TabButton;

import io.rong.imkit.RongIM;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * As the EntityView for DetailsBean this activity receives loaded details through model; the
 * presenter built in createPresenter is the one every presenter call in this class uses.
 */
public class DetailsActivity extends ToolBarActivity<DetailsPresenter> implements EntityView<DetailsBean> {

    ConvenientBanner cb_banner;

    RecyclerView recycle_view_bang;
    public int type;                //类型 1:楼盘 2:购房 3:租房 4:求租
    /**
     * Listing id from the intent, 0 when the extra is absent; it goes with type into every
     * presenter call made here.
     */
    public int houseId;
    RecyclerView recycle_view_pic;
    ImageView iv_video;
    ImageView iv_play;
    /**
     * Created only when the loaded details carry a non-empty helps list, so it stays null for
     * listings without one.
     */
    public BangAdapter bangAdapter;
    /**
     * Mirror of the server's collect flag: model sets it from data.collect, and each iv_collect
     * click flips it before the add or delete request goes out.
     */
    public boolean isCollect = false;
    /**
     * Replaced with a new adapter on each model call that has comments; stays null until the first
     * such call.
     */
    public PicAdapter picAdapter;
    ImageView iv_head;
    ImageView iv_comment_head;
    TextView tv_video;
    TextView tv_picture;
    TextView tv_pos;
    TextView tv_title;
    TextView tv_visit;
    TextView tv_leixing;
    TextView tv_mianji;
    TextView tv_chaoxiang;
    TextView tv_zhuangxiu;
    TextView tv_price;
    TextView tv_text_school;
    TextView tv_school;
    TextView tv_huxing;
    TextView tv_louceng;
    TextView tv_describe;
    TextView tv_postion;
    TextView tv_sex;
    TextView tv_shenfen;
    TextView tv_pingjia;
    TextView tv_renzheng;
    TextView tv_name;
    TextView tv_comment_name;
    TextView tv_time;
    TextView tv_content;
    TextView tv_huifu;
    TextView tv_renshu;
    TextView tv_text_price;
    TextView tv_text_mianji;
    LinearLayout ll_weizhidaohang;
    LinearLayout ll_fujinbangzhu;
    LinearLayout ll_bangzhu;
    LinearLayout ll_ping;
    LinearLayout ll_pingjia;
    ImageView iv_collect;
    TextView tv_yuyue;
    TextView tv_creat_time;
    TextView tv_name_xiaoqu;
    TextView tv_xiaoqu;
    TextView tv_loudong;
    TextView tv_name_loudong;
    LinearLayout ll_fushu;
    TextView tv_fushu;
    LinearLayout ll_peitao;
    TextView tv_peitao;
    LinearLayout ll_yaoqiu;
    TextView tv_yaoqiu;
    TextView tv_niandai;
    LinearLayout ll_zufang;
    TextView tv_zufang;
    LinearLayout ll_fangshi;
    TextView tv_fangshi;
    TextView tv_text_niandai;
    LinearLayout ll_niandai;
    LinearLayout ll_tese;
    public DetailsBean detailsBean;                 //公共bean

    ImageView iv_call;

    /**
     * Built on the first callPhone call and shown again, not rebuilt, on later calls.
     */
    private AlertDialog dialog;

    @Override
    public DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    /**
     * The extras must be read before init, because init branches on type to choose labels and
     * visibility.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Missing extras fall back to type 1 and houseId 0.
        type = getIntent().getIntExtra("type", 1);
        houseId = getIntent().getIntExtra("houseId", 0);
        init();

        // flag true enables the get-code action in the appointment popup; validphone sets it false
        // and the countdown sets it back when it ends.
        flag = true;
        // Registered with SMSSDK for the whole activity and removed in onDestroy. On success a
        // verified code triggers the booking request and a sent code shows a notice; on failure
        // the error is reported below.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure data is cast to a Throwable whose message is parsed as a JSON
                    // object. A message with status 1 and detail "x" shows "x"; status 0 or an
                    // empty detail shows nothing; a message that is not JSON, or data that is not
                    // a Throwable, lands in the catch and shows the fixed retry notice.
                    try {
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    /**
     * View.post runs the request on the UI thread. It reads tel, name and time, which the
     * appointment submit handler stores before sending the code, so those fields must be set
     * before validDate is called.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                presenter.bespoke(rootView, houseId, type, tel, name, time);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // unregisterAllEventHandler removes every SMSSDK handler, not only the one registered in
        // initAllMembersView.
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so after returning from any screen started here the details are
        // fetched again and model runs again with the new result.
        presenter.getDetails(rootView, houseId, type);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_details;
    }

    @Override
    protected String provideTitle() {
        return "房屋详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Single click dispatcher for all views the binder wires up. Every branch except tv_video,
     * tv_picture, ll_ruzhu, tv_yuyue, iv_jubao and iv_collect reads detailsBean, so those clicks
     * rely on model having run at least once.
     */
    protected void message(View view) {
        switch (view.getId()) {
            // Video mode: hides the banner, shows the cover and play button, and moves the
            // highlighted background from tv_picture to tv_video; the tv_picture case below does
            // the reverse.
            case R.id.tv_video:
                iv_video.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                cb_banner.setVisibility(View.GONE);
                tv_video.setBackground(getResources().getDrawable(R.drawable.radius_solid_color10));
                tv_picture.setBackground(getResources().getDrawable(R.drawable.radius_solid_gray10));
                break;
            case R.id.iv_head:
                // Opens the poster's profile, passing the poster's memberId as the "fid" extra.
                startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", detailsBean.user.memberId));
                break;
            case R.id.tv_picture:
                iv_video.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                cb_banner.setVisibility(View.VISIBLE);
                tv_video.setBackground(getResources().getDrawable(R.drawable.radius_solid_gray10));
                tv_picture.setBackground(getResources().getDrawable(R.drawable.radius_solid_color10));
                break;
            case R.id.ll_qiatan:
                // Compares the poster's memberId with the logged-in user's; if they are equal a
                // toast refuses the chat. Otherwise the talk is recorded through the presenter and
                // a RongIM private chat opens with the memberId as a string target id, e.g. 42
                // becomes "42", and the poster's user name as title.
                if (detailsBean.user.memberId == UserUtil.getUser().memberId) {
                    ToolsUtils.toast(getContext(), "不能跟自己聊天");
                } else {
                    presenter.talk(rootView, houseId, type);
                    RongIM.getInstance().startPrivateChat(getContext(), detailsBean.user.memberId + "", detailsBean.user.userName);
                }
                break;
            case R.id.ll_ruzhu:
                startActivity(AddBangActivity.class);
                break;
            case R.id.iv_share:

                // Chooses the share thumbnail in this order: the video cover when a video exists
                // and its path is non-empty, else the first listing image, else an empty string.
                // Types 2 and 4 pass villageId where types 1 and 3 pass village, and a type
                // outside 1 to 4 shares nothing.
                if (type == 1) {
                    if (detailsBean.build.video != null && !StringUtil.isEmpty(detailsBean.build.video.imagepath)) {
                        presenter.getShare(rootView, houseId, type, detailsBean.build.title, detailsBean.build.video.imagepath, detailsBean.build.village);
                    } else if (detailsBean.build.img != null && detailsBean.build.img.size() != 0) {
                        presenter.getShare(rootView, houseId, type, detailsBean.build.title, detailsBean.build.img.get(0).imagepath, detailsBean.build.village);
                    }else {
                        presenter.getShare(rootView, houseId, type, detailsBean.build.title, "", detailsBean.build.village);
                    }
                } else if (type == 2) {
                    if (detailsBean.buy.video != null && !StringUtil.isEmpty(detailsBean.buy.video.imagepath)) {
                        presenter.getShare(rootView, houseId, type, detailsBean.buy.title, detailsBean.buy.video.imagepath, detailsBean.buy.villageId);
                    } else if (detailsBean.buy.img != null && detailsBean.buy.img.size() != 0) {
                        presenter.getShare(rootView, houseId, type, detailsBean.buy.title, detailsBean.buy.img.get(0).imagepath, detailsBean.buy.villageId);
                    }else {
                        presenter.getShare(rootView, houseId, type, detailsBean.buy.title, "", detailsBean.buy.villageId);
                    }
                } else if (type == 3) {
                    if (detailsBean.rent.video != null && !StringUtil.isEmpty(detailsBean.rent.video.imagepath)) {
                        presenter.getShare(rootView, houseId, type, detailsBean.rent.title, detailsBean.rent.video.imagepath, detailsBean.rent.village);
                    } else if (detailsBean.rent.img != null && detailsBean.rent.img.size() != 0) {
                        presenter.getShare(rootView, houseId, type, detailsBean.rent.title, detailsBean.rent.img.get(0).imagepath, detailsBean.rent.village);
                    }else {
                        presenter.getShare(rootView, houseId, type, detailsBean.rent.title, "", detailsBean.rent.village);
                    }
                } else if (type == 4) {
                    if (detailsBean.need.video != null && !StringUtil.isEmpty(detailsBean.need.video.imagepath)) {
                        presenter.getShare(rootView, houseId, type, detailsBean.need.title, detailsBean.need.video.imagepath, detailsBean.need.villageId);
                    } else if (detailsBean.need.img != null && detailsBean.need.img.size() != 0) {
                        presenter.getShare(rootView, houseId, type, detailsBean.need.title, detailsBean.need.img.get(0).imagepath, detailsBean.need.villageId);
                    }else {
                        presenter.getShare(rootView, houseId, type, detailsBean.need.title, "", detailsBean.need.villageId);
                    }
                }

                break;
            case R.id.ll_bangzhu:
                // build is checked before rent, so a record with both uses the build coordinates;
                // with neither section present the toast is shown and no screen opens.
                if (detailsBean.build != null) {
                    startActivity(new Intent(getContext(), BangActivity.class)
                            .putExtra("lat", detailsBean.build.lat)
                            .putExtra("lng", detailsBean.build.lng));
                } else if (detailsBean.rent != null) {
                    startActivity(new Intent(getContext(), BangActivity.class)
                            .putExtra("lat", detailsBean.rent.lat)
                            .putExtra("lng", detailsBean.rent.lng));
                } else {
                    ToolsUtils.toast(getContext(), "附近没有帮主");
                }
                break;
            case R.id.tv_yuyue:
                showYuYuePopwindow(houseId, type);
                break;
            case R.id.ll_pingjia:
                // The first non-null section decides the type and id passed to MoreActivity; this
                // chain tests sections for null and does not look at the type field.
                if (detailsBean.build != null) {
                    startActivity(new Intent(getContext(), MoreActivity.class).putExtra("type", 1).putExtra("id", detailsBean.build.buildId));
                } else if (detailsBean.buy != null) {
                    startActivity(new Intent(getContext(), MoreActivity.class).putExtra("type", 2).putExtra("id", detailsBean.buy.buyId));
                } else if (detailsBean.rent != null) {
                    startActivity(new Intent(getContext(), MoreActivity.class).putExtra("type", 3).putExtra("id", detailsBean.rent.rentId));
                } else if (detailsBean.need != null) {
                    startActivity(new Intent(getContext(), MoreActivity.class).putExtra("type", 4).putExtra("id", detailsBean.need.needId));
                }
                break;
            case R.id.iv_jubao:
                showJuBaoPopwindow(houseId, type);
                break;
            case R.id.iv_collect:
                // The icon changes and the request is sent right away, without waiting for the
                // presenter's result; the next model call resets both icon and flag from the
                // server's collect value.
                isCollect = !isCollect;
                if (isCollect) {
                    iv_collect.setImageResource(R.mipmap.yishoucang1);
                    presenter.addcollect(rootView, houseId, type);
                } else {
                    iv_collect.setImageResource(R.mipmap.shoucang);
                    presenter.delcollects(rootView, houseId, type);
                }
                break;
            case R.id.tv_send:
                // Same section order as ll_pingjia: the first non-null section supplies the type
                // and id for ToCommentActivity.
                if (detailsBean.build != null) {
                    startActivity(new Intent(getContext(), ToCommentActivity.class).putExtra("type", 1).putExtra("id", detailsBean.build.buildId));
                } else if (detailsBean.buy != null) {
                    startActivity(new Intent(getContext(), ToCommentActivity.class).putExtra("type", 2).putExtra("id", detailsBean.buy.buyId));
                } else if (detailsBean.rent != null) {
                    startActivity(new Intent(getContext(), ToCommentActivity.class).putExtra("type", 3).putExtra("id", detailsBean.rent.rentId));
                } else if (detailsBean.need != null) {
                    startActivity(new Intent(getContext(), ToCommentActivity.class).putExtra("type", 4).putExtra("id", detailsBean.need.needId));
                }
                break;
            case R.id.iv_play:
                // Reads the video of the section matching type; model only makes iv_play visible
                // when that section has a video, so the button can only be tapped in that case.
                if (type == 1) {
                    startActivity(new Intent(getContext(), PlayVideoActivity.class).putExtra("imagePath", detailsBean.build.video.imagepath).putExtra("videoUrl", detailsBean.build.video.videopath));
                } else if (type == 2) {
                    startActivity(new Intent(getContext(), PlayVideoActivity.class).putExtra("imagePath", detailsBean.buy.video.imagepath).putExtra("videoUrl", detailsBean.buy.video.videopath));
                } else if (type == 3) {
                    startActivity(new Intent(getContext(), PlayVideoActivity.class).putExtra("imagePath", detailsBean.rent.video.imagepath).putExtra("videoUrl", detailsBean.rent.video.videopath));
                } else if (type == 4) {
                    startActivity(new Intent(getContext(), PlayVideoActivity.class).putExtra("imagePath", detailsBean.need.video.imagepath).putExtra("videoUrl", detailsBean.need.video.videopath));
                }
                break;
            case R.id.tv_daohang:
                // Only types 1 and 3 open navigation; other types ignore the click. Longitude is
                // passed before latitude to match showPopwindow's (address, jing, wei) order.
                if (type == 1) {
                    showPopwindow(detailsBean.build.addressed, detailsBean.build.lng + "", detailsBean.build.lat + "");
                } else if (type == 3) {
                    showPopwindow(detailsBean.rent.addressed, detailsBean.rent.lng + "", detailsBean.rent.lat + "");
                }
                break;
            case R.id.tv_postion:
                if (type == 1) {
                    showPopwindow(detailsBean.build.addressed, detailsBean.build.lng + "", detailsBean.build.lat + "");
                } else if (type == 3) {
                    showPopwindow(detailsBean.rent.addressed, detailsBean.rent.lng + "", detailsBean.rent.lat + "");
                }
                break;
            case R.id.iv_call:
                // The CALL_PHONE permission is requested on every tap, with an explanation and
                // retry(true). The phone number is checked only after the permission is granted,
                // and a denial does nothing.
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CALL_PHONE)
                        .explain("需要获取拨打电话权限").retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                if (StringUtil.isEmpty(detailsBean.user.tels)) {
                                    ToolsUtils.toast(getContext(), "对方未预留手机号码");
                                } else {
                                    callPhone(detailsBean.user.tels); // 拨号
                                }
                            }

                            @Override
                            public void onDenied(String permission, boolean isNotAskAnyMore) {

                            }
                        }).build().request();

                break;
        }
    }


    /**
     * Report reason chosen in the report popup; only the submit handler there sets it, and its
     * value is what presenter.report receives.
     */
    public String str = "";


    /**
     * Fills the screen from one details result. It stores the result, rebuilds piclist, sets the
     * collect state, then fills the shared user, comment and helpers sections before the block for
     * the current type, and finally wires the banner clicks. It reads data.user without a null
     * check, and the type branch reads the section that matches type.
     */
    @Override
    public void model(final DetailsBean data) {
        this.detailsBean = data;
        this.piclist = new ArrayList<PictureBean>();
        // collect 0 means not collected; any other value counts as collected.
        if (data.collect == 0) {
            isCollect = false;
            iv_collect.setImageResource(R.mipmap.shoucang);
        } else {
            isCollect = true;
            iv_collect.setImageResource(R.mipmap.yishoucang1);
        }

        TextUtil.getImagePath(getContext(), data.user.img, iv_head, 1);
        TextUtil.setText(tv_name, data.user.userName);
        // checked 1 shows the verified text; every other value shows the unverified one.
        if(data.user.checked == 1){
            TextUtil.setText(tv_renzheng, "身份认证：已认证");
        }else {
            TextUtil.setText(tv_renzheng, "身份认证：未认证");
        }

        TextUtil.setText(tv_name, data.user.userName);
        // The bespoke count is wrapped in full-width brackets, e.g. 7 becomes "（7人已洽谈）".
        TextUtil.setText(tv_renshu, "（" + data.bespoke + "人已洽谈）");
        // The comment block is hidden when there is no comment object or its count is 0; otherwise
        // only the latest comment's fields are filled, with the count shown in tv_pingjia.
        if (data.comment == null || data.comment.count == 0) {
            ll_ping.setVisibility(View.GONE);
            ll_pingjia.setVisibility(View.GONE);
        } else {
            ll_ping.setVisibility(View.VISIBLE);
            ll_pingjia.setVisibility(View.VISIBLE);

            TextUtil.getImagePath(getContext(), data.comment.img, iv_comment_head, 1);

            // Set here rather than in the binder because the listener needs the commenter's
            // memberId from this result.
            iv_comment_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", data.comment.memberId));
                }
            });

            TextUtil.setText(tv_comment_name, data.comment.userName);
            TextUtil.setText(tv_time, data.comment.addtime);
            TextUtil.setText(tv_content, data.comment.content);
            TextUtil.setText(tv_pingjia, data.comment.count + "人评价");

            // Horizontal list of the comment's images. Tapping one opens PicsActivity at that
            // position, with all comment images serialized to JSON by Gson.
            LinearLayoutManager ms = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycle_view_pic.setLayoutManager(ms);
            picAdapter = new PicAdapter(getContext());
            recycle_view_pic.setAdapter(picAdapter);
            picAdapter.addDatas(data.comment.imgs, 1);
            picAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    startActivity(new Intent(getContext(), PicsActivity.class).putExtra("pos", pos).putExtra("pics", new Gson().toJson(data.comment.imgs)));
                }
            });
            // The owner-reply line is shown only when son is non-empty.
            if (StringUtil.isEmpty(data.comment.son)) {
                tv_huifu.setVisibility(View.GONE);
                TextUtil.setText(tv_huifu, "业主回复：" + data.comment.son);
            } else {
                tv_huifu.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_huifu, "业主回复：" + data.comment.son);
            }

        }

        // The helpers list is wired up only when helps has at least one entry; its item click
        // listener does nothing.
        if(data.helps != null && data.helps.size() > 0){
            LinearLayoutManager mss = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycle_view_bang.setLayoutManager(mss);
            bangAdapter = new BangAdapter(getContext());
            recycle_view_bang.setAdapter(bangAdapter);
            bangAdapter.setShowFooter(false);
            bangAdapter.addDatas(data.helps, 1);
            bangAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                }
            });
        }

        // list holds paths processed by TextUtil.getImagePaths for the banner, while piclist keeps
        // the raw imagepath values for PicsActivity; both are filled in the same loop, so banner
        // position N matches piclist entry N.
        List<String> list = new ArrayList<String>();
        if (type == 1) {
            ll_weizhidaohang.setVisibility(View.VISIBLE);
            tv_yuyue.setVisibility(View.VISIBLE);
            ll_tese.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_text_niandai, "交易特色：");
            TextUtil.setText(tv_sex, data.build.name);
            // identity 0, 1 and 2 each map to a label, and any other value shows the same label as
            // 0.
            if (data.build.identity == 0) {
                TextUtil.setText(tv_shenfen, "个人");
            } else if (data.build.identity == 1) {
                TextUtil.setText(tv_shenfen, "中介");
            } else if (data.build.identity == 2) {
                TextUtil.setText(tv_shenfen, "置业顾问");
            } else {
                TextUtil.setText(tv_shenfen, "个人");
            }
            if (data.build.img != null && data.build.img.size() > 0) {
                for (int i = 0; i < data.build.img.size(); i++) {
                    list.add(TextUtil.getImagePaths(data.build.img.get(i).imagepath));
                    PictureBean bean = new PictureBean();
                    bean.imagepath = data.build.img.get(i).imagepath;
                    piclist.add(bean);
                }
                // The counter starts at "1/N", e.g. 5 images give "1/5", and tv_pos is passed to
                // initBannerSetting together with the list. With no images the banner is not set
                // up and the counter keeps its previous text.
                TextUtil.setText(tv_pos, "1" + "/" + data.build.img.size());
                ToolsUtils.initBannerSetting(cb_banner, list, tv_pos);
            }
            if (data.build.video != null){
                TextUtil.getImagePath(getContext(),data.build.video.imagepath,iv_video,2);
            }

            // A video takes priority: the banner is hidden and tv_pos becomes INVISIBLE, which
            // keeps its layout space. Without a video the tab, cover and play button are GONE, and
            // the banner's visibility is not changed here.
            if (data.build.video != null) {
                tv_video.setVisibility(View.VISIBLE);
                cb_banner.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.INVISIBLE);
            } else {
                tv_video.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                tv_pos.setVisibility(View.VISIBLE);
            }
            TextUtil.setText(tv_name_xiaoqu, "小区：");
            TextUtil.setText(tv_xiaoqu, data.build.village);
            TextUtil.setText(tv_niandai, data.build.year);
            TextUtil.setText(tv_loudong, data.build.feature);
            TextUtil.setText(tv_fushu, data.build.affiliated);
            TextUtil.setText(tv_visit, data.build.dianji + "次");
            // The age is derived from addtime by TimeUtil.timeAgo and shown after the published-at
            // prefix.
            TextUtil.setText(tv_creat_time, "发布于：" + TimeUtil.timeAgo(data.build.addtime));
            TextUtil.setText(tv_title, data.build.title);
            TextUtil.setText(tv_leixing, data.build.property);
            // Units are appended here, e.g. area 89 shows "89m²" and moneys 120 shows "120万".
            TextUtil.setText(tv_mianji, data.build.area + "m²");
            TextUtil.setText(tv_chaoxiang, data.build.aspect);
            TextUtil.setText(tv_zhuangxiu, data.build.fixture);
            TextUtil.setText(tv_price, data.build.moneys + "万");
            TextUtil.setText(tv_school, data.build.school);
            // Built from separate counts, e.g. room 3, hall 2 and bath 1 give "3室2厅1卫", and storey
            // 5 of allstorey 18 gives "第5层  共18层".
            TextUtil.setText(tv_huxing, data.build.room + "室" + data.build.hall + "厅" + data.build.bath + "卫");
            TextUtil.setText(tv_louceng, "第" + data.build.storey + "层" + "  共" + data.build.allstorey + "层");
            TextUtil.setText(tv_describe, data.build.intro);
            TextUtil.setText(tv_postion, "地址：" + data.build.addressed);

            // send equal to 1 shows the call button; every other value hides it.
            if (data.build.send == 1) {
                iv_call.setVisibility(View.VISIBLE);
            } else {
                iv_call.setVisibility(View.GONE);
            }

            ll_fujinbangzhu.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            // Type 2 hides the navigation, appointment and helpers rows and relabels the village
            // and feature rows. Area, price, layout and floor are shown as raw strings without
            // units.
            TextUtil.setText(tv_sex, data.buy.name);
            ll_weizhidaohang.setVisibility(View.GONE);
            tv_yuyue.setVisibility(View.GONE);
            ll_fujinbangzhu.setVisibility(View.GONE);
            if (data.buy.identity == 0) {
                TextUtil.setText(tv_shenfen, "个人");
            } else if (data.buy.identity == 1) {
                TextUtil.setText(tv_shenfen, "中介");
            } else if (data.buy.identity == 2) {
                TextUtil.setText(tv_shenfen, "置业顾问");
            } else {
                TextUtil.setText(tv_shenfen, "个人");
            }
            TextUtil.setText(tv_text_niandai, "年代：");

            if (data.buy.img != null && data.buy.img.size() > 0) {
                for (int i = 0; i < data.buy.img.size(); i++) {
                    list.add(TextUtil.getImagePaths(data.buy.img.get(i).imagepath));
                    PictureBean bean = new PictureBean();
                    bean.imagepath = data.buy.img.get(i).imagepath;
                    piclist.add(bean);
                }
                TextUtil.setText(tv_pos, "1" + "/" + data.buy.img.size());
                ToolsUtils.initBannerSetting(cb_banner, list, tv_pos);
            }
            if (data.buy.video != null){
                TextUtil.getImagePath(getContext(),data.buy.video.imagepath,iv_video,2);
            }

            if (data.buy.video != null) {
                tv_video.setVisibility(View.VISIBLE);
                cb_banner.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.INVISIBLE);
            } else {
                tv_video.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                tv_pos.setVisibility(View.VISIBLE);
            }
            TextUtil.setText(tv_name_xiaoqu, "意向小区：");
            TextUtil.setText(tv_xiaoqu, data.buy.villageId);
            TextUtil.setText(tv_niandai, data.buy.year);
            TextUtil.setText(tv_name_loudong, "特色：");
            TextUtil.setText(tv_loudong, data.buy.feature);
            TextUtil.setText(tv_fushu, data.buy.affiliated);
            if (data.buy.send == 1) {
                iv_call.setVisibility(View.VISIBLE);
            } else {
                iv_call.setVisibility(View.GONE);
            }

            TextUtil.setText(tv_visit, data.buy.dianji + "次");
            TextUtil.setText(tv_creat_time, "发布于：" + TimeUtil.timeAgo(data.buy.addtime));
            TextUtil.setText(tv_title, data.buy.title);
            TextUtil.setText(tv_leixing, data.buy.property);
            TextUtil.setText(tv_mianji, data.buy.area);
            TextUtil.setText(tv_chaoxiang, data.buy.aspect);
            TextUtil.setText(tv_zhuangxiu, data.buy.fixture);
            TextUtil.setText(tv_price, data.buy.moneys);
            TextUtil.setText(tv_school, data.buy.school);
            TextUtil.setText(tv_huxing, data.buy.type);
            TextUtil.setText(tv_louceng, data.buy.storey);
            TextUtil.setText(tv_describe, data.buy.intro);
            TextUtil.setText(tv_postion, "地址：" + data.buy.addressed);
        } else if (type == 3) {
            // Type 3 shows the rental rows (rent type, pay method, requirements, facilities) that
            // the other types leave as they are; the price gets a monthly suffix, e.g. 3500
            // becomes "3500元/月".
            TextUtil.setText(tv_sex, data.rent.name);
            ll_weizhidaohang.setVisibility(View.VISIBLE);
            tv_yuyue.setVisibility(View.VISIBLE);
            ll_fujinbangzhu.setVisibility(View.VISIBLE);

            ll_zufang.setVisibility(View.VISIBLE);
            ll_fangshi.setVisibility(View.VISIBLE);
            ll_yaoqiu.setVisibility(View.VISIBLE);
            ll_peitao.setVisibility(View.VISIBLE);
            ll_tese.setVisibility(View.VISIBLE);
            if (data.rent.identity == 0) {
                TextUtil.setText(tv_shenfen, "个人");
            } else if (data.rent.identity == 1) {
                TextUtil.setText(tv_shenfen, "中介");
            } else if (data.rent.identity == 2) {
                TextUtil.setText(tv_shenfen, "置业顾问");
            } else {
                TextUtil.setText(tv_shenfen, "个人");
            }
            TextUtil.setText(tv_text_niandai, "年代：");

            if (data.rent.img != null && data.rent.img.size() > 0) {
                for (int i = 0; i < data.rent.img.size(); i++) {
                    list.add(TextUtil.getImagePaths(data.rent.img.get(i).imagepath));
                    PictureBean bean = new PictureBean();
                    bean.imagepath = data.rent.img.get(i).imagepath;
                    piclist.add(bean);
                }
                TextUtil.setText(tv_pos, "1" + "/" + data.rent.img.size());
                ToolsUtils.initBannerSetting(cb_banner, list, tv_pos);
            }
            if (data.rent.video != null){
                TextUtil.getImagePath(getContext(),data.rent.video.imagepath,iv_video,2);
            }

            if (data.rent.video != null) {
                tv_video.setVisibility(View.VISIBLE);
                cb_banner.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.INVISIBLE);
            } else {
                tv_video.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                tv_pos.setVisibility(View.VISIBLE);
            }

            TextUtil.setText(tv_text_price, "租金：");
            TextUtil.setText(tv_xiaoqu, data.rent.village);
            TextUtil.setText(tv_niandai, data.rent.year);
            TextUtil.setText(tv_loudong, data.rent.feature);
            TextUtil.setText(tv_fushu, data.rent.affiliated);
            TextUtil.setText(tv_zufang, data.rent.renttype);
            TextUtil.setText(tv_fangshi, data.rent.paytype);
            TextUtil.setText(tv_yaoqiu, data.rent.intros);
            TextUtil.setText(tv_peitao, data.rent.mating);

            if (data.rent.send == 1) {
                iv_call.setVisibility(View.VISIBLE);
            } else {
                iv_call.setVisibility(View.GONE);
            }


            TextUtil.setText(tv_creat_time, "发布于：" + TimeUtil.timeAgo(data.rent.addtime));
            TextUtil.setText(tv_visit, data.rent.dianji + "次");
            TextUtil.setText(tv_title, data.rent.title);
            TextUtil.setText(tv_leixing, data.rent.property);
            TextUtil.setText(tv_mianji, data.rent.area + "m²");
            TextUtil.setText(tv_chaoxiang, data.rent.aspect);
            TextUtil.setText(tv_zhuangxiu, data.rent.fixture);
            TextUtil.setText(tv_price, data.rent.moneys + "元/月");
            TextUtil.setText(tv_school, data.rent.school);
            TextUtil.setText(tv_huxing, data.rent.room + "室" + data.rent.hall + "厅" + data.rent.bath + "卫");
            TextUtil.setText(tv_louceng, "第" + data.rent.storey + "层" + "  共" + data.rent.allstorey + "层");
            TextUtil.setText(tv_describe, data.rent.intro);
            TextUtil.setText(tv_postion, "地址：" + data.rent.addressed);

        } else if (type == 4) {
            // Type 4 hides navigation, appointment, helpers and the year row, shows the facilities
            // row, and, like type 2, shows area, price, layout and floor as raw strings.
            TextUtil.setText(tv_sex, data.need.name);
            ll_weizhidaohang.setVisibility(View.GONE);
            tv_yuyue.setVisibility(View.GONE);
            ll_fujinbangzhu.setVisibility(View.GONE);
            ll_niandai.setVisibility(View.GONE);
            ll_peitao.setVisibility(View.VISIBLE);
            if (data.need.identity == 0) {
                TextUtil.setText(tv_shenfen, "个人");
            } else if (data.need.identity == 1) {
                TextUtil.setText(tv_shenfen, "中介");
            } else if (data.need.identity == 2) {
                TextUtil.setText(tv_shenfen, "置业顾问");
            } else {
                TextUtil.setText(tv_shenfen, "个人");
            }
            if (data.need.img != null && data.need.img.size() > 0) {
                for (int i = 0; i < data.need.img.size(); i++) {
                    list.add(TextUtil.getImagePaths(data.need.img.get(i).imagepath));
                    PictureBean bean = new PictureBean();
                    bean.imagepath = data.need.img.get(i).imagepath;
                    piclist.add(bean);
                }
                TextUtil.setText(tv_pos, "1" + "/" + data.need.img.size());
                ToolsUtils.initBannerSetting(cb_banner, list, tv_pos);
            }
            if (data.need.video != null){
                TextUtil.getImagePath(getContext(),data.need.video.imagepath,iv_video,2);
            }

            if (data.need.video != null) {
                tv_video.setVisibility(View.VISIBLE);
                cb_banner.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.INVISIBLE);
            } else {
                tv_video.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                tv_pos.setVisibility(View.VISIBLE);
            }
            TextUtil.setText(tv_text_price, "租金：");
            TextUtil.setText(tv_name_xiaoqu, "意向小区：");
            TextUtil.setText(tv_xiaoqu, data.need.villageId);
            TextUtil.setText(tv_niandai, data.need.year);
            TextUtil.setText(tv_name_loudong, "特色：");
            TextUtil.setText(tv_loudong, data.need.feature);
            TextUtil.setText(tv_fushu, data.need.affiliated);
            TextUtil.setText(tv_peitao, data.need.mating);

            if (data.need.send == 1) {
                iv_call.setVisibility(View.VISIBLE);
            } else {
                iv_call.setVisibility(View.GONE);
            }

            TextUtil.setText(tv_creat_time, "发布于：" + TimeUtil.timeAgo(data.need.addtime));
            TextUtil.setText(tv_visit, data.need.dianji + "次");
            TextUtil.setText(tv_title, data.need.title);
            TextUtil.setText(tv_leixing, data.need.property);
            TextUtil.setText(tv_mianji, data.need.area);
            TextUtil.setText(tv_chaoxiang, data.need.aspect);
            TextUtil.setText(tv_zhuangxiu, data.need.fixture);
            TextUtil.setText(tv_price, data.need.moneys);
            TextUtil.setText(tv_school, data.need.school);
            TextUtil.setText(tv_huxing, data.need.type);
            TextUtil.setText(tv_louceng, data.need.storey);
            TextUtil.setText(tv_describe, data.need.intro);
            TextUtil.setText(tv_postion, "地址：" + data.need.addressed);
        }
        // Set on every model call. It serializes the piclist field at click time, so taps always
        // open the images of the latest result.
        cb_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(getContext(), PicsActivity.class).putExtra("pos", position).putExtra("pics", new Gson().toJson(piclist)));
            }
        });

    }

    /**
     * Raw image paths of the current listing; model replaces it with a new list on every call.
     */
    public ArrayList<PictureBean> piclist;


    /**
     * Sets the labels that depend only on type before any data arrives: price label, area label
     * and the navigation and helpers rows. A type outside 1 to 4 leaves them unchanged.
     */
    public void init() {
        if (type == 1) {
            ll_fujinbangzhu.setVisibility(View.VISIBLE);
            ll_weizhidaohang.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_text_price, "售价：");
            TextUtil.setText(tv_text_mianji, "建筑面积：");
        } else if (type == 2) {
            ll_fujinbangzhu.setVisibility(View.GONE);
            ll_weizhidaohang.setVisibility(View.GONE);
            TextUtil.setText(tv_text_price, "售价：");
            TextUtil.setText(tv_text_mianji, "建筑面积：");
        } else if (type == 3) {
            ll_fujinbangzhu.setVisibility(View.VISIBLE);
            ll_weizhidaohang.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_text_price, "租金：");
            TextUtil.setText(tv_text_mianji, "房屋面积：");
        } else if (type == 4) {
            ll_fujinbangzhu.setVisibility(View.GONE);
            ll_weizhidaohang.setVisibility(View.GONE);
            TextUtil.setText(tv_text_price, "租金：");
            TextUtil.setText(tv_text_mianji, "求租面积：");
        }
    }

    private Calendar calendar = Calendar.getInstance();

    /**
     * 举报
     *
     * @param houseId 房屋id
     * @param type    类型
     */
    private void showJuBaoPopwindow(final int houseId, final int type) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the window created below is MATCH_PARENT on both axes, so the
        // popup covers the whole screen.
        View view = inflater.inflate(R.layout.ui_pop_jubao, null);

        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A focusable popup takes key and touch input, so the back key reaches the popup rather
        // than the activity while it is open.
        window.setFocusable(true);

        // 设置popWindow弹出窗体的背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));

        window.setAnimationStyle(R.style.Animation_Popup);

        // 设置popWindow的显示位置
        window.showAtLocation(findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);

        // Six reason buttons; on submit they are tested in order tb_1 to tb_6, and the first
        // checked one decides the reason.
        final TabButton tb_1 = (TabButton) view.findViewById(R.id.tb_1);
        final TabButton tb_2 = (TabButton) view.findViewById(R.id.tb_2);
        final TabButton tb_3 = (TabButton) view.findViewById(R.id.tb_3);
        final TabButton tb_4 = (TabButton) view.findViewById(R.id.tb_4);
        final TabButton tb_5 = (TabButton) view.findViewById(R.id.tb_5);
        final TabButton tb_6 = (TabButton) view.findViewById(R.id.tb_6);
        // 取消
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // 提交
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With tb_2 and tb_4 both checked the reason is "已下架", because tb_2 is tested
                // first. str is assigned only when some button is checked, and the empty check
                // below reads whatever str then holds.
                if (tb_1.isChecked()) {
                    str = "内容不真实";
                } else if (tb_2.isChecked()) {
                    str = "已下架";
                } else if (tb_3.isChecked()) {
                    str = "没信用";
                } else if (tb_4.isChecked()) {
                    str = "诱导分享";
                } else if (tb_5.isChecked()) {
                    str = "恶意营销";
                } else if (tb_6.isChecked()) {
                    str = "其他侵权类（冒名、诽谤、抄袭等）";
                }
                if (StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(getContext(), "请选择举报内容");
                } else {
                    // The report is sent and the popup closed; when the reason is empty the toast
                    // is shown and the popup stays open.
                    presenter.report(rootView, houseId, type, str);
                    window.dismiss();
                }
            }
        });

        // ll_setting fills the popup, so a tap outside the content closes it without reporting.
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Set each time the appointment popup opens, so MyCount always updates the code button of the
     * popup opened last.
     */
    public EditText et_code;
    public TextView tv_code;
    /**
     * tel, name and time are copied from the popup on submit and read later by
     * updateUIPostAsyncTask, after the SMS check succeeds.
     */
    public String tel;
    public String name;
    public String time;

    /**
     * 预约
     *
     * @param houseId 房屋id
     * @param type    类型
     */
    private void showYuYuePopwindow(int houseId, final int type) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Same full-screen, focusable popup setup as the report popup, with the appointment
        // layout.
        View view = inflater.inflate(R.layout.ui_pop_yuyue, null);

        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        window.setFocusable(true);

        // 设置popWindow弹出窗体的背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));

        window.setAnimationStyle(R.style.Animation_Popup);

        // 设置popWindow的显示位置
        window.showAtLocation(findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);

        final EditText et_tel = (EditText) view.findViewById(R.id.et_tel);
        LinearLayout ll_yuyue = (LinearLayout) view.findViewById(R.id.ll_yuyue);
        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        // Stored in fields rather than locals so the countdown can update tv_code; opening the
        // popup again replaces them.
        et_code = (EditText) view.findViewById(R.id.et_code);
        tv_code = (TextView) view.findViewById(R.id.tv_code);

        // This local shadows the activity's bound tv_time field and refers to the popup's time
        // label.
        final TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RiQiPicker timePicker = new RiQiPicker(DetailsActivity.this);
                timePicker.setOnDatePickListener(new RiQiPicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The three picked values are joined into the label text, and that text is
                        // what submit reads as time and passes unchanged to bespoke.
                        TextUtil.setText(tv_time, year + " " + month + "时" + day + "分");
                    }
                });
                timePicker.show();
            }
        });

        // While a countdown runs flag is false and taps are ignored. The local tel here shadows
        // the field and leaves it unchanged.
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = et_tel.getText().toString();
                if (flag) {
                    validphone(tel);
                }
            }
        });

        // 提交
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        // Checks run in order: phone empty, phone format, code, name, time; the first failure
        // shows a toast and keeps the popup open. When all pass the popup closes right after
        // validDate, before the SMS result arrives; the booking itself happens only in the success
        // callback.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tel = et_tel.getText().toString();
                name = et_name.getText().toString();
                time = tv_time.getText().toString();
                String code = et_code.getText().toString();
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入手机号");
                } else if (!TextUtil.isMobile(tel)){
                    ToolsUtils.toast(getContext(), "手机号格式不正确");
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.toast(getContext(), "请输验证码");
                } else if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入姓名");
                } else if (StringUtil.isEmpty(time)) {
                    ToolsUtils.toast(getContext(), "请选择预约时间");
                } else {
                    validDate(tel, code);
                    window.dismiss();
                }
            }
        });

        ll_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Starts false and becomes true in initAllMembersView; it gates the get-code action together
     * with MyCount.
     */
    private boolean flag = false;

    //发送验证码倒计时
    class MyCount extends CountDownTimer {
        /**
         * millisInFuture is the total run time and countDownInterval the time between onTick
         * calls, both in milliseconds.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the get-code action and restores the button label when the countdown
            // ends.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // tv_code is null until the appointment popup has been opened. Integer division drops
            // the remainder, e.g. 59999 ms left shows "59s".
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * After the empty and format checks the code request goes to SMSSDK. The button is then locked
     * and a 60000 ms countdown ticking every 1000 ms starts, without waiting for SMSSDK's reply.
     */
    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            ToolsUtils.toast(getContext(), "手机格式无效");
        } else {
            // The first argument is the fixed country code and the second the number typed by the
            // user; the outcome arrives in the handler registered in initAllMembersView.
            SMSSDK.getVerificationCode("86", tel);                  //获取验证码
            flag = false;
            MyCount mc = new MyCount(60000, 1000);
            mc.start();
        }
    }

    /**
     * Repeats the phone checks and adds the code check. submitVerificationCode returns no result
     * here; success or failure reaches the registered SMS handler.
     */
    public void validDate(String tel, String code) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            ToolsUtils.toast(getContext(), "手机格式无效");
        } else if (StringUtil.isEmpty(code)) {
            ToolsUtils.toast(getContext(), "请输入验证码");
        } else {
            SMSSDK.submitVerificationCode("86", tel, code);
        }
    }


    /**
     * Holds the last map intent built by the navigation buttons.
     */
    public Intent intent;

    /**
     * 地图导航
     *
     * @param address 地址
     * @param jing    经度
     * @param wei     纬度
     */
    private void showPopwindow(final String address, final String jing, final String wei) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Map chooser popup with the same full-screen setup as the other popups; the address text
        // is shown at its top.
        View view = inflater.inflate(R.layout.ui_pop_map, null);

        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setFocusable(true);

        // 设置popWindow弹出窗体的背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));

        window.setAnimationStyle(R.style.Animation_Popup);

        // 设置popWindow的显示位置
        window.showAtLocation(findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);

        LinearLayout ll_map = (LinearLayout) view.findViewById(R.id.ll_map);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
        Button btn_baidu = (Button) view.findViewById(R.id.btn_baidu);
        Button btn_gaode = (Button) view.findViewById(R.id.btn_gaode);
        Button btn_guge = (Button) view.findViewById(R.id.btn_guge);
        Button btn_tengxu = (Button) view.findViewById(R.id.btn_tengxu);
        Button btn_cannel = (Button) view.findViewById(R.id.btn_cannel);
        TextUtil.setText(tv_address, address);

        // When none of the four map packages is installed only a snackbar is shown; the popup
        // stays open with no map button made visible.
        if (!ToolsUtils.isAvilible(getContext(), "com.baidu.BaiduMap")
                && !ToolsUtils.isAvilible(getContext(), "com.autonavi.minimap")
                && !ToolsUtils.isAvilible(getContext(), "com.google.android.apps.maps")
                && !ToolsUtils.isAvilible(getContext(), "com.tencent.map")) {       // 传入指定应用包名
            snb("There is no map software in your phone");
        }

        // Each installed map app makes its own button visible; the first three also reveal their
        // tv1 to tv3 labels, while the Tencent button has no label.
        if (ToolsUtils.isAvilible(getContext(), "com.baidu.BaiduMap")) {       // 传入指定应用包名
            btn_baidu.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.isAvilible(getContext(), "com.autonavi.minimap")) {
            btn_gaode.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
        }

        if (ToolsUtils.isAvilible(getContext(), "com.google.android.apps.maps")) {
            btn_guge.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        }

        if (ToolsUtils.isAvilible(getContext(), "com.tencent.map")) {
            btn_tengxu.setVisibility(View.VISIBLE);

        }

        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        btn_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds an intent URI for the Baidu map app with latitude before longitude,
                    // e.g. wei "30.5" and jing "114.3" give "latlng:30.5,114.3". The address is
                    // URI-encoded. A URISyntaxException is only logged, and the popup closes
                    // either way.
                    intent = Intent.getIntent("intent://map/direction?destination=latlng:" + wei + "," + jing + "|name:我的目的地&destination=" + Uri.encode(address) + "&mode=driving&&src=房宝宝#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                window.dismiss();
            }
        });
        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The Amap route URI takes latitude as dlat and longitude as dlon, with the
                    // encoded address as the destination name; a parse failure is printed and the
                    // popup still closes.
                    intent = Intent.getIntent("androidamap://route?sourceApplication=房宝宝&sname=我的位置&dlat=" + wei + "&dlon=" + jing + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0");
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        btn_guge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation query is "lat,lng", and the intent is pinned to the Google Maps
                // package.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Pinning the package sends the intent to Google Maps and not to any other app
                // that handles the same scheme.
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                window.dismiss();
            }
        });
        btn_tengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The Tencent route URI gives the destination as "tocoord=lat,lng" next to the
                    // encoded address; a parse failure is printed and the popup still closes.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through the base class's finishActivity; the method returns false
        // for every key, reporting each key event as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return false;
    }

    public void callPhone(final String phone) {
        // The dialog is created on the first call and only shown again on later calls.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("是否拨打话？")
                    .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // ACTION_CALL dials right away without another confirmation,
                                    // so it needs the CALL_PHONE permission, which the iv_call
                                    // path requests before reaching callPhone. The button labeled
                                    // to confirm is the negative one, and the one labeled to
                                    // cancel only closes the dialog.
                                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone))); // 拨号
                                }
                            }).setPositiveButton("取消", null)
                    .setCancelable(false).show();
        } else {
            dialog.show();
        }
    }

}
