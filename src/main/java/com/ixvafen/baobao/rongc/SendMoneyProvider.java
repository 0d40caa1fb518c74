/*
 * Adds a red-packet entry to the RongIM extension panel and sends the resulting MoneyMessage.
 * onClick saves the target id and conversation type, then startRecordActivity either opens the
 * private send screen at once or, for groups, first calls groupInfo and opens the group send
 * screen only when that request succeeds. Both screens are started with request code 21, and
 * onActivityResult turns their returned extras into a JSON payload through encode and sends it to
 * the same chat. The fid and type fields link the click to the later result.
 */
package com.ixvafen.baobao.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.SendGroupRedPackageActivity;
import com.ixvafen.baobao.activity.SendRedPackageActivity;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMoneyProvider implements IPluginModule {
    private Context mContext;
    private Fragment fragment;
    private RongExtension rongExtension;
    /**
     * ider and fid both hold the target id; type holds the conversation type's name.
     */
    String ider="",fid="",type="";

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_red_package);
    }

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        fragment = currentFragment;
        rongExtension = extension;
        ider=extension.getTargetId();
        fid=ider;
        type=extension.getConversationType().getName();
        startRecordActivity();

    }
    private void startRecordActivity() {
        // Group chats go through a server request before the screen opens; every other type gets
        // the private screen, with the target id passed as memberIds.
        if (type.equals("group")) {
            groupInfo(fragment.getView(),fid);

        } else {
            Intent intent = new Intent(fragment.getContext(), SendRedPackageActivity.class);
            intent.putExtra("memberIds",fid);
            rongExtension.startActivityForPluginResult(intent, 21, this);
        }
    }
    /**
     * Requests group info for the current user; if the request fails, no screen opens.
     */
    public void groupInfo(View view,String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId",  groupId);
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(view) {
            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                Intent intent = new Intent(fragment.getContext(), SendGroupRedPackageActivity.class);
                intent.putExtra("groupId", fid);
                // SendMoneyProvider.this is needed here because a plain this would be the
                // anonymous subscriber, not the plugin that should receive the result.
                rongExtension.startActivityForPluginResult(intent, 21, SendMoneyProvider.this);
            }

            @Override
            public void completeDialog() {

            }
        },  HttpUtils.getMap(map));

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen that ends without result 22, such as a cancelled one, sends nothing.
        if (requestCode == 21 && resultCode==22) {//红包
            // Extras are passed in encode's parameter order: hongbaoId, amount, content, name,
            // photo, num, state.
            MoneyMessage hongbao=new MoneyMessage(encode(data. getStringExtra("hongbaoId"),data. getStringExtra("amount"),data. getStringExtra("content"),data. getStringExtra("name"),data. getStringExtra("photo"),data. getStringExtra("num"),data. getStringExtra("state")));
            Message message;
            // As in startRecordActivity, every non-group type is sent as PRIVATE.
            if (type.equals("group")){
                message = Message.obtain(fid, Conversation.ConversationType.GROUP, hongbao);
            }else {
                message = Message.obtain(fid, Conversation.ConversationType.PRIVATE, hongbao);
            }

            // The second and third arguments are the push content and push data; the callbacks
            // only log the message.
            RongIM.getInstance().sendMessage(message, "您收到来自好友的红包消息", "K聊红包",new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                    Log.e("TAG",message.toString());
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    Log.e("TAG",message.toString());
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                    Log.e("TAG",message.toString());
                }
            });

        }
    }


    /**
     * Keys follow the parameter names only loosely: hongbao_desc becomes hongbaoId, count becomes
     * amount, content becomes desc, phone becomes photo, and state becomes extra. JSON errors are
     * logged and whatever was added is still encoded; the null return would only be reached if
     * UTF-8 were unsupported, and every Java platform must support it.
     */
    public byte[] encode(String hongbao_desc,String count, String content, String name,String phone,String num,String state) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("hongbaoId", hongbao_desc);
            jsonObj.put("amount", count);
            jsonObj.put("desc", content);
            jsonObj.put("extra", state);
            jsonObj.put("photo", phone);
            jsonObj.put("name", name);
            jsonObj.put("num", num);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
