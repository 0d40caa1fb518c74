/*
 * Edits and shows member profiles. It opens an edit dialog for nickname, signature or remark,
 * opens the gallery picker for an avatar or background image, and sends profile, friend, follow
 * and visibility requests. Profile changes go through alter, which sends the field as
 * AES-encrypted JSON and then reloads the user with getMyInfo. getMyInfo stores the user in
 * UserUtil, refreshes the RongIM user cache and passes the result to the view. Changing a remark
 * reloads that member through getOtherInfo, while the follow, friend and visibility calls only
 * toast or close the screen on success.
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
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BasePresenter;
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
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.RequestBody;

/**
 * 我的信息 个人信息
 */
public class SelfInfoPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * type picks the edit: 0 is the nickname (alter type 0), 1 is the signature (alter type 2, the
     * nickName field) and 2 is a remark for member fid (sent through remarks).
     */
    public void dialog(TextView tv, int type, int fid) {
        MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dlg) {
                String text = ((MyDialog) dlg).getText(R.id.tv_edit);
                // Checks run in order and stop at the first failure, leaving the dialog open; for
                // example, an 11-character nickname only toasts. Remarks (type 2) have no empty or
                // length check.
                if (type == 0 && StringUtil.isEmpty(text)) {
                    ToolsUtils.toast(view.getContext(), "昵称不能为空");
                } else if (type == 0 && text.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "昵称太长，我的没记住 >_<");
                } else if (type == 1 && StringUtil.isEmpty(text)) {
                    ToolsUtils.toast(view.getContext(), "签名不能为空");
                } else if (type == 1 && text.length() > 30) {
                    ToolsUtils.toast(view.getContext(), "签名不能超过30个字");
                } else {
                    // tv is updated before the request is sent, so it shows the new text before
                    // the server answers.
                    dlg.dismiss();
                    tv.setText(text);
                    if (type == 0) {
                        alter(tv, 0, text);
                    } else if (type == 1) {
                        alter(tv, 2, text);
                    } else if (type == 2) {
                        remarks(tv, fid, text);
                    }
                }
            }
        });
        dialog.show();
        // Set after show(), prefilling the current text of tv; any type other than 0 or 1 is
        // titled "备注".
        dialog.setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, type == 0 ? "昵称" :
                        (type == 1 ? "签名" : "备注"));
    }

    /**
     * Single-image gallery picker with camera, compression and a 1:1 ratio; the activity gets the
     * result under request code 10086.
     */
    public void config(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(600, 600)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(10086);
    }

    /**
     * Same picker as config but with a 6:5 ratio, a 600×500 override and request code 10010, so
     * the activity can tell the two results apart.
     */
    public void configs(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(600, 500)
                .withAspectRatio(6, 5)
                .rotateEnabled(false)
                .forResult(10010);
    }

    /**
     * type picks the field: 0 userName, 1 sex, 2 nickName, 3 born, 4 pag, 5 alipay, 6 trueName.
     * Types 7 and 8 put only memberId in args and upload the file at path text as img or
     * background. Any other type sends memberId alone.
     */
    public void alter(View rootView, int type, String text) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("memberId", UserUtil.getUser().memberId);
        if (type == 0) {
            maps.put("userName", text);
        } else if (type == 1) {
            maps.put("sex", text);
        } else if (type == 2) {
            maps.put("nickName", text);
        } else if (type == 3) {
            maps.put("born", text);
        } else if (type == 4) {
            maps.put("pag", text);
        } else if (type == 5) {
            maps.put("alipay", text);
        } else if (type == 6) {
            maps.put("trueName", text);
        }
        // The map is serialized to JSON, AES-encrypted and stripped of blanks before being sent as
        // the "args" part.
        String str = StringUtil.toJson(maps);
        String androi = null;
        // If encryption throws, the exception is printed and androi stays null for the following
        // steps.
        try {
            androi = AESCrypt.getInstance().encrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        androi = StringUtil.replaceBlank(androi);
        Log.e("TAG", androi);

        Map<String, RequestBody> params = new HashMap<>();
        params.put("args", ToolsUtils.getBody(androi));
        if (type == 7) {
            File file = new File(text);
            // The key closes the part name and appends a filename, so the part is named img and
            // carries the file's own name.
            params.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        } else if (type == 8) {
            File file = new File(text);
            params.put("background\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.alter(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean s) {
                ToolsUtils.toast(view.getContext(), "设置成功");
                // Reloads the profile so UserUtil and the view reflect the saved value.
                getMyInfo(rootView);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

    public void getMyInfo(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The fresh user is stored first, because the RongIM refresh reads memberId back
                // from UserUtil; "未设置" is the fallback name given to StringUtil.toString.
                UserUtil.putUser(userBean);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo("" +
                        UserUtil.getUser().memberId, StringUtil.toString(userBean.userName, "未设置"),
                        Uri.parse(TextUtil.getImagePaths(userBean.img))));//改头像
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                // The dialog is dismissed only in completeDialog, not in onSuccess.
                view.dismissDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * In the chat cache, the cached name prefers the remark the current user set over the
     * userName. For example, an empty remarks with userName "Li" caches "Li".
     */
    public void getOtherInfo(View rootView, final int fid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid", fid);
        HttpUtils.getOtherInfo(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo("" +
                        fid, StringUtil.toString(StringUtil.isEmpty(userBean.remarks) ? userBean.userName : userBean.remarks, "未设置"),
                        Uri.parse(TextUtil.getImagePaths(userBean.img))));//改头像
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, HttpUtils.getMap(map));
    }

    public void addfriend(View rootView, int fid, String say) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid", fid);
        map.put("say", say);
        HttpUtils.addfriend(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "已提交申请");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * On success, fid's profile is reloaded so the view and chat cache show the new remark.
     */
    public void remarks(View rootView, int fid, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid", fid);
        map.put("name", name);
        HttpUtils.remarks(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                getOtherInfo(rootView, fid);
                ToolsUtils.toast(view.getContext(), "修改成功");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Unlike the other calls, memberId comes from the caller and the current user goes in setId;
     * type is passed through unchanged.
     */
    public void setseebbs(View rootView, int memberId, int fid, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("fid", fid);
        map.put("setId", UserUtil.getUser().memberId);
        map.put("type", type);
        HttpUtils.setseebbs(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "设置成功");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Follows fid and only toasts on success.
     */
    public void fans(View rootView, int fid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid", fid);
        HttpUtils.fans(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "已关注");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Unfollows fid and only toasts on success.
     */
    public void delfans(View rootView, int fid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("fid", fid);
        HttpUtils.delfans(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "已取消关注");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * memberId here comes from BaseApp.getModel().getId() rather than UserUtil; fid is a String
     * because it is also the RongIM target id.
     */
    public void delfriend(View rootView, final String fid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("fid", fid);
        HttpUtils.delfriend(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                // Removal of the private conversation with fid runs inside the list callback, and
                // both error callbacks do nothing.
                RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        RongIM.getInstance().removeConversation(Conversation.
                                        ConversationType.PRIVATE, fid,
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                // The toast and finishActivity run at once, without waiting for the conversation
                // removal to finish.
                ToolsUtils.toast(view.getContext(), "删除成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }


}
