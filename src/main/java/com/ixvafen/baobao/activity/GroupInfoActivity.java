/*
 * Shows a chat group's details and lets the current member act on them according to their role.
 * onResume reads the groupId extra and asks GroupInfoPresenter for the group; the result comes
 * back through model, which stores groupInfoBean and stated, shows or hides the role-specific rows
 * and fills two five-column member grids. Clicks bound by the view binder land in message, which
 * uses groupInfoBean.status to allow or refuse edits and passes changes to the presenter, to
 * RongIM for notification and history actions, or to other screens. Because message reads
 * groupInfoBean, it depends on model having run at least once.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.GroupUserAdapter;
import com.ixvafen.baobao.base.BaseAdapterTwo;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.presenter.GroupInfoPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.wheel.OptionPicker;
import com.ixvafen.baobao.wheel.TypesPicker;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends ToolBarActivity<GroupInfoPresenter> implements EntityView<GroupInfoBean> {

  RecyclerView recycle_view;
  RecyclerView recycle_view_vip;
  TextView tv_all;
  TextView tv_group_name;
  TextView tv_group_message;
  TextView tv_group_notice;
  ImageView iv_darao;
  ImageView tv_group_logo;
  ImageView tv_group_erweima;
  LinearLayout ll_clean;
  LinearLayout ll_fang;
  TextView tv_fang;
  LinearLayout ll_jin;
  TextView tv_exit;
  TextView tv_member;
  LinearLayout ll_zhuanrang;
  LinearLayout ll_group_message;
  /**
   * isMian mirrors the group's RongIM notification status: true when the do-not-disturb icon is
   * showing, set both by model's status query and by each toggle.
   */
  public boolean isMian = false;
  public boolean isTop = false;
  public String groupId;
  public GroupUserAdapter adapter;
  public GroupUserAdapter adaptervip;
  public PopupWindow window;
  public GroupInfoBean groupInfoBean;
  /**
   * stated is the join-verification flag sent with every presenter.alterqunnew call: 0 when "需要验证"
   * is chosen, otherwise 1, and reset from the server value each time model runs.
   */
  public int stated;


  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_group_info;
  }

  @Override
  protected String provideTitle() {
    return "团队资料";
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  public GroupInfoPresenter createPresenter() {
    return new GroupInfoPresenter();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The id is read again and the group fetched again on every resume, so changes made on the
    // member, transfer or settings screens appear when the user returns here.
    groupId = getIntent().getStringExtra("groupId");
    
    // iv_col stays hidden until model decides from status whether this member may see it.
    iv_col.setVisibility(View.GONE);
    presenter.groupInfo(rootView, groupId);
  }

  /**
   * Every bound click arrives here and is dispatched by view id; ids not listed fall to default
   * and do nothing.
   */
  protected void message(View view) {
    switch (view.getId()){
      case R.id.tv_all:
        startActivity(new Intent(getContext(),GroupUserActivity.class)
                .putExtra("userList",groupInfoBean.user).putExtra("groupId",groupId));
        break;
      case R.id.iv_col:
        startActivity(new Intent(getContext(),TiChuActivity.class)
                .putExtra("groupId",groupId).putExtra("user",groupInfoBean.user));
        break;
      case R.id.ll_group_name:
        // Status 0 members get a no-permission toast; any other status opens the presenter's edit
        // dialog for the name, with type 0.
        if (groupInfoBean.status != 0) {
          presenter.dialog(tv_group_name,0,groupId,stated);
        } else {
          ToolsUtils.toast(getContext(), "您不是副团长，没有修改权限");
        }
        break;
      case R.id.ll_group_notice:
        if (groupInfoBean.status != 0) {
          showPopwindow(tv_group_notice,tv_group_notice.getText().toString());
        } else {
          ToolsUtils.toast(getContext(), "您不是副团长，没有修改权限");
        }
        break;
      case R.id.tv_group_logo:
        if (groupInfoBean.status == 0) {
          ToolsUtils.toast(getContext(), "您不是副团长，没有设置权限");
        } else {
          presenter.config(this);
        }
        break;
      case R.id.tv_group_erweima:
        startActivity(new Intent(getContext(),ErWeiMaActivity.class)
                .putExtra("id","group"+groupId)
                .putExtra("image",groupInfoBean.group.logo)
                .putExtra("name",groupInfoBean.group.name));
        break;
      case R.id.iv_darao:
        // The flag and icon flip at once and the RongIM call follows; both callbacks are empty, so
        // the UI does not wait for or react to the result.
        if (!isMian) {
          isMian = true;
          iv_darao.setImageResource(R.mipmap.kauguan1);
          RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, ""+groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
          });
        } else {
          isMian = false;
          iv_darao.setImageResource(R.mipmap.kaiguan0);
          RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, ""+groupId, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
          });

        }
        break;
      case R.id.ll_clean:
        // Only the success callback confirms to the user; an error shows a failure toast and the
        // local view is left unchanged.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, ""+groupId, new RongIMClient.ResultCallback<Boolean>() {
          @Override
          public void onSuccess(Boolean aBoolean) {
            ToolsUtils.toast(getContext(),"聊天记录已清空");
          }

          @Override
          public void onError(RongIMClient.ErrorCode e) {
            ToolsUtils.toast(getContext(),"聊天记录清空失败");
          }
        });
        break;
      case R.id.ll_fang:
        if (groupInfoBean.status == 0) {
          ToolsUtils.toast(getContext(), "您不是副团长，没有设置权限");
        } else {
          // The picker's chosen text drives both the label and stated; for example, picking "需要验证"
          // gives stated 0, and any other option gives 1, before alterqunnew is sent with type 3.
          TypesPicker picker = new TypesPicker(this);
          picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
              tv_fang.setText(option);
              stated = "需要验证".equals(option) ? 0 : 1;
              presenter.alterqunnew(rootView, 3, option, groupId, stated);
            }
          });
          picker.show();
        }
        break;
      case R.id.ll_jin:
        startActivity(new Intent(getContext(),JinYanActivity.class).putExtra("groupId",groupId)
                .putExtra("user",groupInfoBean.user));
        break;
      case R.id.ll_exit:
        // Status 2 dissolves the whole group through delgroup; every other status leaves it
        // through tuiqun, both keyed by the current user's memberId as a string.
        if (groupInfoBean.status == 2) {
          presenter.delgroup(rootView, UserUtil.getUser().memberId + "", groupId);
        } else {
          presenter.tuiqun(rootView, UserUtil.getUser().memberId + "", groupId);
        }
        break;
      case R.id.ll_group_setting:
        // Only status 2 may open the deputy settings screen, with the full user list attached.
        if (groupInfoBean.status == 2) {
          startActivity(new Intent(getContext(),GroupVipSettingActivity.class)
                  .putExtra("groupId",groupId)
                  .putExtra("user",groupInfoBean.user));
        } else {
          ToolsUtils.toast(getContext(), "您不是团长，没有权限设置副团长");
        }
        break;
      case R.id.ll_group_message:
        startActivity(new Intent(getContext(),GroupRequestActivity.class).putExtra("groupId",groupId));
        break;
      case R.id.ll_zhuanrang:
        startActivity(new Intent(getContext(),ZhuanActivity.class).putExtra("groupId",groupId)
                .putExtra("user",groupInfoBean.user));
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 10086 with RESULT_OK and non-null data is handled; the first selected
    // image is previewed on tv_group_logo and its path sent as alterqunnew type 2.
    switch (requestCode) {
      case 10086:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            TextUtil.getImagePath(getContext(),selectList.get(0).getPath(),tv_group_logo,1);
            presenter.alterqunnew(rootView,2,selectList.get(0).getPath(),groupId,stated);
          }
          break;
        }
    }
  }

  /**
   * Opens a full-screen notice editor prefilled with s; confirming non-empty text writes it into
   * tv_group_notice and sends it as alterqunnew type 1, while empty text only shows a toast and
   * keeps the popup open.
   */
  private void showPopwindow(final TextView tv_group_notice, String s) {
    View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_gonggao, null);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // The last argument makes the popup focusable at creation, so the EditText inside can take
    // keyboard input.
    window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    window.setFocusable(true);
    // A translucent dark drawable sets the dimmed backdrop, and setting any background lets a
    // touch outside dismiss the popup.
    ColorDrawable dw = new ColorDrawable(0x38000000);
    window.setBackgroundDrawable(dw);
    window.setAnimationStyle(R.style.Animation_Popup);
    // The popup is anchored below iv_col, which is looked up in the content view rather than taken
    // from a field.
    window.showAsDropDown(findViewById(R.id.iv_col), 0, 0);
    final EditText et_content = (EditText) view.findViewById(R.id.et_content);
    TextUtil.setText(et_content,s);
    TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
    tv_no.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        window.dismiss();
      }
    });
    TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
    tv_yes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        String content = et_content.getText().toString();
        if (StringUtil.isEmpty(content)) {
          ToolsUtils.toast(getContext(), "请输入公告");
        } else {
          TextUtil.setText(tv_group_notice, content);
          presenter.alterqunnew(rootView,1, content,groupId, stated);
          window.dismiss();
        }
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
   * Receives the loaded group and rebuilds the whole screen from it; it runs after every groupInfo
   * request, so the adapters and listeners are created anew each time.
   */
  @Override
  public void model(final GroupInfoBean data) {
    groupInfoBean = data;
    TextUtil.getImagePath(getContext(),data.group.logo,tv_group_logo,6);
    // Status 2 shows the dissolve label plus the request, transfer and join-option rows; status 1
    // shows the same rows except transfer, with the exit label; any other status hides all of
    // them, and ll_jin is hidden in every case.
    if (data.status == 2) {
      iv_col.setVisibility(View.VISIBLE);
      iv_col.setImageResource(R.mipmap.shoucangshanchu);
      TextUtil.setText(tv_exit,"解散团队");
      ll_group_message.setVisibility(View.VISIBLE);
      ll_zhuanrang.setVisibility(View.VISIBLE);
      ll_fang.setVisibility(View.VISIBLE);
      ll_jin.setVisibility(View.GONE);
    } else if (data.status == 1) {
      iv_col.setVisibility(View.VISIBLE);
      iv_col.setImageResource(R.mipmap.shoucangshanchu);
      TextUtil.setText(tv_exit,"退出团队");
      ll_group_message.setVisibility(View.VISIBLE);
      ll_zhuanrang.setVisibility(View.GONE);
      ll_fang.setVisibility(View.VISIBLE);
      ll_jin.setVisibility(View.GONE);
    } else {
      iv_col.setVisibility(View.GONE);
      TextUtil.setText(tv_exit,"退出团队");
      ll_group_message.setVisibility(View.GONE);
      ll_zhuanrang.setVisibility(View.GONE);
      ll_fang.setVisibility(View.GONE);
      ll_jin.setVisibility(View.GONE);
    }
    RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, "" + groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
      @Override
      public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        // A null status, or any value other than 0, counts as notifications on; 0 sets isMian and
        // the same icon used when the toggle switches to DO_NOT_DISTURB.
        if (conversationNotificationStatus != null && conversationNotificationStatus.getValue() == 0) {
          isMian = true;
          iv_darao.setImageResource(R.mipmap.kauguan1);
        } else {
          isMian = false;
          iv_darao.setImageResource(R.mipmap.kaiguan0);
        }
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {

      }
    });
    TextUtil.setText(tv_all,"查看全部团队成员");
    stated =data.group.stated;
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    recycle_view.setLayoutManager(gridLayoutManager);
    adapter = new GroupUserAdapter(getContext());
    // The member grid shows at most ten entries; with 23 users the first ten are copied into a new
    // list, while tv_member still reports all 23.
    if (data.user.size()<10){
      adapter.addDatas(data.user,0);
    }else {
      List users = new ArrayList<>();
      for (int i=0;i<10;i++){
        users.add(data.user.get(i));
      }
      adapter.addDatas(users,0);
    }
    recycle_view.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseAdapterTwo.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
          // A position equal to the data size is the cell after the last member, which opens the
          // invite screen; any smaller position opens that member's profile by memberId.
          if (position == adapter.mData.size()) {
           startActivity(new Intent(getContext(),YaoQingActivity.class).putExtra("groupId",groupId));
          } else {
            startActivity(new Intent(getContext(),SelfInfoActivity.class).putExtra("title","个人信息").putExtra("fid",adapter.mData.get(position).memberId));
          }
      }
    });

    GridLayoutManager gridLayoutManagervip = new GridLayoutManager(getContext(), 5);
    gridLayoutManagervip.setOrientation(GridLayoutManager.VERTICAL);
    recycle_view_vip.setLayoutManager(gridLayoutManagervip);
    adaptervip = new GroupUserAdapter(getContext());
    // The deputy grid is capped at nine entries the same way, and its extra cell after the last
    // entry opens deputy settings only for status 2.
    if (data.manager.size()<9){
      adaptervip.addDatas(data.manager,0);
    }else {
      List users = new ArrayList<>();
      for (int i=0;i<9;i++){
        users.add(data.manager.get(i));
      }
      adaptervip.addDatas(users,0);
    }
    recycle_view_vip.setAdapter(adaptervip);
    adaptervip.setOnItemClickListener(new BaseAdapterTwo.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (position == adaptervip.mData.size()) {
          if (data.status == 2) {
            startActivity(new Intent(getContext(),GroupVipSettingActivity.class)
                    .putExtra("groupId",groupId)
                    .putExtra("user",data.user));
          } else {
            ToolsUtils.toast(getContext(), "您不是团长，没有权限设置副团长");
          }
        } else {
          startActivity(new Intent(getContext(),SelfInfoActivity.class).putExtra("title","个人信息")
                  .putExtra("fid",adaptervip.mData.get(position).memberId));
        }

      }
    });
    // A count of 0 hides the badge; any other count is shown as its decimal text.
    if (data.count==0){
      tv_group_message.setVisibility(View.GONE);
    }else {
      tv_group_message.setVisibility(View.VISIBLE);
      TextUtil.setText(tv_group_message,data.count+"");
    }
    TextUtil.setText(tv_member,"团队成员（"+data.user.size()+"）");
    TextUtil.setText(tv_group_name,data.group.name);
    TextUtil.setText(tv_group_notice,data.group.content);
    TextUtil.getImagePath(getContext(),data.group.logo,tv_group_logo,6);
  }


}
