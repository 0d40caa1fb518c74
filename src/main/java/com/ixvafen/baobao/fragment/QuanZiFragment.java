/*
 * Hosts two child list fragments, a follow tab and a quality tab, in one container. It switches
 * between them by hiding and showing rather than replacing. The type field records the visible
 * tab, so a toolbar double tap can broadcast the matching scroll-to-top action to the child
 * listening for it. A ZHUANVIDEO local broadcast, registered with the view and removed in
 * onDestroyView, opens a full-screen popup that offers to save the video or forward it to a friend
 * or group screen.
 */
package com.ixvafen.baobao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.ZhuanFriendActivity;
import com.ixvafen.baobao.activity.ZhuanGroupActivity;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarFragment;
import com.ixvafen.baobao.utils.MyDownLoadAsyncTask;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.widget.OnDoubleClickListener;

public class QuanZiFragment extends ToolBarFragment {
    /**
     * A new popup replaces this field on each ZHUANVIDEO broadcast. The option listeners dismiss
     * whatever popup the field holds when they run.
     */
    public PopupWindow window;
    /**
     * Cached child fragments. Each stays null until setSelect finds it by tag or creates it.
     */
    private Fragment mTab01, mTab02;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_quality)
    TextView tv_quality;
    /**
     * 0 means the follow tab and 1 means the quality tab. tab sets it and the double-tap handler
     * reads it. It starts at 0 to match the setSelect(0) call during view setup.
     */
    public int type = 0;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this fragment's work is child switching, broadcasts and the
        // popup.
        return null;
    }
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        setSelect(0);
        // The receiver lives as long as the view (see onDestroyView).
        createLocalBroadcastManager();
        // On a toolbar double tap, type 0 sends FOLLOWTOP and type 1 sends QUALITYTOP, which
        // QualityFragment answers by scrolling its list to the top. Any other type value sends
        // nothing.
        toolBar.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                if (type == 0) {
                    Intent broad = new Intent("android.intent.action.FOLLOWTOP");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broad);
                } else if (type == 1) {
                    Intent broad = new Intent("android.intent.action.QUALITYTOP");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broad);
                }
            }
        }));
    }

    @OnClick({R.id.tv_follow, R.id.tv_quality})
    public void tab(View view) {
        // Each branch records the tab in type, swaps the text colors and the rounded left and
        // right backgrounds of the two labels so the chosen one stands out, then shows the
        // matching child.
        switch (view.getId()) {
            case R.id.tv_follow:
                type = 0;
                tv_follow.setTextColor(getResources().getColor(R.color.theme_color));
                tv_follow.setBackgroundResource(R.drawable.radius_solid_white_left);
                tv_quality.setTextColor(getResources().getColor(R.color.white));
                tv_quality.setBackgroundResource(R.drawable.radius_solid_color_right);
                setSelect(0);
                break;

            case R.id.tv_quality:
                type = 1;
                tv_follow.setTextColor(getResources().getColor(R.color.white));
                tv_follow.setBackgroundResource(R.drawable.radius_solid_color_left);
                tv_quality.setTextColor(getResources().getColor(R.color.theme_color));
                tv_quality.setBackgroundResource(R.drawable.radius_solid_white_right);
                setSelect(1);
                break;
        }
    }

    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        // Looking up by tag first picks up children the FragmentManager restored after recreation,
        // so a second copy is not added over them.
        if (mTab01 == null) {
            mTab01 = fm.findFragmentByTag("follow");
        }
        if (mTab02 == null) {
            mTab02 = fm.findFragmentByTag("quality");
        }
        // 开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有的fragment
        hideFragment(transaction);
        // A child is created and added with its tag only the first time it is selected; later
        // selections just show it, which keeps its state. For example, the first setSelect(1) adds
        // a QualityFragment tagged quality, and a second setSelect(1) only shows it.
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new FollowFragment();
                    transaction.add(R.id.fl_contents, mTab01, "follow");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new QualityFragment();
                    transaction.add(R.id.fl_contents, mTab02, "quality");
                } else {
                    transaction.show(mTab02);
                }
                break;
            default:
                break;
        }
        // Hiding and the add or show are applied in this one commit, so the switch happens as a
        // single step.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // The null checks cover a tab that has not been created yet, such as the quality child
        // before its first selection.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }

    /**
     * The three values come from the broadcast extras. Each passes through TextUtil.getImagePaths
     * before being used for download or forwarding.
     */
    private void showPopwindowShai(String movieId,String photo,String url) {
        View inflate = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        //设置窗口宽高
        window = new PopupWindow(inflate, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        //设置窗口焦点
        window.setFocusable(true);
        // The alpha is low and the RGB part is zero, so the full-screen popup dims the screen
        // behind it.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        //设置窗口透明
        window.setBackgroundDrawable(dw);
        //设置窗口出场和退场动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        //设置窗口坐标
        window.showAsDropDown(tv_follow);

        ((TextView) inflate.findViewById(R.id.tv_save)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the video url; the 500 is passed to the task as its execute
                // argument.
                new MyDownLoadAsyncTask(getContext(),TextUtil.getImagePaths(url),"视频").execute(500);
                window.dismiss();
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_friend)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend and group options send the same four extras, with type fixed to
                // video. The popup is dismissed after the activity is started.
                startActivity(new Intent(getContext(), ZhuanFriendActivity.class)
                        .putExtra("movieId", TextUtil.getImagePaths(movieId))
                        .putExtra("photo",TextUtil.getImagePaths(photo))
                        .putExtra("url",TextUtil.getImagePaths(url))
                        .putExtra("type","video"));
                window.dismiss();
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_group)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ZhuanGroupActivity.class)
                        .putExtra("movieId", TextUtil.getImagePaths(movieId))
                        .putExtra("photo",TextUtil.getImagePaths(photo))
                        .putExtra("url",TextUtil.getImagePaths(url))
                        .putExtra("type","video"));
                window.dismiss();
            }
        });


        ((TextView) inflate.findViewById(R.id.tv_cancel)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //设置空白区域关闭页面
        ((LinearLayout) inflate.findViewById(R.id.ll_setting)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs when the popup is closed by any path, including the option handlers above.
                window.dismiss();
            }
        });
    }



    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //注册本地广播监听
        IntentFilter mItemViewListClickIF = new IntentFilter();
        mItemViewListClickIF.addAction("android.intent.action.ZHUANVIDEO");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.ZHUANVIDEO":
                        // A missing extra comes back as null and is passed to the popup unchanged.
                        String movieId = intent.getStringExtra("movieId");
                        String photo = intent.getStringExtra("photo");
                        String url = intent.getStringExtra("url");
                        showPopwindowShai(movieId,photo,url);
                        break;
                    default:
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, mItemViewListClickIF);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initAllMembersView having run for this view, because broadcastManager and the
        // receiver are only set there.
        broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_quanzi;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

}
