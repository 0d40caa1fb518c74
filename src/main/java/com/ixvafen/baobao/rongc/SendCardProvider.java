/*
 * Adds a business-card entry to the RongIM input extension panel. onClick records the chat's
 * target id and conversation type and opens SelectActivity for a result. onActivityResult then
 * builds a CardMessage from the returned extras, which encode serialises as UTF-8 JSON, and sends
 * it into the same chat. The fid and type fields carry state from the click to the result, so the
 * result must come from the launch made in onClick.
 */
package com.ixvafen.baobao.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.SelectActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCardProvider implements IPluginModule {

    private Fragment fragment;
    private RongExtension rongExtension;
    /**
     * Filled by onClick and read in onActivityResult to address the message.
     */
    String fid="",type="";
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_idcard);
    }

    @Override
    public String obtainTitle(Context context) {
        return "名片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        fragment = currentFragment;
        rongExtension = extension;
        fid=extension.getTargetId();
        // Stored as the type's name string; onActivityResult treats only "group" specially.
        type=extension.getConversationType().getName();
        Intent intent=new Intent(fragment.getContext(), SelectActivity.class);
        // Request code 21 is the one onActivityResult checks for.
        rongExtension.startActivityForPluginResult(intent, 21, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 21 with result 22 sends a card; any other pair, including a cancelled
        // picker, is ignored.
        if (requestCode == 21 && resultCode==22) {
            // The description is fixed and extra is always "1"; the other fields come from the
            // picker's extras.
            CardMessage cardMessage=new CardMessage(encode(data.getStringExtra("cardId"),data.getStringExtra("ids"),"个人名片",data.getStringExtra("name"),data.getStringExtra("photo"),"1"));
            Message message;
            if (type.equals("group")){
                message = Message.obtain(fid, Conversation.ConversationType.GROUP, cardMessage);
            }else {
                message = Message.obtain(fid, Conversation.ConversationType.PRIVATE, cardMessage);
            }

            // The second argument is the push text; the callbacks only log the outcome.
            RongIM.getInstance().sendMessage(message,"您收到来自好友的个人名片消息","", new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode e) {
                    //消息发送失败
                    Log.d("rongmoney",""+integer);
                }

                @Override
                public void onSuccess(Integer integer) {
                    //消息成功
                    Log.d("rongmoney",""+integer);
                }
            }, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    Log.d("rongmoney",""+message.toString());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("rongmoney",""+errorCode);
                }
            });

        }
    }

    /**
     * Builds the card payload as JSON. A JSONException is logged and encoding continues with
     * whatever was already added. UTF-8 is a charset every Java platform must support, so the null
     * return is not reached in practice.
     */
    public byte[] encode(String cardId, String ID, String desc, String name, String photo, String extra) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cardId", cardId);
            jsonObj.put("ids", ID);
            jsonObj.put("desc", desc);
            jsonObj.put("extra", extra);
            jsonObj.put("photo", photo);
            jsonObj.put("name", name);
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
