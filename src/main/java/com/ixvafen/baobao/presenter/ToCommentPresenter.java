/*
 * Lets the user pick images and post a comment with them. config opens a multi-select gallery, and
 * the chosen paths are later passed to commenthouse. commenthouse sends the encrypted comment
 * fields as the part args plus one file part per image. The view's loading dialog is shown before
 * the upload and dismissed from the callbacks, and success closes the screen.
 */
package com.ixvafen.baobao.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.okhttp.RequestBody;

/**
 * Description        : 评论
 */
public class ToCommentPresenter extends BasePresenter<StateView> {

    /**
     * Multi-image picker without cropping. Results return under request code 123, and num sets the
     * maximum selection count.
     */
    public void config(Activity activity, int num) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .previewImage(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .rotateEnabled(false)
                .forResult(123);
    }

    /**
     * id and type identify the commented item as the caller supplies them, and content is the
     * comment text. A null or empty list sends only the args part.
     */
    public void commenthouse(View view, int id, int type, String content, ArrayList<String> list) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("id", id);
        map.put("type", type);
        map.put("content", content);
        // The fields are turned into JSON, AES-encrypted and passed through replaceBlank before
        // being wrapped as args. On an encryption exception the trace is printed and encrypt stays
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
        if (list != null && list.size() != 0) {
            //获取文件列表
            for (int i = 0; i < list.size(); i++) {
                // With two paths the parts are keyed img1 and img2, and each part's key carries
                // that file's own name as its filename.
                File file = new File(list.get(i));
                //上传字段名从 img1 开始
                params.put("img" + (i + 1) + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        // The dialog opens before the request is sent. Both completeDialog and onSuccess dismiss
        // it.
        this.view.showDialog();
        HttpUtils.commenthouse(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {
                ToCommentPresenter.this.view.dismissDialog();
            }
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToCommentPresenter.this.view.dismissDialog();
                ToolsUtils.toast(ToCommentPresenter.this.view.getContext(), "评论成功");
                ToCommentPresenter.this.view.finishActivity();
            }
        }, params);

    }
}
