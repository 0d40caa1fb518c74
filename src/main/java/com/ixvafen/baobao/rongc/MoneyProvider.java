/*
 * Renders red-packet chat messages in a RongIM conversation and handles taps on them. newView
 * inflates the bubble and caches its child views. bindView picks the bubble side from the message
 * direction, and sets the tv_bg badge from a JSON list of RedPackageBean records saved under the
 * "cashId" setting. A tap sends private packets to onepacket and group packets to twopacket; the
 * server replies either open a details activity or the showPopwindow dialog, whose open button
 * calls getman or groupget. Those calls, along with twopacket and lingmeiling, append to the
 * shared data list and save it back, and they reuse the context, holder and data fields, so
 * newView and bindView must have run first.
 */
package com.ixvafen.baobao.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.ChaRedPackageActivity;
import com.ixvafen.baobao.activity.GroupRedPackageActivity;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.utils.saveUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ProviderTag(messageContent = MoneyMessage.class)
public class MoneyProvider extends IContainerItemProvider.MessageProvider<MoneyMessage> {
	/**
	 * Target conversation id that getman uses when posting its private notice; it is static, so
	 * every provider instance shares the one value.
	 */
	public static String mTargetId;
	public static String userName;
	public static String userNames;
	/**
	 * Set by newView and used for every later activity start, popup and settings access, since the
	 * click callbacks receive no Context of their own.
	 */
	Context context;
	public String datas;
	public PopupWindow window;
	public String type = "";
	/**
	 * Cache of opened or checked packets; bindView loads it from settings, and the network
	 * callbacks append to it before saving it back as JSON.
	 */
	public ArrayList<RedPackageBean> data;
	public HashMap<String, String> mymap;
	/**
	 * Refers to the holder from the most recent newView call; onItemClick and the popup use its
	 * content view as their anchor.
	 */
	public MoneyProvider.ViewHolder holder;


	class ViewHolder {
		TextView title;
		TextView tv_bg;
		LinearLayout content;
		LinearLayout left,right;
	}

	@Override
	public View newView(Context context, ViewGroup group) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.rongc_hongbao_item, null);
		holder = new ViewHolder();
		holder.title = (TextView) view.findViewById(R.id.title);
		holder.tv_bg= (TextView) view.findViewById(R.id.tv_bg);
		holder.content = (LinearLayout) view.findViewById(R.id.content);
		holder.left=(LinearLayout) view.findViewById(R.id.left);
		holder.right=(LinearLayout) view.findViewById(R.id.right);
		// The tag lets bindView recover the child views when the row is recycled, without another
		// findViewById pass.
		view.setTag(holder);
		return view;
	}


	@Override
	public void bindView(View v, final int position, MoneyMessage content, UIMessage message) {
		final MoneyProvider.ViewHolder holder = (MoneyProvider.ViewHolder) v.getTag();
		// Reads the saved JSON list; twopacket, getman and lingmeiling write the same key, so the
		// badge reflects every packet this device has recorded.
		datas = saveUtils.getSettingNote(context, "cashId", "cashId");
		if (!StringUtil.isEmpty(datas)) {
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<RedPackageBean>>() {}.getType();
			 data = gson.fromJson(datas, type);
			List<String> toIds = new ArrayList<>();
			for (RedPackageBean user : data) {
				toIds.add(user.cashId + "");
			}
			// Matching is by string: toIds hold each cashId rendered with + "", so a hit also
			// guarantees that the parseInt below gets a numeric string.
			if (toIds.contains(content.getHongbaoId())) {
				// Every record with this cashId is visited and each one sets the badge, so when
				// duplicates were appended the last one decides. Example: a record with stated 0
				// and mymoney 0 hides the badge; any other stated, or a nonzero mymoney, shows it.
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).cashId == Integer.parseInt(content.getHongbaoId())) {
						if (data.get(i).stated == 0) {
							if (data.get(i).mymoney == 0) {
								holder.tv_bg.setVisibility(View.GONE);
							} else {
								holder.tv_bg.setVisibility(View.VISIBLE);
							}
						} else {
							holder.tv_bg.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				holder.tv_bg.setVisibility(View.GONE);
			}
		}else {
			// Keeps data non-null so the callbacks can append to it even when nothing has been
			// saved yet.
			data = new ArrayList<RedPackageBean>();
		}if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND){
			holder. left.setVisibility(View.VISIBLE);
			holder. right.setVisibility(View.GONE);
		}else{
			holder. left.setVisibility(View.GONE);
			holder. right.setVisibility(View.VISIBLE);
		}
		holder.title.setText(content.getDesc());
	}

	@Override
	public Spannable getContentSummary(MoneyMessage moneyMessage) {
		// Fixed summary shown in conversation lists, whatever the packet contains.
		return new SpannableString("[红包消息]");
	}

	@Override
	public void onItemClick(View view, int position, MoneyMessage content, UIMessage message) {
		// The conversation type is matched by enum name; a tap in any type other than PRIVATE or
		// GROUP does nothing.
		if (message.getConversationType().name().equals("PRIVATE")) {
			type = "private";
			// In a private chat the sender goes straight to the details screen for their own
			// packet; the recipient first asks the server through onepacket.
			if (message.getMessage().getSenderUserId().equals(UserUtil.getUser().memberId + "")) {
				context.startActivity(new Intent(context, ChaRedPackageActivity.class).putExtra("cashId", content.getHongbaoId()));
			} else {
               onepacket(holder.content,content.getHongbaoId());
			}
		} else if (message.getConversationType().name().equals("GROUP")) {
            type="group";
			// The sender and other members take the same twopacket path, both passing the current
			// user's id.
			if (message.getMessage().getSenderUserId().equals(UserUtil.getUser().memberId + "")) {
                twopacket(holder.content,content.getHongbaoId(), UserUtil.getUser().memberId + "");
			} else {
				twopacket(holder.content,content.getHongbaoId(), UserUtil.getUser().memberId + "");
			}
		}
	}

	@Override
	public void onItemLongClick(View view, int position, MoneyMessage content, UIMessage message) {

	}
	/**
	 * The type parameter shadows the field of the same name; it decides which claim call the open
	 * button makes and which controls are shown.
	 */
	private void showPopwindow(String type, int cashId, int memberId, int stated, int state, String photo, String username, String content) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.ui_pop_chai_red_package, null);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// Full-screen and focusable, so the dimmed background covers the chat and the back key
		// dismisses the popup.
		window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		// 设置可获得焦点
		window.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x38000000);
		window.setBackgroundDrawable(dw);
		window.setAnimationStyle(R.style.Animation_Popup);
		// Anchored to the content view of the most recently inflated row.
		ToolsUtils.showAsDropDown(window, holder.content, 0, 0, 0);
		ImageView iv_head=(ImageView)view. findViewById(R.id.iv_head);
		ImageView iv_background=(ImageView)view. findViewById(R.id.iv_background);
		TextView tv_name=(TextView)view. findViewById(R.id.tv_name);
		TextView tv_notice=(TextView)view. findViewById(R.id.tv_notice);
		TextView tv_beizhu=(TextView)view. findViewById(R.id.tv_beizhu);
		TextUtil.setText(tv_name,username);
		TextUtil.setText(tv_beizhu,content);
		TextUtil.getImagePath(context,photo,iv_head,6);
		TextView tv_chai=(TextView)view. findViewById(R.id.tv_chai);
		tv_chai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Private packets are claimed with getman and anything else with groupget; the
				// popup closes as soon as the request starts, without waiting for the reply.
				if (type.equals("private")){
					getman(holder.content,cashId+"");
				}else {
					groupget(holder.content,cashId+"");
				}
                window.dismiss();
			}
		});
		LinearLayout ll_more=(LinearLayout)view. findViewById(R.id.ll_more);
		ll_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
               context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", cashId + ""));
				window.dismiss();
			}
		});
		// Private: the details link is hidden, and the open button is also hidden when the current
		// user is the packet's sender (memberId).
		if (type.equals("private")){
         ll_more.setVisibility(View.GONE);
			if (UserUtil.getUser().memberId==memberId){
				tv_chai.setVisibility(View.GONE);
			}else {
				tv_chai.setVisibility(View.VISIBLE);
			}

		}else { 	if (UserUtil.getUser().memberId==memberId){ll_more.setVisibility(View.VISIBLE); }else { ll_more.setVisibility(View.GONE); }
			// Group: the sender check above shows ll_more for the sender, but this stated branch
			// sets ll_more again in both cases, so stated decides. Example: stated 0 shows the
			// open button and the notice and hides ll_more; any other value shows the finished
			// background, replaces the remark with the sold-out text and shows ll_more.
			if (stated == 0) {  tv_chai.setVisibility(View.VISIBLE);
				ll_more.setVisibility(View.GONE);
				tv_notice.setVisibility(View.VISIBLE);
				iv_background.setImageResource(R.mipmap.redpackagebackound);
			} else {
				tv_chai.setVisibility(View.GONE);
				iv_background.setImageResource(R.mipmap.redpackageover);
				tv_notice.setVisibility(View.INVISIBLE);
				TextUtil.setText(tv_beizhu,"手慢了，红包派完了");
				ll_more.setVisibility(View.VISIBLE);
			}
		}

		// ll_setting only closes the popup.
		LinearLayout ll_setting=(LinearLayout)view. findViewById(R.id.ll_setting);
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
	 * Asks the server about a private packet received from someone else. A status of 1 opens the
	 * details screen; otherwise stated 0 offers the open popup and any other stated value goes to
	 * details.
	 */
	public void onepacket(View view,String cashId) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("cashId",  cashId);
		map.put("memberId", UserUtil.getUser().memberId);
		HttpUtils.onepacket(new SubscriberRes<RedPackageBean>(view) {
			@Override
			public void onSuccess(RedPackageBean bean) {
             if (bean.status==1){
				 context.startActivity(new Intent(context, ChaRedPackageActivity.class).putExtra("cashId", bean.cashId + ""));
			 }else {
                 if (bean.stated==0){
					 showPopwindow("private",bean.cashId,bean.memberId,bean.stated,bean.status,bean.img,bean.userName,bean.intro);
				 }else {
					 context.startActivity(new Intent(context, ChaRedPackageActivity.class).putExtra("cashId", bean.cashId + ""));
				 }
			 }
			}

			@Override
			public void completeDialog() {

			}
		}, HttpUtils.getMap(map));
	}
	/**
	 * Queries a group packet for memberId, then opens either the group details screen or the
	 * popup.
	 */
	public void twopacket(View view,String cashId,String memberId) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("memberId", memberId + "");
		map.put("cashId",cashId);
		HttpUtils.twopacket(new SubscriberRes<ArrayBean<RedPackageBean>>(view) {
			@Override
			public void onSuccess(ArrayBean<RedPackageBean> bean) {
             // When count equals packet.human, the packet is appended to data and saved before
             // branching. Example: count 3 with human 3 records it, while count 2 with human 3
             // skips the save. In both cases a nonzero mymoney opens the group details and zero
             // shows the popup.
             if (bean.count==bean.packet.human){
				 data.add(bean.packet);
				 mymap = new HashMap<>();
				 Gson gson = new Gson();
				 // The whole list is serialised again each time, so the saved value always mirrors
				 // data in memory.
				 mymap.put("cashId", gson.toJson(data));
				 saveUtils.saveSettingNote(context, "cashId", mymap);
				 if (bean.packet.mymoney!=0){
					 context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", bean.packet.cashId + ""));
				 }else {
					 showPopwindow("group",bean.packet.cashId,bean.packet.memberId ,bean.packet.stated,bean.packet.status,bean.packet.img,bean.packet.userName,bean.packet.intro);
				 }
				 
			 }else {
				 if (bean.packet.mymoney!=0){
					 context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", bean.packet.cashId + ""));
				 }else {
					 showPopwindow("group",bean.packet.cashId,bean.packet.memberId ,bean.packet.stated,bean.packet.status,bean.packet.img,bean.packet.userName,bean.packet.intro);
				 }
			 }
			}

			@Override
			public void completeDialog() {

			}
		}, HttpUtils.getMap(map));
	}
	/**
	 * Claims a private packet. On success it records the cashId with mymoney 1 and stated 1, so
	 * bindView will show the badge, then posts a notice into the private chat with mTargetId and
	 * opens the details screen.
	 */
	public void getman(View view,String cashId){
		HashMap<String, Object> map = new HashMap<>();
		map.put("memberId", UserUtil.getUser().memberId);
		map.put("cashId",  cashId);
		// The intro field is always sent empty.
		map.put("intro", "");
		HttpUtils.getman(new SubscriberRes<ArrayList<String>>(view) {
			@Override
			public void onSuccess(ArrayList<String> bean) {
				RedPackageBean bean1=new RedPackageBean();
				// cashId reaches here from an int in showPopwindow, so parseInt always receives a
				// numeric string.
				bean1.cashId=Integer.parseInt(cashId);
				bean1.mymoney=1;
				bean1.stated=1;
				data.add(bean1);
				mymap = new HashMap<>();
				Gson gson = new Gson();
				mymap.put("cashId", gson.toJson(data));
				saveUtils.saveSettingNote(context, "cashId", mymap);
				InformationNotificationMessage content = InformationNotificationMessage.obtain("红包已领取");
				RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, content, "", "", null);
				context. startActivity(new Intent(context, ChaRedPackageActivity.class).putExtra("cashId", cashId + ""));
			}

			@Override
			public void completeDialog() {

			}
		}, HttpUtils.getMap(map));
	}
	/**
	 * Claims a group packet. On success lingmeiling refreshes the local record, a group notice
	 * names the claimer and the sender, and the group details screen opens.
	 */
	public void groupget(View view,String cashId){
		HashMap<String, Object> map = new HashMap<>();
		map.put("memberId", UserUtil.getUser().memberId);
		map.put("cashId",  cashId);
		HttpUtils.groupget(new SubscriberRes<RedPackageBean>(view) {
			@Override
			public void onSuccess(RedPackageBean bean) {
			   // lingmeiling runs its own request; the notice and the activity start below do not
			   // wait for it.
			   lingmeiling(rootView,cashId);
				InformationNotificationMessage content = InformationNotificationMessage.obtain(UserUtil.getUser().userName+ "领取了" + bean.userName + "的红包");
				RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, mTargetId, content, "", "", null);
				context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", cashId + ""));
			}

			@Override
			public void completeDialog() {

			}
		}, HttpUtils.getMap(map));
	}
	/**
	 * Fetches the current user's status for a packet and stores it as a new record in data.
	 */
	public void lingmeiling(View view,String cashId){
		HashMap<String, Object> map = new HashMap<>();
		map.put("memberId", UserUtil.getUser().memberId);
		map.put("cashId",  cashId);
		HttpUtils.lingmeiling(new SubscriberRes<RedPackageBean>(view) {
			@Override
			public void onSuccess(RedPackageBean bean) {
              RedPackageBean bean1=new RedPackageBean();
              bean1.cashId=Integer.parseInt(cashId);
              // Maps the server's type onto the fields bindView reads: 1 gives stated 0 with
              // mymoney 1 (badge shown), 2 gives stated 1 (badge shown), 3 gives stated 0 with
              // mymoney 0 (badge hidden), and anything else gives stated 2 (badge shown).
              if (bean.type==1){bean1.stated=0;bean1.mymoney=1;
			  }else if (bean.type==2){bean1.stated=1;}else if (bean.type==3){bean1.stated=0;bean1.mymoney=0;}else {
                            bean1.stated=2; }
				// Appended without removing earlier records for the same cashId; bindView lets the
				// last one win.
				data.add(bean1);
				mymap = new HashMap<>();
				Gson gson = new Gson();
				mymap.put("cashId", gson.toJson(data));
				saveUtils.saveSettingNote(context, "cashId", mymap);
			}

			@Override
			public void completeDialog() {

			}
		}, HttpUtils.getMap(map));
	}
}
