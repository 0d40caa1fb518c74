/*
 * Publishes a post with text, a place name, coordinates, optional pictures and an optional video,
 * and opens an image picker for choosing those pictures. sendbbs encrypts the post fields into an
 * "args" part, adds the file parts and sends them through HttpUtils.sendbbs along with from. On
 * success it broadcasts a local refresh action and then closes the screen. str and from are set
 * beforehand and read on each send.
 */
package com.ixvafen.baobao.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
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

public class FaBuRiZhiPresenter extends BasePresenter<StateView> {
    /**
     * str is sent only when non-empty; from is passed unchanged to HttpUtils.sendbbs.
     */
    private String str;
    private String from;

    public void setStr(String str) {
        this.str = str;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Same picker setup as in FaBuFangPresenter: up to max images, returned under request code
     * 123.
     */
    public void config(Activity activity, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .previewImage(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .rotateEnabled(false)
                .forResult(123);
    }

    public void sendbbs(View rootView, int id, String name, int type, String content, ArrayList<String> list, String videoPath, double longitude, double latitude) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // The name argument is sent under "address", and the coordinates as "lng" and "lat".
        map.put("address", name);
        map.put("type", type);
        map.put("content", content);
        map.put("lng", longitude);
        map.put("lat", latitude);
        // An id of 0 leaves bbsId out of the request; any other id is sent.
        if (id != 0) {
            map.put("bbsId", id);
        }
        if (!StringUtil.isEmpty(str)) {
            map.put("str", str);
        }
        String json = StringUtil.toJson(map);

        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args = StringUtil.replaceBlank(args);
        Log.e("TAG", args);
        HashMap<String, RequestBody> fileMap = new HashMap<>();
        fileMap.put("args", ToolsUtils.getBody(args));
        if (!StringUtil.isEmpty(videoPath) && !videoPath.startsWith("http")) {
            File fileVideo = new File(videoPath);
            fileMap.put("video\"; filename=\"" + fileVideo.getName(), ToolsUtils.getBody(fileVideo));
        }

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // Here list holds plain file paths rather than PictureBean objects; the parts are
                // still named img1, img2 and so on in list order.
                File fileImg = new File(list.get(i));
                fileMap.put("img" + (i + 1) + "\"; filename=\"" + fileImg.getName(), ToolsUtils.getBody(fileImg));
            }
        }
        view.showDialog();

        HttpUtils.sendbbs(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                view.dismissDialog();
                // The broadcast goes through LocalBroadcastManager, so only receivers registered
                // in this app for that action get it, and it is sent before the activity finishes.
                Intent intent = new Intent("android.intent.action.FOLLOWSHUAXIN");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                ToolsUtils.toast(view.getContext(), "发布成功");
                view.finishActivity();
            }
        }, fileMap, from);

    }
}
