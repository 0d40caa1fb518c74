/*
 * Backs the profile screen. It loads the current member's info, edits one text field at a time
 * through an input dialog, opens the image picker for cropped pictures, and posts changes to the
 * server. Every request carries the logged-in memberId from UserUtil. A text edit flows from
 * dialog to alter (or to tel for the phone number) and then to the network. A successful alter
 * calls getMyInfo again, so the view's model() receives the server's updated copy.
 */
package com.ixvafen.baobao.presenter;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.okhttp.RequestBody;

/**
 * Description        : 个人资料
 */
public class SelfPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * Fetches the profile and hands the UserBean to the view's model(). The View parameter shadows
     * the presenter's own view field, so the callbacks reach the presenter's view through
     * SelfPresenter.this.view. completeDialog dismisses the view's loading dialog.
     */
    public void getMyInfo(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void completeDialog() {
                SelfPresenter.this.view.dismissDialog();
            }
            @Override
            public void onSuccess(UserBean userBean) {
                SelfPresenter.this.view.model(userBean);
            }
        }, HttpUtils.getMap(params));
    }

    /**
     * Opens an edit dialog prefilled with textView's current text and titled by type: 0 nickname,
     * 1 signature, 2 WeChat, 3 phone, and any other value remark. On confirm the input is
     * validated, written into textView and sent to the server.
     */
    public void dialog(TextView textView, final int type) {
        MyDialog myDialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String str = ((MyDialog) dialog).getText(R.id.tv_edit);
                // Validation runs before dialog.dismiss(), so a rejected value keeps the dialog
                // open for correction. Types 0 to 4 all reject empty input. Type 0 also rejects
                // more than 10 characters and type 1 more than 30, so an 11-character nickname
                // only shows a toast and returns.
                if (type == 0 && StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(view.getContext(), "昵称不能为空");
                    return;
                } else if (type == 0 && str.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "昵称太长，我的没记住 >_<");
                    return;
                } else if (type == 1 && StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(view.getContext(), "签名不能为空");
                    return;
                } else if (type == 1 && str.length() > 30) {
                    ToolsUtils.toast(view.getContext(), "签名不能超过30个字");
                    return;
                } else if (type == 2 && StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(view.getContext(), "请输入微信号");
                    return;
                } else if (type == 3 && StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(view.getContext(), "请输入手机号");
                    return;
                } else if (type == 4 && StringUtil.isEmpty(str)) {
                    ToolsUtils.toast(view.getContext(), "请输入介绍内容");
                    return;
                }
                dialog.dismiss();
                // The label shows the new value at once, before the request finishes, and none of
                // the callbacks change it back.
                textView.setText(str);
                // Dialog types map to alter's field codes: 0 goes to 0 (userName), 1 to 2
                // (nickName), 2 to 9 (weixin) and 4 to 10 (intro). Type 3 goes through tel
                // instead.
                switch (type) {
                    case 0:
                        alter(textView, 0, str);
                        break;
                    case 1:
                        alter(textView, 2, str);
                        break;
                    case 2:
                        alter(textView, 9, str);
                        break;
                    case 3:
                        tel(textView, str);
                        break;
                    case 4:
                        //备注
                        alter(textView, 10, str);
                        break;
                }
            }
        });
        myDialog.show();
        myDialog.setText(R.id.tv_edit, textView.getText().toString())
                .setText(R.id.tv_title, type == 0 ? "昵称" : type == 1 ? "签名" : type == 2 ? "微信" : type == 3 ? "手机号" : "备注");
    }

    /**
     * Starts a single-image picker with camera, 1:1 crop and compression. The chosen image comes
     * back to the fragment under request code 10086.
     */
    public void config(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(600, 600)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(10086);
    }

    /**
     * Uses the same picker as config, but with a 6:5 crop and a 600×500 override, and returns
     * under request code 10010 so the fragment can tell the two results apart.
     */
    public void configs(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(600, 500)
                .withAspectRatio(6, 5)
                .rotateEnabled(false)
                .forResult(10010);

    }

    /**
     * Updates one profile field. type selects the JSON key for str: 0 userName, 2 nickName, 9
     * weixin, 10 intro, and so on. Codes 7 and 8 treat str as a file path and upload it as img or
     * background. Any unlisted code sends only memberId.
     */
    public void alter(View view, int type, String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        if (type == 0) {
            map.put("userName", str);
        } else if (type == 1) {
            map.put("sex", str);
        } else if (type == 2) {
            map.put("nickName", str);
        } else if (type == 3) {
            map.put("born", str);
        } else if (type == 4) {
            map.put("pag", str);
        } else if (type == 5) {
            map.put("alipay", str);
        } else if (type == 6) {
            map.put("trueName", str);
        } else if (type == 9) {
            map.put("weixin", str);
        } else if (type == 10) {
            map.put("intro", str);
        } else if (type == 11) {
            map.put("opentel", str);
        }
        // The fields are turned into JSON, AES-encrypted, passed through replaceBlank and sent as
        // the single part args. If encryption throws, the stack trace is printed and encrypt stays
        // null.
        String json = StringUtil.toJson(map);
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String v = StringUtil.replaceBlank(encrypt);
        Log.e("TAG", v);
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("args", ToolsUtils.getBody(v));
        if (type == 7) {
            // The map key holds the field name followed by a filename attribute, so the part goes
            // out under img with the file's own name.
            File file = new File(str);
            params.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        } else if (type == 8) {
            File file = new File(str);
            params.put("background\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.alter(new SubscriberRes<UserBean>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(UserBean userBean) {
                ToolsUtils.toast(SelfPresenter.this.view.getContext(), "设置成功");
                // Re-reads the profile so the view's model shows the saved value. completeDialog
                // is empty here, so this request dismisses no dialog.
                getMyInfo(rootView);
            }
        }, params);
    }

    /**
     * Sends a new phone number for the current member. The success callback is empty, so the view
     * only shows what dialog already wrote into the label.
     */
    public void tel(View view, String tel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserUtil.getUser().memberId);
        params.put("tel", tel);
        HttpUtils.tel(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {

            }
            @Override
            public void onSuccess(ArrayList<String> strings) {

            }
        }, HttpUtils.getMap(params));
    }
}
