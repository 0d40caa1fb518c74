/*
 * Shows a member profile, either the signed-in user's own (when the fid extra equals the logged-in
 * memberId) or another member's, and lets the owner edit it. initAllMembersView sets the starting
 * visibility for each case. onResume requests the profile each time the screen returns, and model
 * fills the views from the UserBean it receives and keeps it in user. button, wired by the view
 * binder, dispatches on the view id to presenter calls, pickers, dialogs and other screens; many
 * of its branches read user and so need a load to have finished. getPag and showPopwindowType let
 * the owner choose tags, and onActivityResult applies picked head and background images.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.TypeBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.SelfInfoPresenter;
import com.ixvafen.baobao.utils.ColorUtils;
import com.ixvafen.baobao.utils.DateUtil;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.wheel.DatePicker;
import com.ixvafen.baobao.widget.WordWrapView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The type argument is the presenter built in createPresenter. EntityView<UserBean> is the
 * interface through which model receives a loaded profile.
 */
public class SelfInfoActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<UserBean> {

    /**
     * Tags of the shown member, rebuilt from pag on every model call. getPag matches against it,
     * so it stays null until model has run once.
     */
    public ArrayList<TypeBean> mytype;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_vip)
    TextView tv_vip;
    @Bind(R.id.tv_change)
    TextView tv_change;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.iv_nv)
    ImageView iv_nv;
    @Bind(R.id.iv_nan)
    ImageView iv_nan;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_leixing)
    TextView tv_leixing;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.tv_jubao)
    TextView tv_jubao;
    @Bind(R.id.tv_geren)
    TextView tv_geren;
    @Bind(R.id.tv_zhongjie)
    TextView tv_zhongjie;
    @Bind(R.id.tv_zhiye)
    TextView tv_zhiye;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_fans)
    TextView tv_fans;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.iv_follow)
    ImageView iv_follow;
    @Bind(R.id.tv_rizhi)
    TextView tv_rizhi;
    @Bind(R.id.iv_bianji)
    ImageView iv_bianji;
    @Bind(R.id.iv_content)
    ImageView iv_content;
    @Bind(R.id.ll_house)
    LinearLayout ll_house;
    @Bind(R.id.ll_rizhi)
    LinearLayout ll_rizhi;
    @Bind(R.id.ll_type)
    LinearLayout ll_type;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_nan)
    LinearLayout ll_nan;
    @Bind(R.id.ll_nv)
    LinearLayout ll_nv;
    @Bind(R.id.wordWrapView)
    WordWrapView wordWrapViews;
    @Bind(R.id.tv_rizhi_number)
    TextView tv_rizhi_number;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.iv_ta)
    ImageView iv_ta;
    @Bind(R.id.iv_wo)
    ImageView iv_wo;
    @Bind(R.id.ll_ta)
    LinearLayout ll_ta;
    @Bind(R.id.ll_wo)
    LinearLayout ll_wo;
    @Bind(R.id.view_ta)
    View view_ta;
    @Bind(R.id.view_wo)
    View view_wo;
    @Bind(R.id.ll_beizhu)
    LinearLayout ll_beizhu;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;
    @Bind(R.id.line_beizhu)
    View line_beizhu;
    @Bind(R.id.view_nick)
    View view_nick;
    @Bind(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @Bind(R.id.tv_qianming)
    TextView tv_qianming;
    @Bind(R.id.tv_wx)
    TextView tv_wx;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.ll_wx)
    LinearLayout ll_wx;
    @Bind(R.id.ll_tel)
    LinearLayout ll_tel;
    /**
     * Set to 0 before presenter.config on an iv_head click and to 1 before presenter.configs; this
     * class never reads it itself.
     */
    public int type = 0;
    /**
     * Follow state of the viewed member. model loads it from bean.fand, and each iv_follow click
     * flips it locally before the server call.
     */
    public boolean isFollow;
    /**
     * ta and wo mirror the two switches iv_ta and iv_wo. model sets them from seehe and seeme, and
     * button flips them.
     */
    public boolean ta;
    public boolean wo;
    /**
     * Captured when the activity is created; the birthday picker opens on this date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Last profile passed to model. Click handlers read it without a null check, so they rely on a
     * load having completed.
     */
    public UserBean user;
    /**
     * Static, so it is shared by all instances. It is filled by the thread started in
     * initAllMembersView and compared with the picked birth year.
     */
    public static int nownian;
    /**
     * Id of the member being shown, read from the fid extra (0 when the extra is absent).
     * Comparing it with the signed-in memberId chooses own-profile behaviour throughout the class.
     */
    public int fid;
    /**
     * Tag popup currently open. Each showPopwindowType call replaces it, and its confirm button or
     * background row dismisses it.
     */
    public PopupWindow window;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_selfinfo;
    }

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }

    /**
     * Runs before any data arrives and sets which views exist for the own-profile and
     * other-profile cases; model then adjusts further views once a UserBean loads.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        fid = getIntent().getIntExtra("fid", 0);
        // The own profile hides the follow icon, the house row and the sex text and shows the edit
        // icon, the name row and the sex selectors. The else branch reverses each of these except
        // tv_change and line2, which are set the same way in both branches.
        if (UserUtil.getUser().memberId == fid) {//自己的信息
            iv_follow.setVisibility(View.GONE);
            ll_house.setVisibility(View.GONE);
            iv_follow.setVisibility(View.GONE);
            tv_sex.setVisibility(View.GONE);

            iv_bianji.setVisibility(View.VISIBLE);
            ll_name.setVisibility(View.VISIBLE);
            iv_content.setVisibility(View.VISIBLE);
            ll_nan.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            ll_nv.setVisibility(View.VISIBLE);
            tv_change.setVisibility(View.GONE);
        } else {//别人的信息
            iv_follow.setVisibility(View.VISIBLE);
            ll_house.setVisibility(View.VISIBLE);
            iv_follow.setVisibility(View.VISIBLE);
            tv_sex.setVisibility(View.VISIBLE);

            iv_bianji.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
            iv_content.setVisibility(View.GONE);
            ll_nan.setVisibility(View.GONE);
            ll_nv.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            tv_change.setVisibility(View.GONE);
        }
        // The current year is fetched off the main thread and written to the static nownian;
        // nothing here waits for that thread to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                nownian = DateUtil.nowYear();
            }
        }).start();
    }

    /**
     * Reloads on every resume, so edits made on other screens show up on return. The own-profile
     * path also refreshes the badge on the log row from UserUtil.getNotice().bbs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserUtil.getUser().memberId == fid) {
            presenter.getMyInfo(rootView);
            // Badge rule: 0 hides it, 1 to 98 shows the number, and 99 or more shows 99. For
            // example, bbs 150 shows 99.
            if (UserUtil.getNotice().bbs == 0) {
                tv_rizhi_number.setVisibility(View.GONE);
            } else if (UserUtil.getNotice().bbs < 99) {
                tv_rizhi_number.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_rizhi_number, "" + UserUtil.getNotice().bbs);
            } else {
                tv_rizhi_number.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_rizhi_number, "99");
            }
        } else {
            presenter.getOtherInfo(rootView, fid);
        }
    }

    /**
     * Single click handler for every view the binder wires up. It branches on the view id, and an
     * id without a case does nothing.
     */
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                ArrayList<PictureBean> beans = new ArrayList<PictureBean>();
                PictureBean bean = new PictureBean();
                bean.imagepath = user.background;
                beans.add(bean);
                // Gson turns the one-item list into the pics extra, and the viewer opens at index
                // 0 on the background image.
                startActivity(new Intent(getContext(), PicsActivity.class).putExtra("pos", 0).putExtra("pics", new Gson().toJson(beans)));
                break;
            case R.id.iv_head:
                // Tapping the own head starts the change flow through presenter.config. Tapping
                // another member's head only opens the viewer with user.img.
                if (UserUtil.getUser().memberId == fid) {
                    type = 0;
                    presenter.config(this);
                } else {
                    ArrayList<PictureBean> beans1 = new ArrayList<PictureBean>();
                    PictureBean bean1 = new PictureBean();
                    bean1.imagepath = user.img;
                    beans1.add(bean1);
                    startActivity(new Intent(getContext(), PicsActivity.class).putExtra("pos", 0).putExtra("pics", new Gson().toJson(beans1)));
                }
                break;
            case R.id.iv_erweima:
                startActivity(new Intent(this, ErWeiMaActivity.class)
                        .putExtra("memberId", user.memberId)
                        .putExtra("image", user.img)
                        .putExtra("name", user.userName)
                );
                break;
            case R.id.iv_bianji:
                type = 1;
                presenter.configs(this);
                break;
            case R.id.tv_edit:
                // fid is sent to delfriend as a string.
                presenter.delfriend(rootView, "" + fid);
                break;
            case R.id.ll_nan:
                // The check images change at once, before the server call. alter then receives 1
                // together with the chosen sex string.
                iv_nv.setImageResource(R.mipmap.weixuanzhong);
                iv_nan.setImageResource(R.mipmap.xuanzhong);
                presenter.alter(rootView, 1, "男");
                break;
            case R.id.ll_nv:
                iv_nv.setImageResource(R.mipmap.xuanzhong);
                iv_nan.setImageResource(R.mipmap.weixuanzhong);
                presenter.alter(rootView, 1, "女");
                break;
            case R.id.iv_follow:
                // The flag flips first, so the branch follows the new state: following calls fans
                // and shows guanzhu1, unfollowing calls delfans and shows guanzhu0. The icon does
                // not wait for the server; the next model call resets both from bean.fand.
                isFollow = !isFollow;
                if (isFollow) {
                    presenter.fans(rootView, fid);
                    iv_follow.setImageResource(R.mipmap.guanzhu1);
                } else {
                    presenter.delfans(rootView, fid);
                    iv_follow.setImageResource(R.mipmap.guanzhu0);
                }
                break;
            case R.id.ll_house:
                // Only the exact string 男 takes the first title; any other value, null included,
                // gets the second title.
                if ("男".equals(user.sex)) {
                    startActivity(new Intent(getContext(), MyFaBuActivity.class)
                            .putExtra("fid", fid)
                            .putExtra("title", "他的房源信息")
                    );
                } else {
                    startActivity(new Intent(getContext(), MyFaBuActivity.class)
                            .putExtra("fid", fid)
                            .putExtra("title", "她的房源信息")
                    );
                }
                break;
            case R.id.ll_rizhi:
                // Own logs open with cansee 0. Another member's logs open only when user.friend is
                // 1, passing user.cansee; otherwise only a toast is shown.
                if (UserUtil.getUser().memberId == fid) {//自己的信息
                    startActivity(new Intent(getContext(), RiZhiActivity.class)
                            .putExtra("fid", fid)
                            .putExtra("title", "我的日志")
                            .putExtra("cansee", 0)
                    );
                } else {//别人的信息
                    if (user.friend == 1) {//是好友
                        if ("男".equals(user.sex)) {
                            startActivity(new Intent(getContext(), RiZhiActivity.class)
                                    .putExtra("fid", fid)
                                    .putExtra("title", "他的日志")
                                    .putExtra("cansee", user.cansee)
                            );
                        } else {
                            startActivity(new Intent(getContext(), RiZhiActivity.class)
                                    .putExtra("fid", fid)
                                    .putExtra("title", "她的日志")
                                    .putExtra("cansee", user.cansee)
                            );
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "你们还不是好友，不能查看对方日志");
                    }
                }
                break;
            case R.id.ll_type:
                if (UserUtil.getUser().memberId == fid) {//自己的信息
                    // Tag editing is for the own profile only. getPag fetches the tag list and
                    // then opens the popup.
                    getPag(rootView);
                }
                break;
            case R.id.ll_birthday:
                if (UserUtil.getUser().memberId == fid) {//自己的信息
                    DatePicker picker = new DatePicker(this);
                    picker.setRange(1950, 2050);//年份范围
                    // Calendar.MONTH counts from 0, hence the +1 to give the picker a 1-based
                    // month.
                    picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            int startyear = Integer.parseInt(year);
                            // A birth year equal to or later than nownian is refused, so the
                            // current year itself is rejected; month and day are not checked. On
                            // success the label joins year, month and day with 年, 月 and 日, and
                            // that same text is sent to alter with 3.
                            if (nownian <= startyear) {
                                snb("出生日期应当小于当前时间");
                            } else {
                                tv_birthday.setText(year + "年" + month + "月" + day + "日");
                                presenter.alter(rootView, 3, tv_birthday.getText().toString());
                            }
                        }
                    });
                    picker.show();
                }
                break;
            case R.id.ll_beizhu:
                // Opens the presenter's edit dialog for tv_beizhu with mode 2. The nickname row
                // uses mode 0 with tv_name, and both content views use mode 1 with tv_content.
                presenter.dialog(tv_beizhu, 2, fid);
                break;
            case R.id.iv_ta:
                // Flip, then send: on sends 1 and shows kauguan1, off sends 2 and shows kaiguan0.
                // Here the signed-in id comes before fid; iv_wo below passes the two ids the other
                // way round.
                ta = !ta;
                if (ta) {
                    iv_ta.setImageResource(R.mipmap.kauguan1);
                    presenter.setseebbs(rootView, UserUtil.getUser().memberId, fid, 1);
                } else {
                    iv_ta.setImageResource(R.mipmap.kaiguan0);
                    presenter.setseebbs(rootView, UserUtil.getUser().memberId, fid, 2);
                }
                break;
            case R.id.iv_wo:
                wo = !wo;
                if (wo) {
                    iv_wo.setImageResource(R.mipmap.kauguan1);
                    presenter.setseebbs(rootView, fid, UserUtil.getUser().memberId, 1);
                } else {
                    iv_wo.setImageResource(R.mipmap.kaiguan0);
                    presenter.setseebbs(rootView, fid, UserUtil.getUser().memberId, 2);
                }
                break;
            case R.id.tv_nickname:
                presenter.dialog(tv_name, 0, fid);
                break;
            case R.id.iv_content:
                presenter.dialog(tv_content, 1, fid);
                break;
            case R.id.tv_content:
                presenter.dialog(tv_content, 1, fid);
                break;
        }
    }

    /**
     * Redraws the whole screen from a loaded profile. It stores the profile in user, refreshes
     * RongIM's cached user info for this fid, and saves own-profile loads through
     * UserUtil.putUser.
     */
    @Override
    public void model(UserBean bean) {
        this.user = bean;
        mytype = new ArrayList<TypeBean>();
        // The cache key is fid as a string. A missing userName falls back to a fixed placeholder,
        // and the image URL goes through TextUtil.getImagePaths.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + fid, StringUtil.toString(bean.userName, "未设置"), Uri.parse(TextUtil.getImagePaths(bean.img))));
        // pag is a comma-separated list, so "a,b" becomes two TypeBeans named a and b. The tag
        // views are rebuilt only in this case, so an empty pag leaves the earlier tag views in
        // place.
        if (!StringUtil.isEmpty(bean.pag)) {
            String[] pags = bean.pag.split(",");
            for (int i = 0; i < pags.length; i++) {
                TypeBean bean1 = new TypeBean();
                bean1.name = pags[i];
                mytype.add(bean1);
            }
            wordWrapViews.removeAllViews();
            for (final TypeBean typeBean : mytype) {
                final TextView tv = new TextView(this);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv.setText(typeBean.name);
                // Tags on the profile are always drawn in their selected style.
                ColorUtils.setColor(tv, true);
                wordWrapViews.addView(tv);
            }
        }
        // On the own profile, the iv_content placeholder shows only while nickName is empty;
        // otherwise tv_content shows the text.
        if (UserUtil.getUser().memberId == fid) {
            if (StringUtil.isEmpty(bean.nickName)) {
                iv_content.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
            } else {
                iv_content.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
            }
            UserUtil.putUser(bean);
        }
        TextUtil.setText(tv_name, bean.userName);
        TextUtil.setText(tv_nickname, bean.userName);
        TextUtil.setText(tv_content, bean.nickName);
        TextUtil.setText(tv_beizhu, bean.remarks);
        TextUtil.setText(tv_qianming, bean.nickName);
        TextUtil.setText(tv_miaoshu, bean.intro);
        // The report count is shown inside full-width parentheses.
        TextUtil.setText(tv_jubao, "（" + bean.report + "）");
        if (bean.checked == 0) {//0未认证1已审核2，审核中3审核未通过
            TextUtil.setText(tv_leixing, "未认证");
            tv_leixing.setTextColor(getResources().getColor(R.color.theme_color));
            tv_vip.setVisibility(View.GONE);
        } else if (bean.checked == 1) {
            // An lv outside 1 to 3 leaves the texts of tv_leixing and tv_vip unchanged but still
            // recolours tv_leixing. tv_vip is never made visible here; the other states only hide
            // it.
            if (bean.lv == 1) {
                TextUtil.setText(tv_leixing, "个人");
                TextUtil.setText(tv_vip, "V1");
            } else if (bean.lv == 2) {
                TextUtil.setText(tv_leixing, "中介");
                TextUtil.setText(tv_vip, "V2");
            } else if (bean.lv == 3) {
                TextUtil.setText(tv_leixing, "置业顾问");
                TextUtil.setText(tv_vip, "V3");
            }
            tv_leixing.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (bean.checked == 2) {
            TextUtil.setText(tv_leixing, "审核中");
            tv_vip.setVisibility(View.GONE);
            tv_leixing.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (bean.checked == 3) {
            TextUtil.setText(tv_leixing, "未通过");
            tv_leixing.setTextColor(getResources().getColor(R.color.theme_red));
            tv_vip.setVisibility(View.GONE);
        }
        // Only the exact string 男 selects the first icon set; anything else, null included, gets
        // the second. The head image loads in both branches.
        if ("男".equals(bean.sex)) {
            iv_sex.setImageResource(R.mipmap.nan);
            iv_nan.setImageResource(R.mipmap.xuanzhong);
            iv_nv.setImageResource(R.mipmap.weixuanzhong);
            if (UserUtil.getUser().memberId == fid) {
                TextUtil.setText(tv_rizhi, "我的日志");
            } else {
                TextUtil.setText(tv_rizhi, "他的日志");
            }
            TextUtil.getImagePath(getContext(), bean.img, iv_head, 1);
            TextUtil.setText(tv_sex, "男");
        } else {
            iv_sex.setImageResource(R.mipmap.nv);
            iv_nan.setImageResource(R.mipmap.weixuanzhong);
            iv_nv.setImageResource(R.mipmap.xuanzhong);
            TextUtil.getImagePath(getContext(), bean.img, iv_head, 1);
            TextUtil.setText(tv_sex, "女");
            if (UserUtil.getUser().memberId == fid) {
                TextUtil.setText(tv_rizhi, "我的日志");
            } else {
                TextUtil.setText(tv_rizhi, "她的日志");
            }
        }
        // When opentel is 1, weixin and tels are shown, each with a not-set text when empty. Any
        // other value shows a not-public text for both.
        if (bean.opentel == 1) {
            if (!StringUtil.isEmpty(bean.weixin))
                TextUtil.setText(tv_wx, bean.weixin);
            else
                TextUtil.setText(tv_wx, "未设置");
            if (!StringUtil.isEmpty(bean.tels))
                TextUtil.setText(tv_tel, bean.tels);
            else
                TextUtil.setText(tv_tel, "未设置");
        } else {
            TextUtil.setText(tv_wx, "未公开");
            TextUtil.setText(tv_tel, "未公开");
        }
        TextUtil.setText(tv_birthday, bean.born);
        TextUtil.setText(tv_fans, bean.fans);
        TextUtil.setText(tv_follow, bean.follow);
        TextUtil.getImagePath(getContext(), bean.background, iv_image, 2);
        // On another member's profile, the follow state and both switch states come from fand,
        // seehe and seeme, where 0 means off and any other value means on.
        if (bean.memberId != UserUtil.getUser().memberId) {//别人的信息
            if (bean.fand == 0) {
                isFollow = false;
                iv_follow.setImageResource(R.mipmap.guanzhu0);
            } else {
                isFollow = true;
                iv_follow.setImageResource(R.mipmap.guanzhu1);
            }
            if (bean.seehe == 0) {
                ta = false;
                iv_ta.setImageResource(R.mipmap.kaiguan0);
            } else {
                ta = true;
                iv_ta.setImageResource(R.mipmap.kauguan1);
            }
            if (bean.seeme == 0) {
                wo = false;
                iv_wo.setImageResource(R.mipmap.kaiguan0);
            } else {
                wo = true;
                iv_wo.setImageResource(R.mipmap.kauguan1);
            }
            // Both friend branches hide the same views. They differ only in the text put in
            // tv_change, which stays hidden either way.
            if (user.friend == 0) {
                tv_edit.setVisibility(View.GONE);
                ll_ta.setVisibility(View.GONE);
                ll_wo.setVisibility(View.GONE);
                ll_beizhu.setVisibility(View.GONE);
                line_beizhu.setVisibility(View.GONE);
                view_wo.setVisibility(View.GONE);

                TextUtil.setText(tv_change, "添加好友");
                view_nick.setVisibility(View.GONE);

                tv_change.setVisibility(View.GONE);
            } else {
                tv_edit.setVisibility(View.GONE);
                ll_ta.setVisibility(View.GONE);
                ll_wo.setVisibility(View.GONE);
                ll_beizhu.setVisibility(View.GONE);
                line_beizhu.setVisibility(View.GONE);
                view_wo.setVisibility(View.GONE);
                TextUtil.setText(tv_change, "发消息");
                tv_change.setVisibility(View.GONE);
                view_nick.setVisibility(View.GONE);
            }
        } else {
            // The own profile shows view_nick and hides the remark row and the switch rows.
            tv_edit.setVisibility(View.GONE);
            view_nick.setVisibility(View.VISIBLE);
            ll_beizhu.setVisibility(View.GONE);
            line_beizhu.setVisibility(View.GONE);
            ll_wo.setVisibility(View.GONE);
            ll_beizhu.setVisibility(View.GONE);
            line_beizhu.setVisibility(View.GONE);
            view_ta.setVisibility(View.GONE);
            view_wo.setVisibility(View.GONE);
        }
    }

    /***
     * type弹出框
     *
     * @param type
     */
    private void showPopwindowType(final ArrayList<TypeBean> type) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflates the tag popup at full screen size and shows it, then fills it with one toggle
        // TextView per TypeBean. Entries that arrive with isSelect already set start out
        // highlighted.
        View view = inflater.inflate(R.layout.ui_pop_types, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes input while it is open.
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);

        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        WordWrapView wordWrapView = (WordWrapView) view.findViewById(R.id.wordWrapView);
        for (final TypeBean typeBean : type) {
            final TextView tv = new TextView(this);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv.setText(typeBean.name);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling writes isSelect back into the TypeBean of the list passed in, which
                    // is the list the confirm handler reads.
                    typeBean.isSelect = !typeBean.isSelect;
                    ColorUtils.setColor(tv, typeBean.isSelect);
                }
            });
            ColorUtils.setColor(tv, typeBean.isSelect);
            wordWrapView.addView(tv);
        }
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a comma before each selected name and then drops the first character.
                // Selecting a and c builds ",a,c" and sends "a,c" to alter with 4. With nothing
                // selected the builder stays empty, a toast is shown and the popup stays open.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < type.size(); i++) {
                    if (type.get(i).isSelect) {
                        builder.append("," + type.get(i).name);
                    }
                }
                if (!StringUtil.isEmpty(builder.toString())) {
                    presenter.alter(rootView, 4, builder.toString().substring(1));
                    window.dismiss();
                } else {
                    ToolsUtils.toast(getContext(), "请选择标签");
                }
            }
        });
        // This local ll_house is a row inside the popup, not the activity field; tapping it closes
        // the popup.
        LinearLayout ll_house = (LinearLayout) view.findViewById(R.id.ll_tuzi);
        ll_house.setOnClickListener(new View.OnClickListener() {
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
     * Request 10086 goes to iv_head with alter 7, and 10010 goes to iv_image with alter 8. Other
     * codes, cancelled picks and null data change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK && data != null) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The picked image is shown locally right away and uploaded. Only the first selected
                // item is used.
                TextUtil.getImagePath(getContext(), selectList.get(0).getPath(), iv_head, 1);
                presenter.alter(rootView, 7, selectList.get(0).getPath());
            }
        }
        if (requestCode == 10010) {
            if (resultCode == RESULT_OK && data != null) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Same steps as for the head, but with load style 2 for the background.
                TextUtil.getImagePath(getContext(), selectList.get(0).getPath(), iv_image, 2);
                presenter.alter(rootView, 8, selectList.get(0).getPath());
            }
        }
    }


    /**
     * 获取用户设置标签
     */
    public void getPag(View rootView) {
        HashMap<String, Object> params0 = new HashMap<>();
        params0.put("memberId", UserUtil.getUser().memberId);
        // The callback gets the full tag list from the server and marks entries whose name exactly
        // matches one in mytype, so model must have set mytype first. For example, current tags
        // a,b and a server list a,c,d open the popup with a preselected. completeDialog is
        // overridden with an empty body.
        SubscriberRes<ArrayList<TypeBean>> tSubscriber = new SubscriberRes<ArrayList<TypeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeBean> message) {
                for (int i = 0; i < mytype.size(); i++) {
                    for (int j = 0; j < message.size(); j++) {
                        if (mytype.get(i).name.equals(message.get(j).name)) {
                            message.get(j).isSelect = true;
                        }
                    }
                }
                showPopwindowType(message);
            }

            @Override
            public void completeDialog() {
            }
        };
        // The request carries only the signed-in member's memberId.
        HttpUtils.getPag(tSubscriber, HttpUtils.getMap(params0));
    }
}
