/*
 * Handles a verification submission. Three picker methods open the PictureSelector gallery for one
 * image each, checked loads the member's current status into the view, and alter uploads the
 * chosen images. alter wraps a JSON of memberId and type, encrypted with AESCrypt, into an "args"
 * part. It then adds the main image and, depending on type, an idcard or business image as file
 * parts in one multipart map. On success the view shows that the submission is awaiting review and
 * closes the activity.
 */
package com.ixvafen.baobao.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.RequestBody;

public class RenZhenPresenter extends BasePresenter<EntityView<RenZhenBean>> {
    public RenZhenPresenter() {
    }

    /**
     * Picks a single image, with a camera button, 1:1 cropping, compression and a 600x600 Glide
     * override. The result returns to the activity under request code 10086, which its result
     * handler must match.
     */
    public void config(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)
                .compress(true)
                .glideOverride(600, 600)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(10086);
    }
    /**
     * Same as config but without cropping, aspect ratio or Glide size override. Request code 10001
     * lets the caller tell this pick apart from the others.
     */
    public void configs(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)
                .compress(true)
                .rotateEnabled(false)
                .forResult(10001);
    }
    /**
     * Options are identical to configs; only request code 10010 differs, so the caller can route
     * this file to a separate slot.
     */
    public void configss(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)
                .compress(true)
                .rotateEnabled(false)
                .forResult(10010);
    }

    public void checked(View rootView) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.checked(new SubscriberRes<RenZhenBean>(rootView) {
            @Override
            public void onSuccess(RenZhenBean renZhenBean) {
                view.model(renZhenBean);
            }

            @Override
            public void completeDialog() {
                // Only checked dismisses the dialog in its completeDialog; alter's is empty.
                view.dismissDialog();
            }
        },HttpUtils.getMap(map));
    }
    /**
     * imagePath and otherPath must both name files. Type 1 sends otherPath under "idcard", and
     * every other type sends it under "business".
     */
    public void alter(View rootView,int type,String imagePath,String otherPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        // memberId and type travel only inside the encrypted args string, never as plain parts.
        String jsonString = StringUtil.toJson(map);
        String jsonStringKey = null;
        try {
            jsonStringKey = AESCrypt.getInstance().encrypt(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // replaceBlank strips whitespace from the encrypted text before it is wrapped as the args
        // body.
        String args=StringUtil.replaceBlank(jsonStringKey);
        Log.e("TAG",args);
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("args", ToolsUtils.getBody(args));

        File file = new File(imagePath);
        // The key closes the part name and appends a filename attribute, so when written into the
        // part header the image keeps its own file name. For example, a.jpg gives the key imgs";
        // filename="a.jpg.
        maps.put("imgs\"; filename=\""+file.getName(),ToolsUtils.getBody(file));
        if (type==1) {
            File files = new File(otherPath);
            maps.put("idcard\"; filename=\"" + files.getName(), ToolsUtils.getBody(files));
        }else {
            File files = new File(otherPath);
            maps.put("business\"; filename=\"" + files.getName(), ToolsUtils.getBody(files));
        }
        HttpUtils.addchecked(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(),"已提交审核，请耐心等待");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        },maps);
    }
}
