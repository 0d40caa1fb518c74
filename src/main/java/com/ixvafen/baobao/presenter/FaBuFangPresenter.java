/*
 * Collects a property listing entered on screen and posts it to the server, and also launches an
 * image picker and runs SMS verification of a phone number. The four send methods follow one path:
 * copy the arguments into a map under server keys, add the current user's memberId, the app's city
 * and a numeric identity, serialize to JSON, AES-encrypt it, and send the result as the "args"
 * part beside optional video and image file parts. Before each request a dialog is shown, and the
 * SubscriberRes callbacks close it. A successful send also finishes the activity.
 */
package com.ixvafen.baobao.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.okhttp.RequestBody;

/**
 * Keeps no fields of its own; each method works through the view inherited from BasePresenter.
 */
public class FaBuFangPresenter extends BasePresenter<StateView> {

    /**
     * Opens PictureSelector's gallery for images only, with the camera shortcut on, crop and
     * rotation off and compression on, and lets the user pick up to max pictures. The selection
     * comes back to the activity's result callback under request code 123, so the activity must
     * check that same code to read it.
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

    /**
     * Checks the number before any code is requested. An empty value, or one that fails
     * TextUtil.isMobile, shows a message through view.snb and returns, so no SMS is asked for.
     */
    public void validphone(String mobile) {
        if (StringUtil.isEmpty(mobile)) {
            view.snb("手机号不能为空");
            return;
        }

        if (!TextUtil.isMobile(mobile)) {
            view.snb("手机格式无效");
            return;
        }
        // The code is requested with country code "86". view.verification() runs as soon as this
        // call returns, not when a code arrives.
        SMSSDK.getVerificationCode("86", mobile);
        view.verification();
    }

    /**
     * Runs the same two phone checks as validphone and then submits the entered code for that
     * number under "86". The code string goes to SMSSDK as given, and nothing is called on the
     * view after the submit.
     */
    public void validDate(String mobile, String code) {
        if (StringUtil.isEmpty(mobile)) {
            view.snb("手机号不能为空");
            return;
        }
        if (!TextUtil.isMobile(mobile)) {
            view.snb("手机号格式无效");
            return;
        }
        SMSSDK.submitVerificationCode("86", mobile, code);
    }

    /**
     * shenfen must not be null, because equals is called on it. Each list entry needs a file path
     * in imagepath. Most server keys match the parameter names, but clasify is sent as "classify"
     * and recomend as "recommend".
     */
    public void sendmai(View rootView,
                        int aa,
                        String feature,     //房源特色
                        String village,
                        String title,
                        String building,
                        String room,
                        String hall,
                        String bath,
                        String area,
                        String property,
                        String storey,
                        String allstorey,
                        String aspect,
                        String fixture,
                        String year,
                        String affiliated,
                        String school,
                        String moneys,
                        String intro,
                        String address,
                        String addressed,
                        String name,
                        String tel,
                        String sex,
                        String send,
                        String buildtype,
                        String clasify,
                        String recomend,
                        String videoPath, ArrayList<PictureBean> list, String shenfen) {
        HashMap<String, Object> map = new HashMap<>();
        // memberId is read from the user held by UserUtil at send time, and aa is sent under its
        // own name as given.
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("aa", aa);
        map.put("feature", feature);
        map.put("village", village);
        map.put("title", title);
        map.put("building", building);
        map.put("room", room);
        map.put("hall", hall);
        map.put("bath", bath);
        map.put("area", area);
        map.put("property", property);
        map.put("storey", storey);
        map.put("allstorey", allstorey);
        map.put("aspect", aspect);
        map.put("fixture", fixture);
        map.put("year", year);
        map.put("affiliated", affiliated);
        map.put("school", school);
        map.put("moneys", moneys);
        map.put("intro", intro);
        map.put("address", address);
        map.put("addressed", addressed);
        map.put("name", name);
        map.put("tel", tel);
        map.put("sex", sex);
        map.put("send", send);
        map.put("buildtype", buildtype);
        map.put("classify", clasify);
        map.put("recommend", recomend);
        // Maps the identity label to the number sent to the server: "个人" gives 0, "中介" gives 1 and
        // "置业顾问" gives 2. Any other label also gives 0, so it is sent the same way as "个人".
        if (shenfen.equals("个人")) {
            map.put("identity", 0);
        } else if (shenfen.equals("中介")) {
            map.put("identity", 1);
        } else if (shenfen.equals("置业顾问")) {
            map.put("identity", 2);
        } else {
            map.put("identity", 0);
        }
        // city is read from the app-wide model when the request is built; the caller does not pass
        // it in.
        map.put("city", BaseApp.getModel().getCity());

        // The whole map is serialized to JSON and encrypted with the shared AESCrypt instance, so
        // the form fields reach the server only as the encrypted text in "args".
        String json = StringUtil.toJson(map);
        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args = StringUtil.replaceBlank(args);
        Log.e("TAG", args);
        // Each key is used as a multipart part name with its RequestBody as the content; "args"
        // carries the encrypted JSON.
        HashMap<String, RequestBody> fileMap = new HashMap<>();
        fileMap.put("args", ToolsUtils.getBody(args));

        // The video part is added only when videoPath is non-empty. Its key closes the name's
        // quote and appends a filename attribute, so for a file clip.mp4 the part is described as
        // name="video"; filename="clip.mp4".
        if (!StringUtil.isEmpty(videoPath)) {
            File fileVideo = new File(videoPath);
            fileMap.put("video\"; filename=\"" + fileVideo.getName(), ToolsUtils.getBody(fileVideo));
        }

        // Images are numbered from 1 in list order: three entries yield parts img1, img2 and img3,
        // each carrying its own file name. A null or empty list adds no image parts.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File fileImg = new File(list.get(i).imagepath);
                fileMap.put("img" + (i + 1) + "\"; filename=\"" + fileImg.getName(), ToolsUtils.getBody(fileImg));
            }
        }
        // The dialog opened here is closed by completeDialog or by onSuccess, since both call
        // dismissDialog.
        view.showDialog();
        HttpUtils.sendbuild(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                // On success the user sees a toast, the dialog closes and the activity finishes.
                ToolsUtils.toast(view.getContext(), "发布成功");
                view.dismissDialog();
                view.finishActivity();
            }
        }, fileMap);
    }

    /**
     * Posts a buy request with a smaller field set than sendmai. Several server keys differ from
     * the parameter names: xuqiu is sent as "intro", ownTel as "tel", buyType as "buytype" and
     * clasify as "classify".
     */
    public void sendBuy(View rootView,
                        int aa,
                        String title,
                        String village,
                        String type,
                        String area,
                        String property,
                        String storey,
                        String moneys,
                        String aspect,
                        String fixture,
                        String year,
                        String affiliated,
                        String school,
                        String xuqiu,
                        String name,
                        String ownTel,
                        String sex,
                        String buyType,
                        String send,
                        String clasify,
                        String videoPath, ArrayList<PictureBean> list, String address, String shenfen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("aa", aa);
        map.put("title", title);
        map.put("village", village);
        map.put("type", type);
        map.put("area", area);
        map.put("property", property);
        map.put("storey", storey);
        map.put("moneys", moneys);
        map.put("aspect", aspect);
        map.put("fixture", fixture);
        map.put("year", year);
        map.put("affiliated", affiliated);
        map.put("school", school);
        map.put("intro", xuqiu);
        map.put("name", name);
        map.put("tel", ownTel);
        map.put("sex", sex);
        map.put("buytype", buyType);
        map.put("send", send);
        map.put("classify", clasify);
        map.put("city", BaseApp.getModel().getCity());
        map.put("address", address);
        // Same label-to-number mapping as in sendmai, with 0 for any label not listed.
        if (shenfen.equals("个人")) {
            map.put("identity", 0);
        } else if (shenfen.equals("中介")) {
            map.put("identity", 1);
        } else if (shenfen.equals("置业顾问")) {
            map.put("identity", 2);
        } else {
            map.put("identity", 0);
        }

        // From here the steps match sendmai: the encrypted JSON goes under "args", an optional
        // video part follows, then img1, img2 and so on for the pictures.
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

        if (!StringUtil.isEmpty(videoPath)) {
            File fileVideo = new File(videoPath);
            fileMap.put("video\"; filename=\"" + fileVideo.getName(), ToolsUtils.getBody(fileVideo));
        }

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File fileImg = new File(list.get(i).imagepath);
                fileMap.put("img" + (i + 1) + "\"; filename=\"" + fileImg.getName(), ToolsUtils.getBody(fileImg));
            }
        }
        view.showDialog();
        // Uses the same HttpUtils.sendbuild call as sendmai; only the encrypted fields differ
        // between the two.
        HttpUtils.sendbuild(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "发布成功");
                view.finishActivity();
            }
        }, fileMap);

    }

    /**
     * Posts a rental listing. It takes the fields of sendmai except buildtype, and adds renttype,
     * paytype, mating and intros. recomend is again sent as "recommend" and clasify as "classify".
     */
    public void sendrent(View rootView,
                         int aa,
                         String feature,
                         String village,
                         String title,
                         String building,
                         String room,
                         String hall,
                         String bath,
                         String area,
                         String property,
                         String storey,
                         String allstorey,
                         String aspect,
                         String fixture,
                         String year,
                         String affiliated,
                         String school,
                         String moneys,
                         String intro,
                         String address,
                         String addressed,
                         String name,
                         String tel,
                         String sex,
                         String send,
                         String recomend,//推荐码
                         String renttype,
                         String paytype,
                         String mating,
                         String clasify,
                         String intros,
                         String videoPath, ArrayList<PictureBean> list, String shenfen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("aa", aa);
        map.put("feature", feature);
        map.put("village", village);
        map.put("title", title);
        map.put("building", building);
        map.put("room", room);
        map.put("hall", hall);
        map.put("bath", bath);
        map.put("area", area);
        map.put("property", property);
        map.put("storey", storey);
        map.put("allstorey", allstorey);
        map.put("aspect", aspect);
        map.put("fixture", fixture);
        map.put("year", year);
        map.put("affiliated", affiliated);
        map.put("school", school);
        map.put("moneys", moneys);
        map.put("intro", intro);
        map.put("address", address);
        map.put("addressed", addressed);
        map.put("name", name);
        map.put("tel", tel);
        map.put("sex", sex);
        map.put("send", send);
        // The rental-only fields go out under the same names as their parameters.
        map.put("renttype", renttype);
        map.put("paytype", paytype);
        map.put("mating", mating);
        map.put("intros", intros);
        map.put("classify", clasify);
        map.put("recommend", recomend);
        map.put("city", BaseApp.getModel().getCity());
        if (shenfen.equals("个人")) {
            map.put("identity", 0);
        } else if (shenfen.equals("中介")) {
            map.put("identity", 1);
        } else if (shenfen.equals("置业顾问")) {
            map.put("identity", 2);
        } else {
            map.put("identity", 0);
        }

        // The remaining steps are those of sendmai. The JSON is encrypted into "args", the
        // optional video and numbered image parts are added, the dialog is shown, and the request
        // goes through HttpUtils.sendbuild.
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

        if (!StringUtil.isEmpty(videoPath)) {
            File fileVideo = new File(videoPath);
            fileMap.put("video\"; filename=\"" + fileVideo.getName(), ToolsUtils.getBody(fileVideo));
        }

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File fileImg = new File(list.get(i).imagepath);
                fileMap.put("img" + (i + 1) + "\"; filename=\"" + fileImg.getName(), ToolsUtils.getBody(fileImg));
            }
        }
        view.showDialog();
        HttpUtils.sendbuild(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                ToolsUtils.toast(view.getContext(), "发布成功");
                view.dismissDialog();
                view.finishActivity();
            }
        }, fileMap);
    }

    /**
     * Unlike the other senders, this one sends villageId under that key where the others send
     * village. needType goes out as "needtype".
     */
    public void sendneed(View rootView,
                         int aa,
                         String title,
                         String villageId,
                         String needType,
                         String type,
                         String area,
                         String property,
                         String storey,
                         String moneys,
                         String aspect,
                         String fixture,
                         String mating,
                         String affiliated,
                         String school,
                         String intro,
                         String name,
                         String tel,
                         String sex, String address,
                         String send,
                         String clasify,
                         String videoPath, ArrayList<PictureBean> list, String shenfen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("aa", aa);
        map.put("title", title);
        map.put("villageId", villageId);
        map.put("needtype", needType);
        map.put("type", type);
        map.put("area", area);
        map.put("property", property);
        map.put("storey", storey);
        map.put("moneys", moneys);
        map.put("aspect", aspect);
        map.put("fixture", fixture);
        map.put("mating", mating);
        map.put("affiliated", affiliated);
        map.put("school", school);
        map.put("intro", intro);
        map.put("name", name);
        map.put("tel", tel);
        map.put("sex", sex);
        map.put("address", address);
        map.put("send", send);
        map.put("classify", clasify);
        map.put("city", BaseApp.getModel().getCity());
        // Same identity mapping as the other senders; unlisted labels give 0.
        if (shenfen.equals("个人")) {
            map.put("identity", 0);
        } else if (shenfen.equals("中介")) {
            map.put("identity", 1);
        } else if (shenfen.equals("置业顾问")) {
            map.put("identity", 2);
        } else {
            map.put("identity", 0);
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

        if (!StringUtil.isEmpty(videoPath)) {
            File fileVideo = new File(videoPath);
            fileMap.put("video\"; filename=\"" + fileVideo.getName(), ToolsUtils.getBody(fileVideo));
        }

        // Image parts are numbered img1, img2 and so on in list order, as in the other senders.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File fileImg = new File(list.get(i).imagepath);
                fileMap.put("img" + (i + 1) + "\"; filename=\"" + fileImg.getName(), ToolsUtils.getBody(fileImg));
            }
        }
        view.showDialog();
        HttpUtils.sendbuild(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                // Success ends the same way as in the other senders: toast, dialog closed,
                // activity finished.
                ToolsUtils.toast(view.getContext(), "发布成功");
                view.dismissDialog();
                view.finishActivity();
            }
        }, fileMap);
    }
}
