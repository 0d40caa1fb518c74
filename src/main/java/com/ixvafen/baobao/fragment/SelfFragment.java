/*
 * Shows and edits the signed-in user's profile page. initAllMembersView asks SelfPresenter for the
 * profile, and the answer arrives in model, which fills the bound views, stores userBean and
 * rebuilds the mytype tag list; onResume separately refreshes three badge counters from UserUtil's
 * notice. Every click wired by the view binder lands in button, which opens another screen, opens
 * a presenter edit dialog, or sends a change through presenter.alter as a numeric code plus a
 * value. Picked avatar and background images come back through onActivityResult, and the tag
 * editor runs getPag, then showPopwindowType, then alter with the joined selection.
 */
package com.ixvafen.baobao.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddBangActivity;
import com.ixvafen.baobao.activity.CommentActivity;
import com.ixvafen.baobao.activity.ErWeiMaActivity;
import com.ixvafen.baobao.activity.FenSiActivity;
import com.ixvafen.baobao.activity.MyFaBuActivity;
import com.ixvafen.baobao.activity.MyFollowActivity;
import com.ixvafen.baobao.activity.OpintionActivity;
import com.ixvafen.baobao.activity.RenZhengActivity;
import com.ixvafen.baobao.activity.RiZhiActivity;
import com.ixvafen.baobao.activity.SettingActivity;
import com.ixvafen.baobao.activity.TiXianActivity;
import com.ixvafen.baobao.activity.VipActivity;
import com.ixvafen.baobao.activity.VisiterActivity;
import com.ixvafen.baobao.activity.WebUrlActivity;
import com.ixvafen.baobao.base.ToolBarFragment;
import com.ixvafen.baobao.beans.TypeBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.SelfPresenter;
import com.ixvafen.baobao.utils.ColorUtils;
import com.ixvafen.baobao.utils.DateUtil;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.wheel.DatePicker;
import com.ixvafen.baobao.widget.WordWrapView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 我的
 */
public class SelfFragment extends ToolBarFragment<SelfPresenter> implements EntityView<UserBean> {
    /**
     * button sets this immediately before the presenter call that receives this fragment: 0 ahead
     * of config and 1 ahead of configs.
     */
    public int type = 0;//0修改头像，1修改背景
    public String fid;
    public UserBean userBean;
    /**
     * Created once with the field, so the birthday picker opens on the date the fragment was
     * created, not on the date of each click.
     */
    private Calendar calendar = Calendar.getInstance();// 日历对象 选择生日
    /**
     * Static and filled off the main thread by initAllMembersView. Until that thread stores
     * DateUtil.nowYear() it holds 0, and every instance shares the one value.
     */
    public static int nownian;//当前年
    /**
     * Tags parsed from the comma-separated pag string in model(). getPag reads it, so it must not
     * be null: it is empty until model() has run.
     */
    public ArrayList<TypeBean> mytype = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_self;
    }

    @Override
    protected String provideTitle() {
        return "我的";
    }

    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.getMyInfo(rootView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                nownian = DateUtil.nowYear();
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserUtil.getNotice().house == 0) {
            tv_number.setVisibility(View.GONE);
        } else if (UserUtil.getNotice().house < 99) {
            tv_number.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_number, "" + UserUtil.getNotice().house);
        } else {
            tv_number.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_number, "99");
        }
        if (UserUtil.getNotice().fans == 0) {
            tv_fans_num.setVisibility(View.GONE);
        } else if (UserUtil.getNotice().fans < 99) {
            tv_fans_num.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_fans_num, "" + UserUtil.getNotice().fans);
        } else {
            tv_fans_num.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_fans_num, "99");
        }
        if (UserUtil.getNotice().bbs == 0) {
            tv_rizhi_number.setVisibility(View.GONE);
        } else if (UserUtil.getNotice().bbs < 99) {
            tv_rizhi_number.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_rizhi_number, "" + UserUtil.getNotice().bbs);
        } else {
            tv_rizhi_number.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_rizhi_number, "99");
        }
    }

    /**
     * Assigned by the view binder's bind and set to null by its unbind, so these fields are only
     * usable between the two calls.
     */
    ImageView iv_nv;
    ImageView iv_nan;
    TextView tv_birthday;
    TextView tv_nickname;
    TextView tv_miaoshu;
    TextView tv_qianming;
    TextView tv_wx;
    TextView tv_tel;
    ImageView iv_gongkai;
    WordWrapView wordWrapViews;
    /**
     * model sets this from opentel, where 0 means false, and the iv_gongkai click flips it,
     * sending 1 or 0 as alter code 11.
     */
    public boolean isOpentel;
    ImageView iv_image;
    ImageView iv_head;
    TextView tv_vip;
    TextView tv_name;
    ImageView iv_sex;
    TextView tv_content;
    TextView tv_leixing;
    TextView tv_time;
    TextView tv_follow;
    TextView tv_fans;
    TextView tv_number;
    TextView tv_rizhi_number;
    TextView tv_fans_num;

    /**
     * One click handler for every view the binder wires up, chosen by view id. It is protected so
     * the binder in this package can call it.
     */
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                presenter.dialog(tv_content, 1);
                break;
            case R.id.iv_content:
                presenter.dialog(tv_content, 1);
                break;
            case R.id.tv_nickname:
                presenter.dialog(tv_name, 0);
                break;
            case R.id.iv_erweima:
                startActivity(new Intent(getContext(), ErWeiMaActivity.class)
                        .putExtra("memberId", UserUtil.getUser().memberId)
                        .putExtra("image", UserUtil.getUser().img)
                        .putExtra("name", UserUtil.getUser().userName));
                break;
            case R.id.iv_gongkai:
                // The flag flips before the image and the request, so the value sent always
                // matches the image now shown.
                isOpentel = !isOpentel;
                if (isOpentel) {
                    iv_gongkai.setImageResource(R.mipmap.kauguan1);
                    presenter.alter(rootView, 11, "1");
                } else {
                    iv_gongkai.setImageResource(R.mipmap.kaiguan0);
                    presenter.alter(rootView, 11, "0");
                }
                break;
            case R.id.ll_renzheng:
                // Final so the dialog's click handler can index the array with the chosen position
                // i.
                final String[] renzheng = {"个人认证", "中介认证", "置业顾问认证"};
                new AlertDialog.Builder(getContext()).setItems(renzheng, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(getContext(), RenZhengActivity.class).putExtra("title", renzheng[i]));
                    }
                }).show();
                break;
            case R.id.ll_call:
                // CALL_PHONE is requested first because callPhone fires an ACTION_CALL intent,
                // which places the call directly.
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.CALL_PHONE)
                        .explain("需要获取拨打电话权限")
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // userBean is set only in model(): before the profile has
                                // loaded there is no number yet.
                                if (userBean != null && !StringUtil.isEmpty(userBean.kefu))
                                    callPhone(userBean.kefu);
                                else ToolsUtils.toast(getContext(), "未检索到客服号码");

                            }

                            // A refusal is ignored: nothing is dialled and no message is shown.
                            @Override
                            public void onDenied(String permission, boolean never) {
                            }
                        })
                        .build().request();
                break;
            case R.id.ll_wx:
                presenter.dialog(tv_wx, 2);
                break;
            case R.id.ll_tel:
                presenter.dialog(tv_tel, 3);
                break;
            case R.id.iv_head:
                type = 0;
                presenter.config(this);
                break;
            case R.id.ll_opintion:
                startActivity(OpintionActivity.class);
                break;
            case R.id.tv_miaoshu:
                presenter.dialog(tv_miaoshu, 4);
                break;
            case R.id.ll_tixian:
                startActivity(TiXianActivity.class);
                break;
            case R.id.iv_bianji:
                type = 1;
                presenter.configs(this);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_vip:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_fensi:
                startActivity(FenSiActivity.class);
                break;
            case R.id.ll_qianming:
                presenter.dialog(tv_qianming, 1);
                break;
            case R.id.ll_guanzhu:
                startActivity(MyFollowActivity.class);
                break;
            case R.id.ll_nan:
                // Only one of the two icons shows the xuanzhong image at a time, and it is redrawn
                // before the request is sent.
                iv_nv.setImageResource(R.mipmap.weixuanzhong);
                iv_nan.setImageResource(R.mipmap.xuanzhong);
                presenter.alter(rootView, 1, "男");
                break;
            case R.id.ll_nv:
                iv_nv.setImageResource(R.mipmap.xuanzhong);
                iv_nan.setImageResource(R.mipmap.weixuanzhong);
                presenter.alter(rootView, 1, "女");
                break;
            case R.id.ll_rizhi:
                startActivity(new Intent(getContext(), RiZhiActivity.class)
                        .putExtra("fid", UserUtil.getUser().memberId)
                        .putExtra("title", "我的日志")
                        .putExtra("cansee", 0));
                break;
            case R.id.ll_birthday:
                //选择时间
                int currentYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1: January gives 0 and is passed to the
                // picker as 1.
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                final DatePicker picker = new DatePicker(getActivity());
                // Picker years run from 1950 to 2050, and the picker opens on the calendar's
                // stored date.
                picker.setRange(1950, 2050);
                picker.setSelectedItem(currentYear, currentMonth, currentDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The year has to be strictly below nownian. With nownian equal to Y,
                        // picking Y is refused through snb and picking Y-1 is accepted. On
                        // acceptance the text is shown and then read back from the view as alter
                        // code 3, so what is sent equals what is displayed.
                        int n = Integer.parseInt(year);
                        if (nownian <= n) {
                            snb("出生日期应当小于当前时间");
                        } else {
                            tv_birthday.setText(year + "年" + month + "月" + day + "日");
                            presenter.alter(rootView, 3, tv_birthday.getText().toString());
                        }
                    }
                });
                picker.show();
                break;
            case R.id.ll_pinggu:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "房价评估")
                        .putExtra("type", 3));
                break;
            case R.id.ll_fangdai:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "房贷计算器")
                        .putExtra("type", 2));
                break;
            case R.id.ll_pinglun:
                startActivity(CommentActivity.class);
                break;
            case R.id.ll_myfabu:
                startActivity(new Intent(getContext(), MyFaBuActivity.class)
                        .putExtra("title", "我的发布"));
                break;
            case R.id.ll_foot:
                startActivity(new Intent(getContext(), MyFaBuActivity.class)
                        .putExtra("title", "我的足迹"));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(getContext(), MyFaBuActivity.class)
                        .putExtra("title", "我的收藏"));
                break;
            case R.id.ll_visiter:
                startActivity(VisiterActivity.class);
                break;
            case R.id.ll_bangzhu:
                startActivity(AddBangActivity.class);
                break;
            case R.id.ll_follow:
                startActivity(MyFollowActivity.class);
                break;
            case R.id.ll_type:
                getPag(rootView);
                break;
        }

    }

    private AlertDialog dialog;

    /**
     * Builds the confirm dialog on the first call only and afterwards shows the cached one, so
     * phone is read only on that first call. The button that starts ACTION_CALL is the negative
     * one.
     */
    public void callPhone(final String phone) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("是否拨打话：" + phone)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent("android.intent.action.CALL").setData(Uri.parse("tel:" +
                                    phone)));
                        }
                    })
                    .setPositiveButton("取消", null)
                    .setCancelable(false)
                    .show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void model(UserBean o) {
        userBean = o;
        TextUtil.setText(tv_name, o.userName);
        TextUtil.setText(tv_content, o.nickName);
        TextUtil.setText(tv_qianming, o.nickName);
        TextUtil.setText(tv_nickname, o.userName);
        TextUtil.setText(tv_miaoshu, o.intro);
        mytype = new ArrayList<>();
        // A pag of "a,b" yields two tags, a and b, each shown as a chip in wordWrapViews. When pag
        // is empty, mytype stays empty and the chip container is left as it was.
        if (!StringUtil.isEmpty(o.pag)) {
            String[] str = o.pag.split(",");
            for (int i = 0; i < str.length; i++) {
                TypeBean type = new TypeBean();
                type.name = str[i];
                mytype.add(type);
            }

            // Cleared first so that a second model call does not append chips to the ones already
            // shown.
            wordWrapViews.removeAllViews();
            for (final TypeBean typeBeans : mytype) {
                final TextView view = new TextView(getContext());
                view.setTextSize(14);
                view.setTextColor(getResources().getColor(R.color.theme_blacker));
                view.setText(typeBeans.name);
                // These chips are always drawn as selected, since every listed tag is one the user
                // already has.
                ColorUtils.setColor(view, true);
                wordWrapViews.addView(view);
            }
        }
        // opentel 0 means off; any other value turns the switch on, keeping isOpentel and the
        // switch image in step.
        if (o.opentel == 0) {
            isOpentel = false;
            iv_gongkai.setImageResource(R.mipmap.kaiguan0);
        } else {
            isOpentel = true;
            iv_gongkai.setImageResource(R.mipmap.kauguan1);
        }
        TextUtil.setText(tv_wx, o.weixin);
        TextUtil.setText(tv_tel, o.tels);
        // Only the exact value 男 gets the nan icon; any other value, including null, gets nv.
        if ("男".equals(o.sex)) {
            iv_sex.setImageResource(R.mipmap.nan);
        } else {
            iv_sex.setImageResource(R.mipmap.nv);
        }
        TextUtil.setText(tv_birthday, o.born);
        TextUtil.setText(tv_time, o.addtime);
        TextUtil.setText(tv_fans, o.fans);
        TextUtil.setText(tv_follow, o.follow);
        // iv_head is loaded with 1 and iv_image with 2, the same values onActivityResult uses when
        // showing a newly picked image.
        TextUtil.getImagePath(getContext(), o.img, iv_head, 1);
        TextUtil.getImagePath(getContext(), o.background, iv_image, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10086 is the avatar picker and 10010 is the background picker. Only the
        // first selected item is used: its original path is shown, and its cropped path is
        // uploaded.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {// 图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            TextUtil.getImagePath(getContext(), selectList.get(0).getPath(), iv_head, 1);
            // The avatar goes out as alter code 7 and the background as code 8.
            presenter.alter(rootView, 7, selectList.get(0).getCutPath());
        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            TextUtil.getImagePath(getContext(), selectList.get(0).getPath(), iv_image, 2);
            presenter.alter(rootView, 8, selectList.get(0).getCutPath());
        }
    }

    /**
     * Kept as a field so the listeners inside the popup can dismiss it; each showPopwindowType
     * call replaces it.
     */
    public PopupWindow window;

    //type
    public void getPag(View v) {
        // Sends only the user's memberId; the reply is the full tag list to choose from.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getPag(new SubscriberRes<ArrayList<TypeBean>>(v) {
            @Override
            public void onSuccess(ArrayList<TypeBean> list) {
                // Marks each server tag whose name exactly equals one in mytype, so the popup
                // opens with the current tags selected. With mytype [a] and a reply [a, b, c],
                // only a starts selected.
                for (int i = 0; i < mytype.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (mytype.get(i).name.equals(list.get(j).name)) {
                            list.get(j).isSelect = true;
                        }
                    }
                }
                showPopwindowType(list);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    private void showPopwindowType(final ArrayList<TypeBean> type) {

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.ui_pop_types, null);
        //声明一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置为垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen and is focusable, so it takes focus and key events while it
        // is open.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // The chips below go into the popup's own wordWrapView, not into the fragment's
        // wordWrapViews.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        WordWrapView wordWrapView = (WordWrapView) popupView.findViewById(R.id.wordWrapView);
        for (final TypeBean typeBean : type) {
            final TextView tv = new TextView(getContext());
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv.setText(typeBean.name);
            // Each chip toggles isSelect on the same TypeBean object held in type, which is the
            // list the confirm button reads.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeBean.isSelect = !typeBean.isSelect;
                    ColorUtils.setColor(tv, typeBean.isSelect);
                }
            });
            // The starting colour follows the state getPag set, so the user's current tags open
            // highlighted.
            ColorUtils.setColor(tv, typeBean.isSelect);
            wordWrapView.addView(tv);
        }
        TextView tv_sure = (TextView) popupView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected name gets a leading comma, and substring(1) cuts the first one:
                // selecting a and c builds ",a,c" and sends "a,c" as alter code 4. With nothing
                // selected the builder stays empty, the popup stays open and a toast asks for a
                // tag.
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

        // Closes the popup without sending anything. mytype and the fragment's chips stay
        // unchanged, because toggling only touched the server list's objects.
        LinearLayout ll_tuzi = (LinearLayout) popupView.findViewById(R.id.ll_tuzi);
        ll_tuzi.setOnClickListener(new View.OnClickListener() {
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
}
