/*
 * Shows the membership screen: a list of VipBean rows under a header that holds the member's
 * expiry date and an image view handed to VipPresenter. provideAdapter builds the header and fills
 * the view fields. The presenter loads the list once the base view setup is done, and onResume
 * refreshes the expiry row from the stored user each time the screen comes back. Tapping a list
 * row opens OpenActivity with that row's amount and upgrade id. showPopwindowType builds a
 * full-screen pay popup with four duration choices, all priced from one base value.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.VipAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.presenter.VipPresenter;
import com.ixvafen.baobao.utils.DateUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

public class VipActivity extends RecycleViewActivity<VipPresenter, VipAdapter, VipBean> {
	/**
	 * These header views are looked up in provideAdapter, so onResume and the presenter rely on
	 * that having run before they touch them.
	 */
	public TextView tv_time;
	public LinearLayout ll_time;
	public  ImageView iv_image;
	/**
	 * Kept in a field because the click listeners in showPopwindowType close the popup through it.
	 */
	public PopupWindow window;


	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(this);
	}

	@Override
	protected VipAdapter provideAdapter() {
		// The header is inflated with no parent and passed to VipAdapter, which makes it row 0
		// ahead of the data rows. presenter must already exist here, because the image view is
		// handed to it before the adapter is returned.
		final View view = View.inflate(getContext(), R.layout.ui_head_vip, null);
		tv_time = (TextView) view.findViewById(R.id.tv_time);
		ll_time = (LinearLayout) view.findViewById(R.id.ll_time);
		iv_image = (ImageView) view.findViewById(R.id.iv_image);
		presenter.setImg(iv_image);
		return new VipAdapter(getContext(),view);
	}

	@Override
	public VipPresenter createPresenter() {
		return new VipPresenter();
	}

	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		// The list is requested only after super has set up the views, passing rootView and the
		// arguments 1 and 20 as they stand.
		presenter.getList(rootView,1,20);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An overtime of 0 hides the expiry row. Any other value is multiplied by 1000 before
		// formatting, so it is read as seconds and shown as a year-month-day date.
		if ( UserUtil.getUser().overtime==0){
			ll_time.setVisibility(View.GONE);
		}else {
			ll_time.setVisibility(View.VISIBLE);
			TextUtil.setText(tv_time, DateUtil.longToString(UserUtil.getUser().overtime*1000, "yyyy年MM月dd日"));
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		switch (position) {
			// Taps on the header row do nothing.
			case 0:
				break;
			// Example: tapping position 3 reads mData index 2 and passes its moneys and upgradeId
			// as the money and upgradeId extras.
			default:
				// position 0 is the header view, so list items are shifted by one
				startActivity(new Intent(getContext(),OpenActivity.class)
						.putExtra("money",adapter.mData.get(position-1).moneys)
						.putExtra("upgradeId",adapter.mData.get(position-1).upgradeId));
				break;
		}
	}
	private void showPopwindowType(String vipText, String name, final int price, int showHuodong) {
		LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater.inflate(R.layout.ui_pop_pay, null);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// Both dimensions fill the parent, so the popup covers the screen, anchored to tv_head.
		// Being focusable and outside-touchable with a background drawable lets the back key or an
		// outside tap close it.
		window = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x38000000);
		window.setBackgroundDrawable(dw);
		window.setAnimationStyle(R.style.Animation_Popup);
		window.showAsDropDown(tv_head);
		final TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
		final TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
		final TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
		final TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
		TextView tv_vip = (TextView) view.findViewById(R.id.tv_vip);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		final TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		TextView tv_huodong = (TextView) view.findViewById(R.id.tv_huodong);
		TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
		TextUtil.setText(tv_vip,vipText);
		TextUtil.setText(tv_name,name);
		TextUtil.setText(tv_price,price+"");
		// Only a value of 1 shows the promotion label; every other value hides it.
		if (showHuodong==1){
			tv_huodong.setVisibility(View.VISIBLE);
		}else {
			tv_huodong.setVisibility(View.GONE);
		}
		// The four choices act as one radio group: each listener highlights its own view, resets
		// the other three to the plain style and shows price times 1, 3, 5 or 9. With a price of
		// 30 they show ￥30, ￥90, ￥150 and ￥270.
		tv_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_1.setBackgroundResource(R.drawable.radius_solid_color5);
				tv_1.setTextColor(getResources().getColor(R.color.white));
				tv_2.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_2.setTextColor(getResources().getColor(R.color.theme_color));
				tv_3.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_3.setTextColor(getResources().getColor(R.color.theme_color));
				tv_4.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_4.setTextColor(getResources().getColor(R.color.theme_color));
				TextUtil.setText(tv_price,"￥"+price);
			}
		});
		tv_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_1.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_1.setTextColor(getResources().getColor(R.color.theme_color));
				tv_2.setBackgroundResource(R.drawable.radius_solid_color5);
				tv_2.setTextColor(getResources().getColor(R.color.white));
				tv_3.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_3.setTextColor(getResources().getColor(R.color.theme_color));
				tv_4.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_4.setTextColor(getResources().getColor(R.color.theme_color));
				TextUtil.setText(tv_price,"￥"+price*3);
			}
		});
		tv_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_1.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_1.setTextColor(getResources().getColor(R.color.theme_color));
				tv_2.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_2.setTextColor(getResources().getColor(R.color.theme_color));
				tv_3.setBackgroundResource(R.drawable.radius_solid_color5);
				tv_3.setTextColor(getResources().getColor(R.color.white));
				tv_4.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_4.setTextColor(getResources().getColor(R.color.theme_color));
				TextUtil.setText(tv_price,"￥"+price*5);
			}
		});
		tv_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_1.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_1.setTextColor(getResources().getColor(R.color.theme_color));
				tv_2.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_2.setTextColor(getResources().getColor(R.color.theme_color));
				tv_3.setBackgroundResource(R.drawable.radius_text_bg_white);
				tv_3.setTextColor(getResources().getColor(R.color.theme_color));
				tv_4.setBackgroundResource(R.drawable.radius_solid_color5);
				tv_4.setTextColor(getResources().getColor(R.color.white));
				TextUtil.setText(tv_price,"￥"+price*9);
			}
		});
		// Paying only shows a toast and closes the popup; no request is made here.
		tv_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToolsUtils.toast(getContext(),"支付成功");
				window.dismiss();

			}
		});
		// Tapping the ll_setting area also closes the popup.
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



	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_recycleview;
	}

	@Override
	protected String provideTitle() {
		return "我的会员";
	}

	@Override
	protected String provideButton() {
		return null;
	}
}
