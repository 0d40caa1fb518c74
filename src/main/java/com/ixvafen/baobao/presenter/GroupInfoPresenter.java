/*
 * Backs the group-details screen. It edits the group nickname or the user's own nickname through a
 * dialog, opens the gallery to pick a group image, lets a member leave or the group be dissolved,
 * and loads the group's details. Every edit goes to the server and, on success, calls groupInfo.
 * groupInfo reloads the group, refreshes the RongIM group and member caches and passes the result
 * to view.model. Leaving or dissolving removes the local RongIM conversation and its messages,
 * then finishes both ConversationActivity.mActivity and the current screen, so that static
 * activity must be set before either call.
 */
package com.ixvafen.baobao.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.ConversationActivity;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.MyDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GroupInfoPresenter extends BasePresenter<EntityView<GroupInfoBean>> {

    /**
     * type picks the field: 0 edits the group nickname through alterqunnew, and any other value
     * edits the user's own nickname through qunname. Length and emptiness checks exist only for 0
     * and 1, so other values go straight to qunname. stated is passed unchanged to alterqunnew.
     */
    public void dialog(TextView tv, int type, String gopupId, int stated) {
        MyDialog myDialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {

                MyDialog myDialog = (MyDialog) dialog;
                String str = myDialog.getText(R.id.tv_edit);
                // Both names must be non-empty and at most 10 characters. For example, an
                // 11-character entry shows the too-long toast and leaves the dialog open for
                // correction.
                if (type == 0 && StringUtil.isEmpty(str)) {

                    ToolsUtils.toast(view.getContext(), "团队昵称不能为空");
                } else if (type == 0 && str.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "团队昵称不能太长");
                } else if (type == 1 && StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(view.getContext(), "昵称不能为空");
                } else if (type == 1 && str.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "昵称不能太长");
                } else {
                    dialog.dismiss();
                    // The TextView shows the new name before the server answers, and it keeps that
                    // text even if the request later fails.
                    tv.setText(str);
                    if (type == 0) {

                        // tv also serves as the View the subscriber is bound to.
                        alterqunnew(tv, 0, str, gopupId, stated);
                    } else
                        qunname(tv, gopupId, str);

                }
            }
        });
        myDialog.show();
        // The edit box is pre-filled with the TextView's current text, and the title follows the
        // same type rule as the click handler.
        myDialog
                .setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, type == 0 ? "团队昵称" : "我的昵称");
    }

    /**
     * Opens the gallery for exactly one image, with a camera button, compression on and cropping
     * off. The result returns to the activity's onActivityResult under request code 10086, so the
     * activity must check for that code.
     */
    public void config(Activity activity) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)// 长宽
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10086);//结果回调onActivityResult code

    }

    public void tuiqun(View v, String mid, String mGroupId) {
        HashMap<String, Object> params = new HashMap<>();
        // mid is sent as the member being removed, and the logged-in user's id is sent as fid.
        params.put("memberId", mid);
        params.put("fid", UserUtil.getUser().memberId);
        params.put("groupId", mGroupId);
        HttpUtils.tuiqun(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {

                // Removing the conversation and clearing its messages drops the group from the
                // local RongIM list and history. Both screens are then finished, which needs
                // ConversationActivity.mActivity to be non-null.
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mGroupId);
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, mGroupId);
                ConversationActivity.mActivity.finish();
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "退团队成功");
            }


            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    public void delgroup(View v, String mid, String mGroupId) {
        HashMap<String, Object> params = new HashMap<>();
        // Same cleanup as tuiqun, but the request carries only memberId and groupId, with no fid.
        params.put("memberId", mid);
        params.put("groupId", mGroupId);
        HttpUtils.delgroup(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mGroupId);
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, mGroupId);


                ConversationActivity.mActivity.finish();
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "解散成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    //刷新 后的团队信息，更新 融云的信息。
    public void groupInfo(View v, final String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("groupId", groupId);
        // On success the group cache takes the name, with 未设置 passed as the alternative value, and
        // the logo path resolved by TextUtil.getImagePaths.
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(v) {
            @Override
            public void onSuccess(final GroupInfoBean userBean) {


                //设置群组信息
                RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, StringUtil.toString(userBean.group.name, "未设置"),
                        Uri.parse(TextUtil.getImagePaths(userBean.group.logo))));

                // Member cache entries are refreshed on a plain background thread, so view.model
                // below runs without waiting for the loop. userBean.user must be non-null here.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //设置群成员信息
                        for (int i = 0; i < userBean.user.size(); i++) {
                            // Appending "" turns memberId into the String id that GroupUserInfo
                            // takes.
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, userBean.user.get(i).memberId + "", userBean.user.get(i).userName));
                        }
                    }
                }).start();

                view.model(userBean);
            }


            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    /**
     * Sends the new personal nickname for this group. On success it reloads through groupInfo
     * using rootView rather than v.
     */
    public void qunname(View v, final String groupId, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("groupId", groupId);
        params.put("name", name);
        HttpUtils.qunname(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> userBean) {

                groupInfo(rootView, groupId);
                ToolsUtils.toast(view.getContext(), "修改成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(params));
    }

    /**
     * @param type 0是修改名称 1是修改内容 2是上传图片（str为文件路径） 其他只改入团设置stated
     */
    public void alterqunnew(View v, int type, String str, final String groupId, int stated) {


        // stated and memberId are always sent. The whole map is serialized to JSON, AES-encrypted
        // and sent as the multipart part args.
        HashMap<Object, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("stated", stated);
        params.put("memberId", UserUtil.getUser().memberId);
        if (type == 0)
            params.put("name", str);
        else if (type == 1)
            params.put("content", str);


        String requestJson = StringUtil.toJson(params);
        String encrypt = null;
        try {
            // If encryption throws, the stack trace is printed, encrypt stays null and the method
            // carries on.
            encrypt = AESCrypt.getInstance().encrypt(requestJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ciphertext goes through StringUtil.replaceBlank before it is logged and wrapped as a
        // body.
        String replaceBlank = StringUtil.replaceBlank(encrypt);
        Log.e("TAG", replaceBlank);
        HashMap map = new HashMap<>();

        map.put("args", ToolsUtils.getBody(replaceBlank));
        // For type 2, str must be a readable file path.
        if (type == 2) {
            File file = new File(str);
            // The key splices a filename attribute after the part name img, so a multipart header
            // built from it carries the file's own name.
            map.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.alterqunnew(new SubscriberRes<UserBean>(v) {
            @Override
            public void onSuccess(final UserBean userBean) {
                // A successful change reloads the group so the view and the RongIM caches show the
                // new values.
                groupInfo(rootView, groupId);


                ToolsUtils.toast(view.getContext(), "设置成功");
            }

            @Override
            public void completeDialog() {

            }
        }, map);

    }
}
