/*
 * Shows a tab pager with two child fragments, a search button, and a plus button that opens a
 * full-screen popup menu for importing contacts, scanning QR codes, opening other screens and
 * sharing the app. initAllMembersView wires the views, builds the pager and registers a local
 * broadcast receiver, and onDestroy unregisters that receiver. A QR scan started from the popup
 * returns through onActivityResult under request code 99, where the scanned text decides which
 * screen opens. onResume refreshes the friend badge from UserUtil's notice count each time the
 * fragment resumes.
 */
package com.ixvafen.baobao.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddGroupActivity;
import com.ixvafen.baobao.activity.FriendsContactsActivity;
import com.ixvafen.baobao.activity.NearActivity;
import com.ixvafen.baobao.activity.SearchFriendActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.adapter.MyViewPagerAdapter;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarFragment;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

public class TongXunFragment extends ToolBarFragment {

	public MyViewPagerAdapter viewPagerAdapter;
	public TabLayout mTabLayout;
	/**
	 * Package-private so the generated binder in this package can assign it. It is null until
	 * binding runs and null again after unbind.
	 */
	ImageView iv_search;
	public PopupWindow window;
	TextView tv_number_friend;
	/**
	 * Non-null only after createLocalBroadcastManager has run. onDestroy checks it to decide
	 * whether to unregister.
	 */
	public BroadcastReceiver mItemViewListClickReceiver;
	public LocalBroadcastManager broadcastManager;
	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_tongxun;
	}

	@Override
	protected String provideTitle() {
		return "附近";
	}

	@Override
	protected void initAllMembersView(View view) {
		super.initAllMembersView(view);
		// iv_col comes from ToolBarFragment. Here it becomes the plus button that opens the popup
		// menu.
		iv_col.setImageResource(R.mipmap.whitejia);
		iv_col.setVisibility(View.VISIBLE);
		iv_search.setVisibility(View.VISIBLE);
		iv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(SearchFriendActivity.class);
			}
		});
		// The receiver registered here stays registered until onDestroy.
		createLocalBroadcastManager();
		iv_col.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopwindow();
			}
		});
		ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// Uses the child fragment manager so the page fragments are owned by this fragment rather
		// than by the host activity.
		viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
		this.mTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
		viewPagerAdapter.addFragment(new NearPeopleFragment(), "附近的人");
		viewPagerAdapter.addFragment(new NearBangFragment(), "附近的帮主");
		mTabLayout.addTab(mTabLayout.newTab());
		// With only two pages, a limit of 5 keeps both pages alive while the user switches tabs.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setAdapter(viewPagerAdapter);
		// Creates one tab per adapter page, titled with the names passed to addFragment, and keeps
		// tab selection and page swiping in sync.
		mTabLayout.setupWithViewPager(viewPager);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The badge is capped at 99. A count of 0 hides it, 5 shows "5", and 99 or 150 both show
		// "99".
		if (UserUtil.getNotice().friend==0) {
			tv_number_friend.setVisibility(View.GONE);
		} else {
			if (UserUtil.getNotice().friend<99) {
				tv_number_friend.setVisibility(View.VISIBLE);
				TextUtil.setText(tv_number_friend, UserUtil.getNotice().friend+"");
			}else{
				tv_number_friend.setVisibility(View.VISIBLE);
				TextUtil.setText(tv_number_friend, "99");
			}
		}
	}
	/**
	 * Inflates a new content view and creates a new popup on each call, then stores the popup in
	 * window so the item listeners below dismiss the one currently shown. Every menu item closes
	 * the popup after starting its action.
	 */
	private void showPopwindow() {
		View contentview = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_topright, null);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// 创建一个PopuWidow对象
		window = new PopupWindow(contentview, -1, -1, true);
		// Width and height of -1 are MATCH_PARENT, so the popup covers the screen. Being focusable
		// with a background set lets a back press or an outside touch dismiss it.
		window.setFocusable(true);
		// ARGB black at alpha 0x38, a light translucent dim behind the menu items.
		ColorDrawable cd = new ColorDrawable(0x38000000);
		window.setBackgroundDrawable(cd);
		window.setAnimationStyle(R.style.Animation_Popup);// 设置要显示的动画
		// 设置PopupWindow显示样式
		ToolsUtils.showAsDropDown(window, iv_col, 0, 0, 1);
		LinearLayout ll_tong = (LinearLayout) contentview.findViewById(R.id.ll_tong);
		ll_tong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for contacts, SMS and phone-state permissions, each with its own
				// explanation. The contacts screen opens only from onGrant, while the popup closes
				// as soon as request() returns, without waiting for the answer.
				PermissionCompat.create(getContext())
						.permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
						.explain("需要获取通讯录权限", "需要获取发送短信权限", "需要获取电话状态权限")
						.retry(true)
						.callBack(
								new OnRequestPermissionsCallBack() {
									@Override
									public void onGrant() {
										startActivity(FriendsContactsActivity.class);
									}

									@Override
									public void onDenied(String permission, boolean Proh) {

									}
								}
						)
						.build()
						.request();
				window.dismiss();
			}
		});
		LinearLayout ll_sao = (LinearLayout) contentview.findViewById(R.id.ll_sao);
		ll_sao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Camera and storage permissions gate the scanner. Request code 99 in onGrant must
				// match the check in onActivityResult, or the scan result is never handled.
				PermissionCompat.create(getContext())
						.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.explain("需要获取相机权限", "需要获取存储权限")
						.retry(true)
						.callBack(
								new OnRequestPermissionsCallBack() {
									@Override
									public void onGrant() {
										startActivityForResult(CaptureActivity.class, 99);
									}

									@Override
									public void onDenied(String permission, boolean Proh) {

									}
								}
						)
						.build()
						.request();
				window.dismiss();
			}
		});
		LinearLayout ll_fu = (LinearLayout) contentview.findViewById(R.id.ll_fu);
		ll_fu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(NearActivity.class);
				window.dismiss();
			}
		});
		LinearLayout ll_wei = (LinearLayout) contentview.findViewById(R.id.ll_wei);
		ll_wei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens ShareSDK's one-key share screen aimed directly at Wechat.NAME, with the
				// app's title, text, image and link.
				OnekeyShare oks = new OnekeyShare();
				oks.setImageUrl("http://share.example/HU/Uploads/123.png");
				oks.setTitleUrl("https://www.pgyer.com/mvIg");
				oks.setUrl("https://www.pgyer.com/mvIg");
				oks.setText("发布房源，聊天交友APP");
				oks.setTitle("房宝宝");
				oks.setPlatform(Wechat.NAME);
				oks.show(getContext());
				window.dismiss();
			}
		});
		LinearLayout ll_q = (LinearLayout) contentview.findViewById(R.id.ll_q);
		ll_q.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same share as the item above, but aimed at QQ.NAME and without setUrl.
				OnekeyShare oks = new OnekeyShare();
				oks.setImageUrl("http://share.example/HU/Uploads/123.png");
				oks.setTitleUrl("https://www.pgyer.com/mvIg");
				oks.setText("发布房源，聊天交友APP");
				oks.setTitle("房宝宝");
				oks.setPlatform(QQ.NAME);
				oks.show(getContext());
				window.dismiss();
			}
		});
		// The rl_setting view only closes the popup.
		RelativeLayout rl_fu = (RelativeLayout) contentview.findViewById(R.id.rl_setting);
		rl_fu.setOnClickListener(new View.OnClickListener() {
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
	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A scan result is routed by its prefix. An "http" prefix opens in a browser, a "group"
		// prefix opens the join-group screen, and anything else is read as a numeric user id. A
		// result of "group42" passes groupId "42". A non-numeric result that matches neither
		// prefix is ignored.
		if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
			// getExtras() is read without a null check, so the scanner must return its text under
			// the "result" extra.
			String qr_code = data.getExtras().getString("result");// 二维码图片解析后的结果
			if (StringUtil.toString(qr_code).startsWith("http")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(qr_code));
				startActivity(intent);
			} else if (StringUtil.toString(qr_code).startsWith("group")) {
				// substring(5) drops the five characters of the "group" prefix.
				startActivity(new Intent(getContext(), AddGroupActivity.class).putExtra("groupId", qr_code.substring(5)));
			} else {
				try {
					startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid", Integer.parseInt(qr_code)).putExtra("title", "个人信息").putExtra("from", "old"));
				} catch (NumberFormatException e) {
					// Not a numeric user id, so there is nothing to open.
				}
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is null when initAllMembersView never ran. broadcastManager is set in the
		// same method, so the two are always present together.
		if (mItemViewListClickReceiver!=null){
			Log.e("TAG","在onDestroy中广播已被杀死");
			broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
		}
	}

	/**
	 * Registers through LocalBroadcastManager, so only broadcasts sent inside this app's process
	 * with the FRIENDSNUM action reach the receiver.
	 */
	public void createLocalBroadcastManager() {
		broadcastManager = LocalBroadcastManager.getInstance(getContext());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.FRIENDSNUM");//只有持有相同的action的接受者才能接收此广播
		//实例化BroadcastReceiver子类 &  IntentFilter
		mItemViewListClickReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				switch (action) {
					case "android.intent.action.FRIENDSNUM":
						break;
				}
			}
		};
		//注册本地广播监听器
		broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
	}
}
