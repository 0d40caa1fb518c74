/*
 * Drives one form for publishing a property listing in one of four modes: selling, buying, renting
 * out or seeking to rent. The collected values go to FaBuFangPresenter. init(type) shows and hides
 * rows for the chosen mode. The field aa records the same choice as 1, 3, 5 or 7, and it decides
 * both the required-field checks and which widgets supply price, area, floor and notes. Publishing
 * has two stages: the tv_sure click validates the form and asks the presenter to check the SMS
 * code, and only the SMSSDK handler's completed-submission event runs updateUIPostAsyncTask, which
 * reads the form again and calls the send method for the mode. Photos, a single video and
 * deletions reported by local broadcasts keep img_list, videoLists, videoUri and the two adapters
 * in step, and the SMS handler and broadcast receiver are released in onDestroy.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.ChanAdapter;
import com.ixvafen.baobao.adapter.FuShuAdapter;
import com.ixvafen.baobao.adapter.ImageAdapter;
import com.ixvafen.baobao.adapter.VideoAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.FuShuBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.presenter.FaBuFangPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;
import com.ixvafen.baobao.wheel.AddressInitTask;
import com.ixvafen.baobao.wheel.CengPicker;
import com.ixvafen.baobao.wheel.ChanPicker;
import com.ixvafen.baobao.wheel.ChaoPicker;
import com.ixvafen.baobao.wheel.HouseLeiPicker;
import com.ixvafen.baobao.wheel.HuPicker;
import com.ixvafen.baobao.wheel.MianPicker;
import com.ixvafen.baobao.wheel.OptionPicker;
import com.ixvafen.baobao.wheel.PricePicker;
import com.ixvafen.baobao.wheel.TypePicker;
import com.ixvafen.baobao.wheel.ZuCengPicker;
import com.ixvafen.baobao.wheel.ZuPricePicker;
import com.ixvafen.baobao.widget.EditTextWithScrollView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//发布房源
public class FaBuFangActivity extends ToolBarActivity<FaBuFangPresenter> implements StateView {

    /**
     * Form widgets. init decides which rows are visible for the current mode, message reacts to
     * their clicks, and both submit stages read their text. A row that init has hidden still gives
     * whatever text it last held, because nothing here clears it.
     */
    RecyclerView recycle_view_image; //图片
    RecyclerView recycle_view_video; //视频
    TextView tv_type; //类别
    LinearLayout ll_hu; //户型
    LinearLayout ll_chao; //朝向
    LinearLayout ll_xue; //学区
    ImageView iv_agree; //是否同意
    TextView tv_call; //一键拨号
    /**
     * Label beside the building row. Its text size is 14 after init for modes 1 and 3, and 10 once
     * a building, unit and door number have been entered.
     */
    TextView tv_bei;
    /**
     * Row of class chips: tv_xin and tv_old for selling, and the six rent-type chips for renting
     * out and seeking to rent. init hides it when buying.
     */
    LinearLayout ll_class; //类别
    TextView tv_xin;
    TextView tv_old;
    /**
     * The six rent-type chips act as one exclusive choice. message highlights the tapped chip,
     * greys the other five and copies the chip's label into renttypes.
     */
    TextView tv_zheng;
    TextView tv_he;
    TextView tv_duan;
    TextView tv_xie;
    TextView tv_zhong;
    TextView tv_jiating;
    LinearLayout ll_addressd; //地址
    TextView tv_city; //地址
    TextView tv_cheng; //城
    TextView tv_qu; //区
    LinearLayout ll_city; //选择城市
    LinearLayout ll_lou; //楼栋
    TextView tv_lou; //楼栋
    TextView tv_name; //小区
    EditText et_addressd; //地址
    TextView tv_text_nian; //年
    TextView tv_shou; //售价
    LinearLayout ll_shou; //售价
    LinearLayout ll_jian; //建面
    TextView tv_ji; //面积
    EditText et_mian; //建面
    LinearLayout ll_chan; //产权
    LinearLayout ll_ceng; //所在层
    LinearLayout ll_ji; //面积
    LinearLayout ll_fang; //出租房类型
    LinearLayout ll_zhuang; //装修
    LinearLayout ll_nian; //年代
    LinearLayout ll_fu; //附属设施
    LinearLayout ll_te; //特色
    LinearLayout ll_price_zu; //价格
    LinearLayout ll_price_mai; //价格
    LinearLayout ll_tao; //配套设施
    LinearLayout ll_pay; //付款
    TextView tv_chan; //产权
    TextView tv_zuceng; //所在层
    EditText et_price_zu; //价格
    TextView tv_pay; //付款
    TextView tv_zhuang; //装修
    TextView tv_chao; //朝向
    TextView tv_nian; //年代
    LinearLayout ll_zujin; //租金
    TextView tv_zujin; //租金
    LinearLayout ll_zuceng; //所在层
    TextView tv_hu; //户型
    TextView tv_shenfen; //身份类型
    TextView tv_xue; //学区
    TextView tv_tao; //配套设施
    TextView tv_fu; //附属设施
    LinearLayout ll_buchong; //补充说明
    LinearLayout ll_miaoshu; //补充说明
    LinearLayout ll_jieshao; //补充说明
    EditTextWithScrollView et_buchong; //补充说明
    EditTextWithScrollView et_jieshao; //房源介绍
    EditTextWithScrollView et_miaoshu; //补充说明
    LinearLayout ll_yaoqiu; //要求
    EditTextWithScrollView et_yaoqiu; //要求
    /**
     * init shows this row for selling and renting out and hides it for buying and seeking to rent.
     */
    LinearLayout ll_youtui;
    LinearLayout ll_guize; //规则
    TextView tv_guize;
    TextView et_name; //小区名称
    EditText et_title; //标题
    /**
     * The typed code is required by the tv_sure checks and is passed to presenter.validDate
     * together with the phone number.
     */
    EditText et_code; //验证码
    TextView tv_code; //验证码
    EditText et_price_mai; //房产价
    EditText tv_username; //姓名
    EditText tv_tel; //手机号
    TextView tv_nan; //男
    TextView tv_nv; //女
    TextView tv_shi; //是
    TextView tv_fou; //否
    TextView tv_pei;
    LinearLayout ll_pei;
    TextView tv_sure; //提交
    TextView tv_te; //特色
    TextView tv_fang; //房屋类型
    TextView tv_di; //所在层
    TextView tv_gong; //总层数
    /**
     * Marker on the building row. It is visible when renting out; in the other modes it is
     * invisible but still takes up its space.
     */
    TextView lou_star;

    LinearLayout ll_title;  //标题
    /**
     * Add-photo button inside picheader, the header view that sits at adapter position 0 of the
     * photo strip.
     */
    public ImageView iv_img;  //选择图片
    public ImageView iv_video;  //选择视频
    /**
     * Chosen photos in pick order. The click handlers ask the selector for at most 5 minus the
     * current count, and PICDEL broadcasts remove entries by index. imageAdapter.mData is cleared
     * and refilled from this list after each change.
     */
    public ArrayList<PictureBean> img_list=new ArrayList<>();  //图片素材
    public ImageAdapter imageAdapter;  //图片适配器
    public VideoAdapter videoAdapter;  //视频适配器
    /**
     * One slot shared by every popup. Each showPopwindow method replaces it, so dismiss calls
     * always act on the popup opened last.
     */
    public PopupWindow window;
    public View picheader;  //图片头部
    public View videoheader;  //视频头部
    /**
     * Rebuilt on each confirm in the facilities popup to join the selected titles.
     */
    public StringBuilder stringBuilder;

    @Override public FaBuFangPresenter createPresenter() {
        return new FaBuFangPresenter();
    }

    @Override protected String provideTitle() {
        return "发布";
    }

    /**
     * Toggled by iv_agree; it decides which of the two agreement icons is shown.
     */
    public boolean isAgree = false;
    /**
     * One-tap dial switch toggled by tv_call. Both submit stages turn it into iftuisong: "1" when
     * on, "0" when off.
     */
    public boolean yijianbohao = false;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_upload_buy;
    }

    @Override protected void initAllMembersView() {
        // Registers the delete receiver before any media can be added, so PICDEL and VIDEODEL
        // broadcasts are heard for the life of the screen.
        super.initAllMembersView();
        createLocalBroadcastManager();
        // Prefills the region from the app model. tv_city gets province, city and district joined
        // with no separator; tv_cheng and tv_qu keep the city and district alone, because the
        // community search needs them separately.
        TextUtil.setText(tv_city, BaseApp.getModel().getProvince()+BaseApp.getModel().getCity()+BaseApp.getModel().getDistrict());
        TextUtil.setText(tv_cheng, BaseApp.getModel().getCity());
        TextUtil.setText(tv_qu, BaseApp.getModel().getDistrict());
        // Starts in selling mode, matching aa's default of 1. Mode changes must update both
        // together, as the ll_type picker does.
        init(1);
        // Enables the get-code button. verification sets this to false for the 60-second countdown
        // and MyCount.onFinish sets it back.
        flag = true;
        // 注册一个事件回调，用于处理SMSSDK接口请求的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码短信提交成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // 验证码短信获取成功
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure the SDK data is treated as a Throwable whose message is JSON. A
                    // status above zero with a non-empty detail shows that detail. Any other
                    // parsed result shows nothing.
                    try {
                        // The cast sits inside the try, so unexpected data types and unparsable
                        // messages both end in the generic message.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String detail = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(detail)) snb(detail);
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
        // Horizontal photo strip whose first item is the add-photo header, so adapter position n
        // shows img_list entry n - 1.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view_image.setLayoutManager(lm);
        // The header view is made once and handed to the adapter; iv_img inside it is the add
        // button.
        picheader = View.inflate(getContext(), R.layout.ui_item_picture, null);
        imageAdapter = new ImageAdapter(getContext(), picheader);
        iv_img = (ImageView) picheader.findViewById(R.id.iv_img);
        recycle_view_image.setAdapter(imageAdapter);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Caps the strip at 5 photos. With 3 already chosen, the selector is opened for 5
                // - 3 = 2 more.
                if (img_list.size() >= 5) {
                    snb("最多只能选择5张图片");
                    return;
                }
                presenter.config(FaBuFangActivity.this, 5 - img_list.size());
            }
        });
        imageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                // Position 0 is the header and behaves like the add button. Any other position
                // opens PicsActivity at position - 1, so tapping position 2 shows the second
                // photo, with the whole adapter list passed along as JSON.
                if (position == 0) {
                    if (img_list.size() >= 5) {
                        snb("最多只能选择5张图片");
                        return;
                    }
                    presenter.config(FaBuFangActivity.this, 5 - img_list.size());
                } else {
                    startActivity(new Intent(getContext(), PicsActivity.class).putExtra("pos", position - 1)
                            .putExtra("pics", new Gson().toJson(imageAdapter.mData)));
                }
            }
        });
        // Video strip, built the same way as the photo strip with its own header at position 0.
        LinearLayoutManager lmm = new LinearLayoutManager(getContext());
        lmm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view_video.setLayoutManager(lmm);
        videoheader = View.inflate(getContext(), R.layout.ui_item_video, null);
        videoAdapter = new VideoAdapter(getContext(), videoheader);
        iv_video = (ImageView) videoheader.findViewById(R.id.iv_video);
        recycle_view_video.setAdapter(videoAdapter);
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Camera, storage and audio permissions are requested together. The source chooser
                // appears only once they are granted; a denial leaves the screen unchanged.
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .explain("需要获取相机权限", "需要获取存储权限", "需要获取系统声音权限")
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override public void onGrant() {
                                showPopwindow();
                            }

                            @Override public void onDenied(String permission, boolean never) {
                            }
                        })
                        .build()
                        .request();
            }
        });
        videoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                // A header tap restarts the add flow unless the one allowed video is already
                // present. Any other position plays videoLists entry 0 full screen, because the
                // add paths keep at most one video.
                if (position == 0) {
                    if (videoLists.size() >= 1) {
                        snb("最多只能上传1个视频");
                        return;
                    }
                    // performClick reuses the permission request and source chooser set up on
                    // iv_video.
                    iv_video.performClick();
                } else {
                    JCVideoPlayerStandard.startFullscreen(getContext(), JCVideoPlayerStandard.class,
                            videoLists.get(0).videopath, "视频");
                }
            }
        });
    }

    /**
     * Full-screen chooser for the video source. tv_cammer opens CameraActivity and tv_video opens
     * the system video picker with request code 10010; both close the popup right after launching.
     * Their results come back through onActivityResult.
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_select, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(layoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.iv_col),0,0);
        final TextView tv_cammer = (TextView) view.findViewById(R.id.tv_cammer);//相机
        final TextView tv_video = (TextView) view.findViewById(R.id.tv_video);//选择视频
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);//取消
        tv_cammer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CameraActivity.lanuchForPhoto(FaBuFangActivity.this);
                window.dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                Intent innerIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(innerIntent, 10010);
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Click dispatcher keyed by view id. Chip cases set one of the string fields that submission
     * reads (sexs, tuijian, renttypes, xinfang) and restyle the chips. Row cases open a picker or
     * popup whose callback writes the chosen text into the row's TextView. tv_code and tv_sure
     * start the SMS and publish flow.
     */
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_agree:
                // Each tap flips the flag and swaps between the two agreement icons.
                isAgree = !isAgree;
                if (isAgree) {
                    iv_agree.setImageResource(R.mipmap.yiyue1);
                } else {
                    iv_agree.setImageResource(R.mipmap.yiyue0);
                }
                break;
            case R.id.et_name:
                // The community search needs both city and district; these come from the app model
                // at start and from the address picker. Its choice returns with request code
                // 10086.
                if (!StringUtil.isEmpty(tv_cheng.getText().toString()) && !StringUtil.isEmpty(
                        tv_qu.getText().toString())) {
                    startActivityForResult(
                            new Intent(this, SelectXiaoQuActivity.class).putExtra("city",
                                    tv_cheng.getText().toString()).putExtra("qu", tv_qu.getText().toString()), 10086);
                } else {
                    ToolsUtils.toast(getContext(), "请选择省市县");
                }
                break;
            case R.id.tv_call:
                // Flips the label and colours between the active and inactive styles; the flag
                // itself becomes iftuisong at submission.
                yijianbohao = !yijianbohao;
                if (yijianbohao) {
                    TextUtil.setText(tv_call, "取消一键拨号");
                    tv_call.setTextColor(getResources().getColor(R.color.white));
                    tv_call.setBackgroundResource(R.drawable.radius_solid_text_bg_color15);
                } else {
                    TextUtil.setText(tv_call, "一键拨号");
                    tv_call.setTextColor(getResources().getColor(R.color.theme_hint));
                    tv_call.setBackgroundResource(R.drawable.radius_solid_small_background15);
                }
                break;
            case R.id.tv_nan:
                // Gender chips are exclusive. sexs starts as 男, so a form where neither chip is
                // tapped still sends that value.
                sexs = "男";
                tv_nan.setTextColor(getResources().getColor(R.color.white));
                tv_nan.setBackgroundResource(R.drawable.radius_solid_color_left);
                tv_nv.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_nv.setBackgroundResource(R.drawable.radius_solid_background_right);
                break;
            case R.id.tv_nv:
                sexs = "女";
                tv_nan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_nan.setBackgroundResource(R.drawable.radius_solid_background_left);
                tv_nv.setTextColor(getResources().getColor(R.color.white));
                tv_nv.setBackgroundResource(R.drawable.radius_solid_color_right);
                break;
            case R.id.tv_shi:
                // Promotion can be switched on only for users whose overtime is non-zero. Other
                // users get the membership dialog from isVip, and tuijian keeps its previous
                // value.
                if (UserUtil.getUser().overtime != 0) {
                    tv_shi.setTextColor(getResources().getColor(R.color.white));
                    tv_shi.setBackgroundResource(R.drawable.radius_solid_color_left);
                    tv_fou.setTextColor(getResources().getColor(R.color.theme_hint));
                    tv_fou.setBackgroundResource(R.drawable.radius_solid_background_right);
                    tuijian = "1";
                } else {
                    isVip();
                }
                break;
            case R.id.tv_fou:
                tv_shi.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_shi.setBackgroundResource(R.drawable.radius_solid_background_left);
                tv_fou.setTextColor(getResources().getColor(R.color.white));
                tv_fou.setBackgroundResource(R.drawable.radius_solid_color_right);
                // Switching promotion off needs no membership check.
                tuijian = "0";
                break;
            // Each rent-type case highlights its own chip, resets the other five and stores its
            // label in renttypes. renttypes is sent as the rent type when renting out and as
            // Shenduuf when seeking to rent.
            case R.id.tv_zheng:
                tv_zheng.setTextColor(getResources().getColor(R.color.white));
                tv_zheng.setBackgroundResource(R.drawable.radius_solid_colors15);
                tv_he.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_he.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_duan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_duan.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_xie.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_xie.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_zhong.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zhong.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_jiating.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_jiating.setBackgroundResource(R.drawable.radius_solid_text_background15);
                renttypes = "整租";
                break;
            case R.id.tv_he:
                tv_zheng.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zheng.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_he.setTextColor(getResources().getColor(R.color.white));
                tv_he.setBackgroundResource(R.drawable.radius_solid_colors15);
                tv_duan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_duan.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_xie.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_xie.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_zhong.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zhong.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_jiating.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_jiating.setBackgroundResource(R.drawable.radius_solid_text_background15);
                renttypes = "合租";
                break;
            case R.id.tv_duan:
                tv_zheng.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zheng.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_he.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_he.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_duan.setTextColor(getResources().getColor(R.color.white));
                tv_duan.setBackgroundResource(R.drawable.radius_solid_colors15);

                tv_xie.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_xie.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_zhong.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zhong.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_jiating.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_jiating.setBackgroundResource(R.drawable.radius_solid_text_background15);
                renttypes = "短租";
                break;
            case R.id.tv_xie:
                tv_zheng.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zheng.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_he.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_he.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_duan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_duan.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_xie.setTextColor(getResources().getColor(R.color.white));
                tv_xie.setBackgroundResource(R.drawable.radius_solid_colors15);
                tv_zhong.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zhong.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_jiating.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_jiating.setBackgroundResource(R.drawable.radius_solid_text_background15);
                renttypes = "写字楼";
                break;
            case R.id.tv_zhong:
                tv_zheng.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zheng.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_he.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_he.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_duan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_duan.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_xie.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_xie.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_zhong.setTextColor(getResources().getColor(R.color.white));
                tv_zhong.setBackgroundResource(R.drawable.radius_solid_colors15);
                tv_jiating.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_jiating.setBackgroundResource(R.drawable.radius_solid_text_background15);
                renttypes = "钟点房";
                break;
            case R.id.tv_jiating:
                tv_zheng.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zheng.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_he.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_he.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_duan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_duan.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_xie.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_xie.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_zhong.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_zhong.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_jiating.setTextColor(getResources().getColor(R.color.white));
                tv_jiating.setBackgroundResource(R.drawable.radius_solid_colors15);
                renttypes = "家庭公寓";
                break;
            // xinfang is "0" for a new home and "1" for second-hand. The send stage passes it as
            // shemi when buying and as tupian when selling.
            case R.id.tv_xin://新房
                xinfang = "0";
                tv_xin.setTextColor(getResources().getColor(R.color.white));
                tv_xin.setBackgroundResource(R.drawable.radius_solid_colors15);
                tv_old.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_old.setBackgroundResource(R.drawable.radius_solid_text_background15);
                break;
            case R.id.tv_old://二手房
                xinfang = "1";
                tv_xin.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_xin.setBackgroundResource(R.drawable.radius_solid_text_background15);
                tv_old.setTextColor(getResources().getColor(R.color.white));
                tv_old.setBackgroundResource(R.drawable.radius_solid_colors15);
                break;
            case R.id.ll_chan://产权
                ChanPicker chanPicker = new ChanPicker(FaBuFangActivity.this);
                // Property-type selection happens in the grid popup, which starts from the current
                // tv_chan text.
                showPopwindowChan(tv_chan);
                break;
            case R.id.tv_gong://共
                // Total-floor options run from "1" to "100": index i - 1 holds the text of i, so
                // ss[0] is "1" and ss[99] is "100".
                String[] ss = new String[100];
                for (int i = 1; i <= 100; i++) {
                    ss[i - 1] = "" + i;
                }
                CengPicker cpPicker = new CengPicker(FaBuFangActivity.this, ss);
                cpPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_gong, option);
                    }
                });
                cpPicker.show();
                break;
            // First stage of publishing. It checks the required fields for the current mode in a
            // fixed order and toasts only the first one missing. If all pass, it sends phone and
            // code to presenter.validDate. Nothing is published here; that waits for the SMS
            // handler's completed-submission event.
            case R.id.tv_sure: {
                String title = et_name.getText().toString();//小区名称
                String biaoti = et_title.getText().toString();//标题
                String huxing = tv_hu.getText().toString();//户型
                String zhuanglou = tv_lou.getText().toString();//楼栋
                String yanzhengma = et_code.getText().toString();
                String rooms = this.rooms;
                String halls = this.halls;
                String caitons = this.baths;
                String mian = et_mian.getText().toString();
                String chan = tv_chan.getText().toString();
                String di = tv_di.getText().toString();//所在层
                String gong = tv_gong.getText().toString();//共多少层
                String chao = tv_chao.getText().toString();
                String zhuangxiu = tv_zhuang.getText().toString();
                String niandai = tv_nian.getText().toString();
                String fuaht = tv_fu.getText().toString();
                String xiaoqu = tv_xue.getText().toString();
                String typnehgf = renttypes;
                String fangfu = tv_pay.getText().toString();
                String taos = tv_tao.getText().toString();
                String Shenduuf = renttypes;
                String shenfen = tv_shenfen.getText().toString();//身份
                String price;
                // The price source depends on the mode: typed sale price for 1, picked price for
                // 3, typed rent for 5 and picked rent for 7. Any other value gives an empty price.
                if (aa == 1) {
                    price = et_price_mai.getText().toString();
                } else if (aa == 3) {
                    price = tv_shou.getText().toString();
                } else if (aa == 5) {
                    price = et_price_zu.getText().toString();
                } else if (aa == 7) {
                    price = tv_zujin.getText().toString();
                } else {
                    price = "";
                }
                String buchong = et_jieshao.getText().toString();
                String particulars = tv_city.getText().toString();
                String tv_addressd = et_addressd.getText().toString();
                String tv_usernames = tv_username.getText().toString();
                String tv_tels = tv_tel.getText().toString();
                String xingbei = sexs;
                String iftuisong = yijianbohao ? "1" : "0";
                String teshe = tv_te.getText().toString();
                String shemi = xinfang;
                // Media flag: "3" when there are photos and a video, "2" when there is a video but
                // no photos, and "1" whenever there is no video, whatever the photo count. For
                // example, 2 photos and no video fail the first test and match the second, giving
                // "1".
                String if_publish_hidden_promotion = "";
                if (img_list != null && img_list.size() != 0 && !StringUtil.isEmpty(videoUri)) {
                    if_publish_hidden_promotion = "3";
                } else if ((img_list != null && img_list.size() != 0 && StringUtil.isEmpty(videoUri))
                        || StringUtil.isEmpty(videoUri)) {
                    if_publish_hidden_promotion = "1";
                } else {
                    if_publish_hidden_promotion = "2";
                }
                String chacao = tuijian;
                String particulars1 = tv_city.getText().toString();
                // Selling requires title, region, detailed address, community, property type,
                // price, name, phone, identity, code, and at least one photo or video.
                if (aa == 1) {//卖房
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(tv_addressd)) {
                        ToolsUtils.toast(getContext(), "请输入详细地址");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入小区名称或地址");
                    } else if (StringUtil.isEmpty(chan)) {
                        ToolsUtils.toast(getContext(), "请选择产权类型");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请选择售价");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    } else if (StringUtil.isEmpty(yanzhengma)) {
                        ToolsUtils.toast(getContext(), "请输入验证码");
                    } else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        presenter.validDate(tv_tels, yanzhengma);
                    }
                } else if (aa == 3) {//买房
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入小区名称或地址");
                    } else if (StringUtil.isEmpty(chan)) {
                        ToolsUtils.toast(getContext(), "请选择产权类型");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请选择售价");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    } else if (StringUtil.isEmpty(yanzhengma)) {
                        ToolsUtils.toast(getContext(), "请输入验证码");
                    } else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        presenter.validDate(tv_tels, yanzhengma);
                    }
                } else if (aa == 5) {//出租
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(tv_addressd)) {
                        ToolsUtils.toast(getContext(), "请输入详细地址");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入小区名称或地址");
                    } else if (StringUtil.isEmpty(mian)) {
                        ToolsUtils.toast(getContext(), "请输入建筑面积");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请输入租金");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    } else if (StringUtil.isEmpty(yanzhengma)) {
                        ToolsUtils.toast(getContext(), "请输入验证码");
                    } else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        presenter.validDate(tv_tels, yanzhengma);
                    }
                } else if (aa == 7) {//求租
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入理想位置");
                    } else if (StringUtil.isEmpty(huxing)) {
                        ToolsUtils.toast(getContext(), "请选择户型");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请选择租金");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    } else if (StringUtil.isEmpty(yanzhengma)) {
                        ToolsUtils.toast(getContext(), "请输入验证码");
                    } else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        presenter.validDate(tv_tels, yanzhengma);
                    }
                }
                break;
            }
            // AddressInitTask starts from the model's current region and writes the pick into
            // tv_city, tv_cheng and tv_qu.
            case R.id.ll_city:
                AddressInitTask task = new AddressInitTask(FaBuFangActivity.this, tv_city, tv_cheng, tv_qu);
                task.execute(BaseApp.getModel().getProvince(), BaseApp.getModel().getCity(), BaseApp.getModel().getDistrict());
                break;
            case R.id.ll_hu:
                // Buying and seeking to rent pick a layout label from a list that ends with 不限.
                // The other modes pick room, hall and bath counts separately.
                if (tv_type.getText().toString().equals("买房") || tv_type.getText().toString().equals("求租")) {
                    String[] huxin = new String[]{"一居室", "二居室", "三居室", "四居室", "五居室", "五居室以上", "不限"};
                    ChaoPicker chaoPicker = new ChaoPicker(FaBuFangActivity.this, huxin);
                    chaoPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option) {
                            TextUtil.setText(tv_hu, option);
                        }
                    });
                    chaoPicker.show();
                } else {
                    HuPicker huPicker = new HuPicker(FaBuFangActivity.this);
                    huPicker.setLabel("室", "厅", "卫");
                    huPicker.setOnDatePickListener(new HuPicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String closet, String large, String small) {
                            // The counts are stored before the all-zero check, so a 0-0-0 pick
                            // still overwrites rooms, halls and baths while tv_hu keeps its old
                            // text. A 2-1-1 pick shows 2室1厅1卫.
                            rooms = closet;
                            halls = large;
                            baths = small;
                            if ("0".equals(rooms) && "0".equals(halls) && "0".equals(baths)) {
                                ToolsUtils.toast(getContext(), "至少选择一项");
                            } else {
                                TextUtil.setText(tv_hu, closet + "室" + large + "厅" + small + "卫");
                            }
                        }
                    });
                    huPicker.show();
                }
                break;
            case R.id.ll_chao:
                String[] string = null;
                // Buying and seeking to rent add 不限 as the last option. The decoration,
                // school-district and payment rows below follow the same pattern.
                if (tv_type.getText().toString().equals("买房") || tv_type.getText().toString().equals("求租")) {
                    string = new String[] {
                            "东", "西", "南", "北", "东南", "西南", "东北", "西北", "不限"
                    };
                } else {
                    string = new String[] {
                            "东", "西", "南", "北", "东南", "西南", "东北", "西北"
                    };
                }
                ChaoPicker chaoPickers = new ChaoPicker(FaBuFangActivity.this, string);
                chaoPickers.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_chao, option);
                    }
                });
                chaoPickers.show();
                break;
            // Picked sale price for buying; both submit stages read tv_shou when aa is 3.
            case R.id.ll_shou:
                PricePicker pricePicker = new PricePicker(FaBuFangActivity.this);
                pricePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_shou, option);
                    }
                });
                pricePicker.show();
                break;
            // Ancillary facilities: the multi-select popup with index 1 writes its result to
            // tv_fu.
            case R.id.ll_fu://附属设施
                showPopwindowFuShu(1);
                break;
            // Picked area for buying and seeking to rent; selling and renting out type the area
            // into et_mian instead.
            case R.id.ll_ji:
                MianPicker mianPicker = new MianPicker(FaBuFangActivity.this);
                mianPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_ji, option);
                    }
                });
                mianPicker.show();
                break;
            // The house type picked here fills the property-type slot when renting out and seeking
            // to rent.
            case R.id.ll_fang://类型
                HouseLeiPicker houseLeiPicker = new HouseLeiPicker(FaBuFangActivity.this);
                houseLeiPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_fang, option);
                    }
                });
                houseLeiPicker.show();
                break;
            // Picked rent, read as the price when aa is 7.
            case R.id.ll_zujin:
                ZuPricePicker zuPricePicker = new ZuPricePicker(FaBuFangActivity.this);
                zuPricePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_zujin, option);
                    }
                });
                zuPricePicker.show();
                break;
            // Floor choice for buying and seeking to rent, used in place of tv_di by the send
            // stage.
            case R.id.ll_zuceng:
                ZuCengPicker zuCengPicker = new ZuCengPicker(FaBuFangActivity.this);
                zuCengPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_zuceng, option);
                    }
                });
                zuCengPicker.show();
                break;
            case R.id.ll_zhuang:
                String[] zhuangxiu = null;
                if (tv_type.getText().toString().equals("买房") || tv_type.getText().toString().equals("求租")) {
                    zhuangxiu = new String[] {
                            "毛坯", "简单装修", "精装修", "豪华装修", "不限"
                    };
                } else {
                    zhuangxiu = new String[] {
                            "毛坯", "简单装修", "精装修", "豪华装修"
                    };
                }
                ChaoPicker zhuangxiuPickers = new ChaoPicker(FaBuFangActivity.this, zhuangxiu);
                zhuangxiuPickers.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_zhuang, option);
                    }
                });
                zhuangxiuPickers.show();
                break;
            case R.id.ll_xue:
                String[] xueqin = null;
                if (tv_type.getText().toString().equals("买房") || tv_type.getText().toString().equals("求租")) {
                    xueqin = new String[] {
                            "学区房", "非学区房", "不限"
                    };
                } else {
                    xueqin = new String[] {
                            "学区房", "非学区房"
                    };
                }
                ChaoPicker xuequPickers = new ChaoPicker(FaBuFangActivity.this, xueqin);
                xuequPickers.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_xue, option);
                    }
                });
                xuequPickers.show();
                break;
            case R.id.ll_te://特色
                String[] tese = null;
                String[] tese2 = null;
                // The feature lists differ by mode: the rental modes offer transport and
                // first-letting options, while the sale modes offer administrative-centre,
                // certificate-age and lift options.
                if (tv_type.getText().toString().equals("出租") || tv_type.getText().toString().equals("求租")) {
                    tese2 = new String[] {
                            "宝宝优选", "视频看房", "繁华商圈", "交通便利", "首次出租"
                    };
                    tese = tese2;
                } else {
                    tese2 = new String[] {
                            "宝宝优选", "视频看房", "繁华商圈", "行政中心", "证满二", "证满五", "有电梯"
                    };
                    tese = tese2;
                }
                ChaoPicker tesePickers = new ChaoPicker(FaBuFangActivity.this, tese);
                tesePickers.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_te, option);
                    }
                });
                tesePickers.show();
                break;
            // Identity is required in all four modes by both submit stages.
            case R.id.ll_shenfen://身份类型
                String[] shenfens = new String[] {
                        "个人", "中介", "置业顾问"
                };
                ChaoPicker shenfenPickers = new ChaoPicker(FaBuFangActivity.this, shenfens);
                shenfenPickers.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_shenfen, option);
                    }
                });
                shenfenPickers.show();
                break;
            // A mode change calls init with 1 to 4 and sets aa to the matching 1, 3, 5 or 7. An
            // option matching none of the four changes neither.
            case R.id.ll_type:
                TypePicker typePicker = new TypePicker(FaBuFangActivity.this);
                typePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        if (option.equals("卖房")) {
                            init(1);
                            aa = 1;
                        } else if (option.equals("买房")) {
                            init(2);
                            aa = 3;
                        } else if (option.equals("出租")) {
                            init(3);
                            aa = 5;
                        } else if (option.equals("求租")) {
                            init(4);
                            aa = 7;
                        }
                    }
                });
                typePicker.show();
                break;
            case R.id.ll_lou:
                showPopwindowLouDong();
                break;
            // flag stays false from verification until the countdown ends, so taps during those 60
            // seconds do nothing. The keyboard is hidden before the presenter checks the phone
            // number.
            case R.id.tv_code:
                String phone = tv_tel.getText().toString().trim();
                if (flag) {
                    hideSoftMethod(tv_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.ll_tao://配套设施
                showPopwindowFuShu(2);
                break;
            // The payment text goes to tv_pay, which the send stage passes as fangfu when renting
            // out.
            case R.id.ll_pay://付款方式
                String[] payps = null;
                String[] payps2 = null;
                if (tv_type.getText().toString().equals("买房") || tv_type.getText().toString().equals("求租")) {
                    payps2 = new String[] {
                            "押一付一", "押一付三", "半年付", "年付", "不限"
                    };
                    payps = payps2;
                } else {
                    payps2 = new String[] {
                            "押一付一", "押一付三", "半年付", "年付"
                    };
                    payps = payps2;
                }
                ChaoPicker zhuangxiu3 = new ChaoPicker(FaBuFangActivity.this, payps);
                zhuangxiu3.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_pay, option);
                    }
                });
                zhuangxiu3.show();
                break;
            // Floor options follow the chosen total. With no total, only -2, -1, 1 and 2 are
            // offered. With a total of n, the array holds n + 2 entries: two basement levels, then
            // 1 to n, so a total of 3 gives -2, -1, 1, 2, 3. In this class tv_gong gets its text
            // only from the 1 to 100 picker, so parseInt receives a whole number.
            case R.id.tv_di://所在层
                String s = tv_gong.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    String[] sss=new String[]{"-2","-1","1","2"};
                    CengPicker cengPicker = new CengPicker(FaBuFangActivity.this, sss);
                    cengPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option) {
                            TextUtil.setText(tv_di, option);
                        }
                    });
                    cengPicker.show();
                } else {
                    String[] sss = new String[Integer.parseInt(s) + 2];
                    sss[0]="-2";
                    sss[1]="-1";
                    for (int i = 0; i < Integer.parseInt(s); i++) {
                        sss[i + 2] = i + 1 + "";
                    }
                    CengPicker cengPicker = new CengPicker(FaBuFangActivity.this, sss);
                    cengPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option) {
                            TextUtil.setText(tv_di, option);
                        }
                    });
                    cengPicker.show();
                }
                break;
            // In selling, init relabels this row as 交易特色, so it offers certificate and payment
            // terms. The other modes offer building-age ranges.
            case R.id.ll_nian://年代
                String type = tv_type.getText().toString();
                String[] sss;
                if (type.equals("卖房")) {
                    sss = new String[] {
                            "有证", "无证", "证过一", "证过二", "证过三", "证过四", "证过五", "证过六", "可贷款", "可首付", "协议付款", "需全款", "价格可议", "可更名"
                    };
                } else {
                    sss = new String[] {
                            "2年内", "2-5年", "5-10年", "10年以上"
                    };
                }
                ChaoPicker zhuangxiu5 = new ChaoPicker(FaBuFangActivity.this, sss);
                zhuangxiu5.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_nian, option);
                    }
                });
                zhuangxiu5.show();
                break;
        }
    }

    /**
     * Room, hall and bath counts from HuPicker, kept as strings; they stay empty until that picker
     * is used.
     */
    public String rooms = "";
    public String halls = "";
    public String baths = "";
    /**
     * Values used when the matching chip is never tapped: 男, new home "0", no promotion "0", and
     * 整租.
     */
    public String sexs = "男";
    public String xinfang = "0";
    public String tuijian = "0";
    public String renttypes = "整租";
    /**
     * Mode code that steers validation and the send call: 1 selling, 3 buying, 5 renting out, 7
     * seeking to rent. The ll_type picker keeps it in step with init's types 1 to 4.
     */
    public int aa = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early and leaves the form untouched.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            // Photo selector result. The new paths are appended to img_list, then the adapter data
            // is cleared and refilled from img_list, so both hold the same entries in the same
            // order.
            case 123:
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < localMediaList.size(); i++) {
                    PictureBean imgListBean = new PictureBean();
                    imgListBean.imagepath = localMediaList.get(i).getPath();
                    img_list.add(imgListBean);
                }
                imageAdapter.mData.clear();
                imageAdapter.mData.addAll(0, img_list);
                imageAdapter.notifyDataSetChanged();
                break;
            // Result carrying a recorded video path in the video extra. A thumbnail bitmap is made
            // from it, and a copy saved to the gallery fills imagepath and image. The video is
            // accepted only while videoLists is empty. videoUri is set at the same time, so the
            // checks and the media flag see it.
            case 1:
                String videoPath = data.getStringExtra("video");
                PictureBean bean = new PictureBean();
                bean.videopath = videoPath;
                bean.bitmap = ToolsUtils.getVideoThumb(videoPath);
                bean.imagepath = ToolsUtils.saveImageToGallery(getContext(), ToolsUtils.getVideoThumb(videoPath));
                bean.image = ToolsUtils.saveImageToGallery(getContext(), ToolsUtils.getVideoThumb(videoPath));
                if (videoLists.size() < 1) {
                    videoUri = bean.videopath;
                    videoLists.add(bean);
                    videoAdapter.mData.addAll(0, videoLists);
                    videoAdapter.notifyDataSetChanged();
                } else {
                    snb("最多上传1个视频！");
                }
                break;
            // Gallery pick: the returned content Uri is queried for the row's id, file path and
            // other columns. A null cursor or an empty result adds nothing. As with a recorded
            // video, a video is kept only if none is already held.
            case 10010:
                Uri uri = data.getData();
                ContentResolver cr = getContext().getContentResolver();
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        Log.e("TAG", "videoUri=" + path);
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        int videoId =
                                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));//视频的id
                        Log.e("TAG", "imageId=" + videoId);
                        // MICRO_KIND asks MediaStore for its smallest thumbnail. The bitmap stays
                        // on the bean, and the path of the saved copy fills imagepath and image.
                        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, videoId,
                                MediaStore.Images.Thumbnails.MICRO_KIND, null);
                        String picpath = ToolsUtils.saveImageToGallery(getContext(), bitmap);
                        PictureBean bean1 = new PictureBean();
                        bean1.videopath = path;
                        bean1.bitmap = bitmap;
                        bean1.imagepath = picpath;
                        bean1.image = picpath;
                        if (videoLists.size() < 1) {
                            videoLists.add(bean1);
                            videoUri = bean1.videopath;
                            videoAdapter.mData.addAll(0, videoLists);
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            snb("最多上传1个视频！");
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
                break;
            // Community chosen in SelectXiaoQuActivity, which the et_name click opens with request
            // code 10086.
            case 10086:
                String xiaoqu = data.getStringExtra("xiaoqu");
                TextUtil.setText(et_name, xiaoqu);
                break;
        }
    }

    /**
     * Presenter success callback; this screen takes no action on it.
     */
    @Override
    public void success() {

    }

    /**
     * Countdown for the code button. Each tick shows the whole seconds left, so 59400 ms shows as
     * 59s. onFinish restores the label and sets flag so a new code can be requested. Both
     * callbacks skip the label when tv_code is null.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Unregisters every SMSSDK handler, not only the one added here, and removes the delete
     * receiver from the local bus.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();//解绑监听
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Gate for requesting a code: false until initAllMembersView finishes and during each
     * countdown.
     */
    private boolean flag = false;
    /**
     * Path of the single chosen video. Null or empty means there is none, which drives the media
     * flag and the photo-or-video check.
     */
    private String videoUri;

    /**
     * Second stage of publishing, reached only from the SMS handler. Posting to rootView runs the
     * body on the UI thread. There it reads the form again, repeats the mode's checks and calls
     * sendmai, sendBuy, sendrent or sendneed. Unlike tv_sure it does not check the code, and for
     * seeking to rent it does not require the layout.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override public void run() {
                String title = et_name.getText().toString();//小区名称
                String biaoti = et_title.getText().toString();//标题
                String huxing = tv_hu.getText().toString();//户型
                String zhuanglou = tv_lou.getText().toString();//楼栋
                String rooms = FaBuFangActivity.this.rooms;
                String halls = FaBuFangActivity.this.halls;
                String caitons = FaBuFangActivity.this.baths;
                String gong = tv_gong.getText().toString();//共多少层
                String chao = tv_chao.getText().toString();
                String zhuangxiu = tv_zhuang.getText().toString();
                String niandai = tv_nian.getText().toString();
                String fuaht = tv_fu.getText().toString();
                String xiaoqu = tv_xue.getText().toString();
                String typnehgf = renttypes;
                String fangfu = tv_pay.getText().toString();
                String taos = tv_tao.getText().toString();
                String Shenduuf = renttypes;
                String yaoqiu = et_yaoqiu.getText().toString();//要求
                String shenfen = tv_shenfen.getText().toString();//身份
                String price;
                String mian;
                String chan;
                String di;//所在层
                String buchong;
                // Sources by mode. Selling: typed price and area, tv_chan, tv_di and et_jieshao.
                // Buying: picked price and area, tv_chan, tv_zuceng and et_buchong. Renting out:
                // typed rent and area, tv_fang as the type, tv_di and et_miaoshu. Seeking to rent:
                // picked rent and area, tv_fang, tv_zuceng and et_miaoshu. Any other aa falls back
                // to the selling sources.
                if (aa == 1) {
                    price = et_price_mai.getText().toString();
                    mian = et_mian.getText().toString();
                    chan = tv_chan.getText().toString();
                    di = tv_di.getText().toString();
                    buchong = et_jieshao.getText().toString();
                } else if (aa == 3) {
                    price = tv_shou.getText().toString();
                    mian = tv_ji.getText().toString();
                    chan = tv_chan.getText().toString();
                    di = tv_zuceng.getText().toString();
                    buchong = et_buchong.getText().toString();
                } else if (aa == 5) {
                    price = et_price_zu.getText().toString();
                    mian = et_mian.getText().toString();
                    chan = tv_fang.getText().toString();
                    di = tv_di.getText().toString();
                    buchong = et_miaoshu.getText().toString();
                } else if (aa == 7) {
                    price = tv_zujin.getText().toString();
                    mian = tv_ji.getText().toString();
                    chan = tv_fang.getText().toString();
                    di = tv_zuceng.getText().toString();
                    buchong = et_miaoshu.getText().toString();
                } else {
                    price = et_price_mai.getText().toString();
                    mian = et_mian.getText().toString();
                    chan = tv_chan.getText().toString();
                    di = tv_di.getText().toString();
                    buchong = et_jieshao.getText().toString();
                }
                String particulars = tv_city.getText().toString();
                String tv_addressd = et_addressd.getText().toString();
                String tv_usernames = tv_username.getText().toString();
                String tv_tels = tv_tel.getText().toString();
                String xingbei = sexs;
                String iftuisong = yijianbohao ? "1" : "0";
                String teshe = tv_te.getText().toString();
                String shemi = xinfang;
                // tupian carries the new-or-second-hand flag and is passed only to sendmai.
                String tupian = xinfang;
                String if_publish_hidden_promotion = "";
                // Same media flag as in the tv_sure stage, worked out again from the current
                // lists.
                if (img_list != null && img_list.size() != 0 && !StringUtil.isEmpty(videoUri)) {
                    if_publish_hidden_promotion = "3";
                } else if ((img_list != null && img_list.size() != 0 && StringUtil.isEmpty(videoUri))
                        || StringUtil.isEmpty(videoUri)) {
                    if_publish_hidden_promotion = "1";
                } else {
                    if_publish_hidden_promotion = "2";
                }
                String chacao = tuijian;
                String particulars1 = tv_city.getText().toString();
                if (aa == 1) {//卖房
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(tv_addressd)) {
                        ToolsUtils.toast(getContext(), "请输入详细地址");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入小区名称或地址");
                    } else if (StringUtil.isEmpty(chan)) {
                        ToolsUtils.toast(getContext(), "请选择产权类型");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请选择售价");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    }  else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    }  else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        // Selling sends the most fields, including building, total floors, the
                        // separate room counts and the promotion flag chacao.
                        presenter.sendmai(rootView, aa, teshe, title, biaoti, zhuanglou, rooms, halls, caitons, mian, chan, di,
                                gong, chao, zhuangxiu, niandai, fuaht, xiaoqu, price, buchong, particulars, tv_addressd,
                                tv_usernames, tv_tels, xingbei, iftuisong, tupian, if_publish_hidden_promotion, chacao, videoUri,
                                img_list,shenfen);
                    }
                } else if (aa == 3) {//买房
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入小区名称或地址");
                    } else if (StringUtil.isEmpty(chan)) {
                        ToolsUtils.toast(getContext(), "请选择产权类型");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请选择售价");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    }else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        // Buying sends the layout text rather than the separate counts, plus shemi
                        // for new or second-hand.
                        presenter.sendBuy(rootView, aa, biaoti, title, huxing, mian, chan, di, price, chao, zhuangxiu,
                                niandai, fuaht, xiaoqu, buchong, tv_usernames, tv_tels, xingbei, shemi, iftuisong,
                                if_publish_hidden_promotion, videoUri, img_list, particulars1,shenfen);
                    }
                } else if (aa == 5) {//出租
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(tv_addressd)) {
                        ToolsUtils.toast(getContext(), "请输入详细地址");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入小区名称或地址");
                    } else if (StringUtil.isEmpty(mian)) {
                        ToolsUtils.toast(getContext(), "请输入建筑面积");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请输入租金");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    } else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        // Renting out adds rent type, payment, facilities and the requirements
                        // text.
                        presenter.sendrent(rootView, aa, teshe, title, biaoti, zhuanglou, rooms, halls, caitons, mian, chan, di,
                                gong, chao, zhuangxiu, niandai, fuaht, xiaoqu, price, buchong, particulars, tv_addressd,
                                tv_usernames, tv_tels, xingbei, iftuisong, chacao, typnehgf, fangfu, taos, if_publish_hidden_promotion,
                                yaoqiu, videoUri, img_list,shenfen);
                    }
                } else if (aa == 7) {//求租
                    if (StringUtil.isEmpty(biaoti)) {
                        ToolsUtils.toast(getContext(), "请输入标题");
                    } else if (StringUtil.isEmpty(particulars1)) {
                        ToolsUtils.toast(getContext(), "请选择省市县");
                    } else if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入理想位置");
                    } else if (StringUtil.isEmpty(price)) {
                        ToolsUtils.toast(getContext(), "请选择租金");
                    } else if (StringUtil.isEmpty(tv_usernames)) {
                        ToolsUtils.toast(getContext(), "请输入姓名");
                    } else if (StringUtil.isEmpty(tv_tels)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (StringUtil.isEmpty(shenfen)) {
                        ToolsUtils.toast(getContext(), "请选择身份类型");
                    }else if (StringUtil.isEmpty(videoUri)&&img_list.size()==0) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片或视频");
                    } else {
                        // Seeking to rent sends the rent type as Shenduuf and the full region text
                        // as particulars.
                        presenter.sendneed(rootView, aa, biaoti, title, Shenduuf, huxing, mian, chan, di, price, chao,
                                zhuangxiu, taos, fuaht, xiaoqu, buchong, tv_usernames, tv_tels, xingbei, particulars, iftuisong,
                                if_publish_hidden_promotion, videoUri, img_list,shenfen);
                    }
                }
            }
        });
    }

    /**
     * StateView callback that locks the code button and starts a countdown of 1000 * 60 = 60000 ms
     * with one tick per second.
     */
    @Override public void verification() {
        flag = false;
        new MyCount(1000 * 60, 1000).start();
    }

    /**
     * Dialog shown when a non-member tries to turn promotion on. Both buttons share listener; the
     * positive one opens VipActivity and the negative one only closes the dialog.
     */
    public void isVip() {
        // 创建提示对话框
        AlertDialog isExit = new AlertDialog.Builder(FaBuFangActivity.this).create();
        // 设置对话框标题
        isExit.setTitle("系统提示");
        // 设置对话框消息
        isExit.setMessage("只有会员才能设置推送，是否前往开通会员！");
        // 添加选择按钮并注册监听
        isExit.setButton("立即前往", listener);
        // setButton and setButton2 bind BUTTON_POSITIVE and BUTTON_NEGATIVE, which are the values
        // listener's switch tests.
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }

    /**
     * 监听对话框里面的button点击事件
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        // The which argument tells the two buttons apart; any other value is ignored.
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE:// 取消
                    break;
                case AlertDialog.BUTTON_POSITIVE:// 确认
                    startActivity(VipActivity.class);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Multi-select popup shared by two rows. Index 1 lists ancillary facilities and writes to
     * tv_fu; any other index lists furnishings and writes to tv_tao. Each popup starts with
     * nothing selected, taps toggle isSelect, and confirm joins the selected titles.
     */
    private void showPopwindowFuShu(int index) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_fushu, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0,0, 0);
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);//取消
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);//确定
        final RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle_view_fushu);
        ArrayList<FuShuBean> fuShuBeen = new ArrayList<>();
        String[] ss = null;
        if (index == 1) {
            ss = new String[] {
                    "地下车位", "地上车位", "车库", "地下室", "储藏室", "花园", "平台", "院子", "其他"
            };
        } else {
            ss = new String[] {
                    "冰箱", "电视", "洗衣机", "热水器", "宽带", "空调", "沙发", "床", "暖气", "衣柜", "窗帘", "可做饭", "独立卫生间",
                    "阳台"
            };
        }
        for (int i = 0; i < ss.length; i++) {
            FuShuBean bean = new FuShuBean();
            bean.title = ss[i];
            fuShuBeen.add(bean);
        }
        // Vertical list; the adapter receives the beans through addDatas and shows no footer row.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        FuShuAdapter fuShuAdapter = new FuShuAdapter(getContext());
        recycleView.setAdapter(fuShuAdapter);
        fuShuAdapter.addDatas(fuShuBeen, 1);
        fuShuAdapter.setShowFooter(false);
        fuShuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                // Flips the tapped item's selection and redraws the whole list.
                fuShuAdapter.mData.get(position).isSelect =
                        !fuShuAdapter.mData.get(position).isSelect;
                fuShuAdapter.notifyDataSetChanged();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Each selected title is appended with a leading comma, and the first character is
                // dropped, so picking 车库 and 花园 gives 车库,花园. With nothing selected the builder
                // stays empty, the row keeps its text and the popup stays open.
                stringBuilder = new StringBuilder();
                for (int i = 0; i < fuShuAdapter.mData.size(); i++) {
                    if (fuShuAdapter.mData.get(i).isSelect) {
                        stringBuilder.append("," + fuShuAdapter.mData.get(i).title);
                    }
                }
                if (stringBuilder.length() > 1) {
                    if (index == 1) {
                        tv_fu.setText(stringBuilder.toString().substring(1));
                    } else {
                        tv_tao.setText(stringBuilder.toString().substring(1));
                    }
                    window.dismiss();
                }
            }
        });
        // ll_setting closes the popup without applying anything.
        final LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Grid popup of property types, three per row. The parameter only supplies the current text
     * handed to ChanAdapter. A tap writes the type into tv_chan and closes the popup.
     */
    private void showPopwindowChan(final TextView textView) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_listchan, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(layoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        window.showAsDropDown(tv_head);

        final RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle_view_chan);
        // list is refilled with the same 25 types each time the popup opens, so entries never pile
        // up across openings.
        list = new ArrayList<>();
        list.add("高层");
        list.add("多层");
        list.add("洋房");
        list.add("公寓");
        list.add("写字楼");
        list.add("别墅");
        list.add("商铺");
        list.add("厂房");
        list.add("土地");
        list.add("仓库");
        list.add("柜台");
        list.add("摊位");
        list.add("车位");
        list.add("钟点房");
        list.add("家庭公寓");
        list.add("农家乐");
        list.add("转让生意");
        list.add("门头房");
        list.add("小卖部");
        list.add("复式结构");
        list.add("大平层");
        list.add("低层");
        list.add("小高层");
        list.add("超高层");
        list.add("其他");
        //3列
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final ChanAdapter chanAdapter = new ChanAdapter(getContext(), textView.getText().toString());
        chanAdapter.setShowFooter(false);
        chanAdapter.addDatas(list, 1);
        recycleView.setAdapter(chanAdapter);
        // The tapped position indexes chanAdapter.mData directly.
        chanAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                TextUtil.setText(tv_chan, chanAdapter.mData.get(position));
                window.dismiss();
            }
        });
        final LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Collects building, unit and door number, each trimmed and required in that order. The popup
     * closes only when all three are present.
     */
    private void showPopwindowLouDong() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_loudong, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        // Anchored under tv_type, while the list popups above anchor under tv_head.
        window.showAsDropDown(tv_type);

        final EditText et_dong = (EditText) view.findViewById(R.id.et_dong);
        final EditText et_dan = (EditText) view.findViewById(R.id.et_dan);
        final EditText et_men = (EditText) view.findViewById(R.id.et_men);
        final TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String s = et_dong.getText().toString().trim();
                String s1 = et_dan.getText().toString().trim();
                String s2 = et_men.getText().toString().trim();
                if (StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(getContext(), "请输入楼栋号");
                } else if (StringUtil.isEmpty(s1)) {
                    ToolsUtils.toast(getContext(), "请输入单元号");
                } else if (StringUtil.isEmpty(s2)) {
                    ToolsUtils.toast(getContext(), "请输入门牌号");
                } else {
                    // The parts are joined with dashes, so 3, 2 and 501 become 3-2-501. Showing
                    // tv_lou and shrinking tv_bei to 10 are undone by init in the modes that show
                    // this row.
                    TextUtil.setText(tv_lou, s + "-" + s1 + "-" + s2);
                    tv_lou.setVisibility(View.VISIBLE);
                    tv_bei.setTextSize(10);
                    window.dismiss();
                }
            }
        });
        final LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                window.dismiss();
            }
        });
    }

    public LocalBroadcastManager broadcastManager;//本地广播

    public BroadcastReceiver mItemViewListClickReceiver;

    /**
     * Listens on the app-local bus for PICDEL and VIDEODEL. Each carries the index to delete in
     * its position extra, which defaults to 0 when absent.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PICDEL");
        filter.addAction("android.intent.action.VIDEODEL");
        //创建广播监听对象
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent)  {
                //得到广播中的位置，删除对应的图片或视频
                int position = intent.getIntExtra("position", 0);
                switch (intent.getAction()) {
                    case "android.intent.action.PICDEL":
                        // The sender must pass an index inside img_list, because List.remove
                        // throws otherwise. The adapter data is then refilled from the list.
                        img_list.remove(position);
                        imageAdapter.mData.clear();
                        imageAdapter.mData.addAll(0, img_list);
                        imageAdapter.notifyDataSetChanged();
                        break;
                    case "android.intent.action.VIDEODEL":
                        videoLists.remove(position);
                        // After removal, videoUri follows the remaining first video or becomes
                        // null. With no video left, the checks require at least one photo again.
                        videoUri = videoLists.isEmpty() ? null : videoLists.get(0).videopath;
                        videoAdapter.mData.clear();
                        videoAdapter.mData.addAll(0, videoLists);
                        videoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        // Registered once per screen and removed in onDestroy.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }

    /**
     * Chosen videos. Both add paths accept an entry only while the list is empty, so it holds at
     * most one.
     */
    private ArrayList<PictureBean> videoLists = new ArrayList<>();

    /**
     * Shows the rows for one mode: 1 selling, 2 buying, 3 renting out, 4 seeking to rent; any
     * other value changes nothing. It only toggles visibility and labels and never clears values,
     * and callers set aa to the matching code separately.
     */
    public void init(int type) {
        if (type == 1) {
            TextUtil.setText(tv_type, "卖房");
            ll_class.setVisibility(View.VISIBLE);
            tv_xin.setVisibility(View.VISIBLE);
            tv_old.setVisibility(View.VISIBLE);
            tv_zheng.setVisibility(View.GONE);
            tv_he.setVisibility(View.GONE);
            tv_duan.setVisibility(View.GONE);
            tv_xie.setVisibility(View.GONE);
            tv_zhong.setVisibility(View.GONE);
            tv_jiating.setVisibility(View.GONE);
            ll_addressd.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_name, "小区名称");
            // In selling, the year row becomes 交易特色, and the ll_nian picker matches this by
            // offering sale terms.
            TextUtil.setText(tv_text_nian, "交易特色");
            ll_lou.setVisibility(View.VISIBLE);
            tv_lou.setVisibility(View.GONE);
            // Hides any earlier building text and restores the label size that a building entry
            // shrinks to 10.
            tv_bei.setTextSize(14);
            ll_hu.setVisibility(View.VISIBLE);
            ll_jian.setVisibility(View.VISIBLE);
            ll_ji.setVisibility(View.GONE);
            ll_chan.setVisibility(View.VISIBLE);
            ll_fang.setVisibility(View.GONE);
            ll_ceng.setVisibility(View.VISIBLE);
            lou_star.setVisibility(View.INVISIBLE);
            ll_zuceng.setVisibility(View.GONE);
            ll_shou.setVisibility(View.GONE);
            ll_zujin.setVisibility(View.GONE);
            ll_chao.setVisibility(View.VISIBLE);
            ll_zhuang.setVisibility(View.VISIBLE);
            ll_pei.setVisibility(View.GONE);
            ll_nian.setVisibility(View.VISIBLE);
            ll_fu.setVisibility(View.VISIBLE);
            ll_xue.setVisibility(View.VISIBLE);
            ll_te.setVisibility(View.VISIBLE);
            ll_price_zu.setVisibility(View.GONE);
            ll_price_mai.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            ll_tao.setVisibility(View.GONE);
            ll_buchong.setVisibility(View.GONE);
            ll_miaoshu.setVisibility(View.GONE);
            ll_jieshao.setVisibility(View.VISIBLE);
            ll_yaoqiu.setVisibility(View.GONE);
            ll_youtui.setVisibility(View.VISIBLE);
            ll_guize.setVisibility(View.GONE);
        } else if (type == 2) {
            TextUtil.setText(tv_type, "买房");
            ll_class.setVisibility(View.GONE);
            tv_xin.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            tv_zheng.setVisibility(View.GONE);
            tv_he.setVisibility(View.GONE);
            tv_duan.setVisibility(View.GONE);
            tv_xie.setVisibility(View.GONE);
            tv_zhong.setVisibility(View.GONE);
            tv_jiating.setVisibility(View.GONE);
            ll_addressd.setVisibility(View.GONE);
            TextUtil.setText(tv_name, "理想位置");
            // Buying sets the year row's label back to 年代.
            TextUtil.setText(tv_text_nian, "年代");
            ll_lou.setVisibility(View.GONE);
            ll_hu.setVisibility(View.VISIBLE);
            ll_jian.setVisibility(View.GONE);
            ll_ji.setVisibility(View.VISIBLE);
            ll_chan.setVisibility(View.VISIBLE);
            ll_fang.setVisibility(View.GONE);
            ll_ceng.setVisibility(View.GONE);
            lou_star.setVisibility(View.INVISIBLE);
            ll_zuceng.setVisibility(View.VISIBLE);
            ll_shou.setVisibility(View.VISIBLE);
            ll_zujin.setVisibility(View.GONE);
            ll_chao.setVisibility(View.VISIBLE);
            ll_zhuang.setVisibility(View.VISIBLE);
            ll_pei.setVisibility(View.GONE);
            ll_nian.setVisibility(View.VISIBLE);
            ll_fu.setVisibility(View.VISIBLE);
            ll_xue.setVisibility(View.VISIBLE);
            ll_te.setVisibility(View.GONE);
            ll_price_zu.setVisibility(View.GONE);
            ll_price_mai.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            ll_tao.setVisibility(View.GONE);
            ll_buchong.setVisibility(View.VISIBLE);
            ll_miaoshu.setVisibility(View.GONE);
            ll_jieshao.setVisibility(View.GONE);
            ll_yaoqiu.setVisibility(View.GONE);
            ll_youtui.setVisibility(View.GONE);
            ll_guize.setVisibility(View.GONE);
        } else if (type == 3) {
            TextUtil.setText(tv_type, "出租");
            ll_class.setVisibility(View.VISIBLE);
            tv_xin.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            tv_zheng.setVisibility(View.VISIBLE);
            tv_he.setVisibility(View.VISIBLE);
            tv_duan.setVisibility(View.VISIBLE);
            tv_xie.setVisibility(View.VISIBLE);
            tv_zhong.setVisibility(View.VISIBLE);
            tv_jiating.setVisibility(View.VISIBLE);
            ll_addressd.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_name, "小区名称");
            TextUtil.setText(tv_text_nian, "年代");
            ll_lou.setVisibility(View.VISIBLE);
            tv_lou.setVisibility(View.GONE);
            tv_bei.setTextSize(14);
            ll_hu.setVisibility(View.VISIBLE);
            ll_jian.setVisibility(View.VISIBLE);
            ll_ji.setVisibility(View.GONE);
            ll_chan.setVisibility(View.GONE);
            ll_fang.setVisibility(View.VISIBLE);
            ll_ceng.setVisibility(View.VISIBLE);
            lou_star.setVisibility(View.VISIBLE);
            ll_zuceng.setVisibility(View.GONE);
            ll_shou.setVisibility(View.GONE);
            ll_zujin.setVisibility(View.GONE);
            ll_chao.setVisibility(View.VISIBLE);
            ll_zhuang.setVisibility(View.VISIBLE);
            ll_pei.setVisibility(View.GONE);
            ll_nian.setVisibility(View.VISIBLE);
            ll_fu.setVisibility(View.VISIBLE);
            ll_xue.setVisibility(View.VISIBLE);
            ll_te.setVisibility(View.VISIBLE);
            ll_price_zu.setVisibility(View.VISIBLE);
            ll_price_mai.setVisibility(View.GONE);
            ll_pay.setVisibility(View.VISIBLE);
            ll_tao.setVisibility(View.VISIBLE);
            ll_buchong.setVisibility(View.GONE);
            ll_miaoshu.setVisibility(View.VISIBLE);
            ll_jieshao.setVisibility(View.GONE);
            ll_yaoqiu.setVisibility(View.VISIBLE);
            ll_youtui.setVisibility(View.VISIBLE);
            ll_guize.setVisibility(View.GONE);
        } else if (type == 4) {
            // Seeking to rent sets no label on tv_text_nian, since init hides that row in this
            // mode.
            TextUtil.setText(tv_type, "求租");
            ll_class.setVisibility(View.VISIBLE);
            tv_xin.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            tv_zheng.setVisibility(View.VISIBLE);
            tv_he.setVisibility(View.VISIBLE);
            tv_duan.setVisibility(View.VISIBLE);
            tv_xie.setVisibility(View.VISIBLE);
            tv_zhong.setVisibility(View.VISIBLE);
            tv_jiating.setVisibility(View.VISIBLE);
            ll_addressd.setVisibility(View.GONE);
            TextUtil.setText(tv_name, "理想位置");
            ll_lou.setVisibility(View.GONE);
            ll_hu.setVisibility(View.VISIBLE);
            ll_jian.setVisibility(View.GONE);
            ll_ji.setVisibility(View.VISIBLE);
            ll_chan.setVisibility(View.GONE);
            ll_fang.setVisibility(View.VISIBLE);
            ll_ceng.setVisibility(View.GONE);
            lou_star.setVisibility(View.INVISIBLE);
            ll_zuceng.setVisibility(View.VISIBLE);
            ll_shou.setVisibility(View.GONE);
            ll_zujin.setVisibility(View.VISIBLE);
            ll_chao.setVisibility(View.VISIBLE);
            ll_zhuang.setVisibility(View.VISIBLE);
            ll_pei.setVisibility(View.GONE);
            ll_nian.setVisibility(View.GONE);
            ll_fu.setVisibility(View.VISIBLE);
            ll_xue.setVisibility(View.VISIBLE);
            ll_te.setVisibility(View.GONE);
            ll_price_zu.setVisibility(View.GONE);
            ll_price_mai.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            ll_tao.setVisibility(View.VISIBLE);
            ll_buchong.setVisibility(View.GONE);
            ll_miaoshu.setVisibility(View.VISIBLE);
            ll_jieshao.setVisibility(View.GONE);
            ll_yaoqiu.setVisibility(View.GONE);
            ll_youtui.setVisibility(View.GONE);
            ll_guize.setVisibility(View.GONE);
        }
    }

    /**
     * Property-type names for the grid popup, refilled each time it opens.
     */
    public ArrayList<String> list;

    private String directory;
    private String videoScreenshot;
}
