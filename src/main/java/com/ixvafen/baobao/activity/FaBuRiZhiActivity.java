/*
 * Screen for writing and sending a post made of text and a location, plus either pictures or one
 * video, and optionally prefilled from a FollowBean to edit an existing post. Pictures, videos and
 * places come back through onActivityResult from the location screen, the system video picker and
 * the picture selector, and from a "video" extra result. Pictures are kept in list and the video
 * in videoLists, while faBuAdapter.mData mirrors them for display. A local broadcast removes an
 * item by its position in mData. The send button reads all of this state and passes one of three
 * kinds of post to the presenter's sendbbs.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FaBuAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.presenter.FaBuRiZhiPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class FaBuRiZhiActivity extends ToolBarActivity<FaBuRiZhiPresenter>implements StateView{

    /**
     * Set by FaBuRiZhiActivity$$ViewBinder.bind and cleared again by its unbind.
     */
    EditText et_context;
    RecyclerView recycle_view;
    TextView tv_location;
    LinearLayout ll_location;

    public PopupWindow window;
    public FaBuAdapter faBuAdapter;
    public View header;
    public ImageView iv_img;
    /**
     * Set on send to 1 when pictures are held or to 2 when only a video is. Otherwise it keeps its
     * last value, which starts at 0.
     */
    public int type = 0;
    /**
     * Local picture paths to upload. It is rebuilt from scratch on each send and on each
     * picture-selector result.
     */
    public ArrayList<String> picList;
    /**
     * Pictures in display order: uploaded ones (an http imagepath with an imgId) and local picks
     * alike. Its size drives the nine-picture quota. In edit mode it becomes followBean.images
     * itself, so later adds and removes change that list.
     */
    public List<PictureBean> list = new ArrayList<>();
    /**
     * Holds at most one video, because items are only added while it is empty.
     */
    private ArrayList<PictureBean> videoLists = new ArrayList<>();
    /**
     * Path of the current video. A non-empty value is what makes a send carry a video when no
     * pictures are held.
     */
    private String videoUri;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_faburizhi;
    }

    @Override
    protected String provideTitle() {
        return "发布日志";
    }

    @Override
    protected String provideButton() {
        return "发表";
    }

    @Override
    public void success() {

    }

    @Override
    public FaBuRiZhiPresenter createPresenter() {
        return new FaBuRiZhiPresenter();
    }


    @Override
    public void verification() {

    }

    /**
     * Coordinates sent with the post. They stay 0 until filled from the app model or from the
     * location screen's result.
     */
    public double lat = 0, lng = 0;

    /**
     * Id of the post being edited; it stays 0 when no FollowBean was passed in.
     */
    public int bbsId = 0;
    public FollowBean followBean;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The receiver is registered first so that item removals are handled for the whole life of
        // the screen; onDestroy unregisters it.
        createLocalBroadcastManager();
        // The stored coordinates are strings. Empty ones leave 0, and a non-numeric one makes
        // parseDouble throw NumberFormatException.
        if(!StringUtil.isEmpty(BaseApp.getModel().getLat())) {
            lat = Double.parseDouble(BaseApp.getModel().getLat());
        }
        if(!StringUtil.isEmpty(BaseApp.getModel().getLng())) {
            lng = Double.parseDouble(BaseApp.getModel().getLng());
        }
        presenter.setFrom(getIntent().getStringExtra("from"));
        TextUtil.setText(tv_location,BaseApp.getModel().getWeizhi());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        // The header view becomes the adapter's add tile at position 0. Its image opens the media
        // chooser popup.
        header = View.inflate(getContext(), R.layout.ui_item_image, null);
        faBuAdapter = new FaBuAdapter(getContext(),header);
        iv_img = (ImageView)header.findViewById(R.id.iv_img);
        recycle_view.setAdapter(faBuAdapter);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera, storage and audio permissions are asked for together, with one
                // explanation each. The chooser opens only on grant, and a denial does nothing.
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .explain("需要获取相机权限", "需要获取存储权限", "需要获取系统声音权限").retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                showPopwindow();

                            }

                            @Override
                            public void onDenied(String s, boolean b) {

                            }
                        }).build().request();
            }
        });
        faBuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position == 0) {
                    // Position 0 is the add header. list holds every picture shown, existing
                    // and newly picked, so the remaining quota is 9 minus its size.
                    if (list.size() >= 9) {
                        snb("最多只能选择9张图片");
                    } else {
                        presenter.config(FaBuRiZhiActivity.this,9 - list.size());
                    }
                }else{
                    // Other positions are pictures. Subtracting the header gives pos as an index
                    // into mData, which is sent whole as JSON.
                    startActivity(new Intent(getContext(), PicsActivity.class)
                    .putExtra("pos",position-1)
                    .putExtra("pics", new Gson().toJson(faBuAdapter.mData)));
                }
            }
        });
        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen place comes back under request code 10001 with latitude, longitude
                // and address extras.
                Intent intent = new Intent(getContext(),SendLocationActivity.class);
                intent.putExtra("from","rizhi");
                startActivityForResult(intent,10001);
            }
        });

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s is the location text as currently shown; it is sent as the post's place along
                // with lat and lng.
                String s = tv_location.getText().toString();
                String context = et_context.getText().toString();
                // Pictures take precedence over a video when both are held.
                if(list.size() != 0){
                    type = 1;
                }else if(videoLists.size() != 0){
                    type = 2;
                }
                // Pictures are sent whenever list holds any. Items already uploaded
                // (imagepath starting with "http") are sent by id instead, as a comma-joined
                // string; the leading comma is stripped, so ids 4 and 7 become "4,7". Every local
                // picture still shown in list is uploaded, whichever pick it came from.
                if(list.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    picList = new ArrayList<>();
                    for (int x = 0; x < list.size(); x++) {
                        if (list.get(x).imagepath.startsWith("http")) {
                            sb.append("," + list.get(x).imgId);
                        } else {
                            picList.add(list.get(x).imagepath);
                        }
                    }
                    if(sb.toString().length() >1){
                        presenter.setStr(sb.toString().substring(1));
                    }

                    // Kind 1 carries picList and an empty video path. picList can be empty when
                    // every picture was already uploaded, and then only the ids passed to setStr
                    // identify them.
                    presenter.sendbbs(rootView, bbsId, s, 1, context, picList,"",lng,lat);
                }else if(!StringUtil.isEmpty(videoUri)){

                    // Kind 2 is used only when no pictures are held and a video path is set. In
                    // edit mode the kept video's id was already passed to setStr at load.
                    presenter.sendbbs(rootView, bbsId, s, 2, context, null,videoUri,lng,lat);

                }else if(!StringUtil.isEmpty(context)){
                    // Kind 3 is text only and needs non-empty content. With no pictures, no video
                    // and no text, nothing is sent.
                    presenter.sendbbs(rootView, bbsId, s, 3, context, null,null,lng,lat);

                }else{
                    ToolsUtils.toast(getContext(),"请输入内容");
                }
            }
        });
        // In edit mode the bean fills the id and text, then either its video or, failing that, its
        // pictures. The video is checked first, so a bean holding both shows only the video.
        followBean = (FollowBean) getIntent().getSerializableExtra("bean");
        if(followBean != null){
            bbsId = followBean.bbsId;
            TextUtil.setText(et_context,followBean.content);
            if(followBean.video != null){
                videoLists.add(followBean.video);
                videoUri = followBean.video.videopath;
                presenter.setStr(followBean.video.videoId);
                faBuAdapter.addDatas(videoLists,1);
            }else if(followBean.images != null && followBean.images.size()>0){
               list = followBean.images;
               faBuAdapter.addDatas(list,1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored for every request code.
        if(resultCode == RESULT_OK&&data!=null){
            if(resultCode == RESULT_OK&&data!=null) {
                switch (requestCode) {

                    case 10001:
                        // Missing coordinate extras fall back to 0.0.
                        lat = data.getDoubleExtra("latitude",0.0);
                        lng = data.getDoubleExtra("longitude",0.0);
                        TextUtil.setText(tv_location,data.getStringExtra("address"));
                        break;
                    case 1:
                        // A recorded video path arrives in the "video" extra. Its thumbnail is
                        // taken and saved so the item has an image path to display.
                        String video = data.getStringExtra("video");
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.videopath = video;
                        pictureBean.bitmap = ToolsUtils.getVideoThumb(video);
                        pictureBean.imagepath = ToolsUtils.saveImageToGallery(getContext(),ToolsUtils.getVideoThumb(video));
                        pictureBean.image = ToolsUtils.saveImageToGallery(getContext(),ToolsUtils.getVideoThumb(video));
                        // Only one video is allowed: a second one is refused with a message and
                        // the first is kept.
                        if (videoLists.size() < 1) {
                            videoUri = pictureBean.videopath;
                            videoLists.add(pictureBean);
                            // Adding at index 0 puts the video ahead of any pictures already
                            // shown.
                            faBuAdapter.mData.addAll(0, videoLists);
                            faBuAdapter.notifyDataSetChanged();
                        } else {
                            snb("最多上传1个视频！");
                        }
                        break;
                    case 10010:
                        // This is the result of the system video picker opened from the popup. The
                        // content Uri is queried for the file path in DATA and for _ID, which is
                        // used to fetch a micro thumbnail.
                        Uri uri = data.getData();
                        ContentResolver cr = getContext().getContentResolver();
                        Cursor cursor = cr.query(uri, null, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int id2 = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                                // videoUri is overwritten here before the quota check below. That
                                // is why the refusal branch sets it back to the path of the video
                                // already held.
                                videoUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                                Log.e("TAG","videoUri="+videoUri);
                                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));// 时长
                                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                                int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));// 缩略图ID(可用于获取视频缩略图)
                                Log.e("TAG","imageId="+imageId);
                                Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, imageId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                                String pic = ToolsUtils.saveImageToGallery(getContext(),bitmap);
                                PictureBean vedio = new PictureBean();
                                vedio.videopath = videoUri;
                                vedio.bitmap = bitmap;
                                vedio.imagepath = pic;
                                vedio.image = pic;
                                if (videoLists.size() < 1) {
                                    videoLists.add(vedio);
                                    faBuAdapter.mData.addAll(0, videoLists);
                                    faBuAdapter.notifyDataSetChanged();
                                } else {
                                    videoUri = videoLists.get(0).videopath;
                                    snb("最多上传1个视频！");
                                }
                            }
                            // The cursor is closed whether or not a row was found, but only inside
                            // the null check, so a null cursor skips the whole case.
                            cursor.close();
                        }
                        break;

                    case 123:
                        // New picks are appended to list, so earlier pictures stay. picList holds
                        // only this batch's paths, and it is rebuilt on send anyway.
                        List<LocalMedia> images2 = PictureSelector.obtainMultipleResult(data);
                        picList = new ArrayList<>();
                        for (int x = 0; x < images2.size(); x++) {
                            PictureBean bean = new PictureBean();
                            bean.imagepath = images2.get(x).getPath();
                            picList.add(images2.get(x).getPath());
                            list.add(bean);
                        }
                        // mData is cleared and refilled from list alone, so each picture is shown
                        // once rather than earlier picks being added a second time.
                        faBuAdapter.mData.clear();
                        faBuAdapter.mData.addAll(0,list);
                        faBuAdapter.notifyDataSetChanged();
                        break;
                }
            }

        }
    }

    private void showPopwindow() {
        // Builds a full-screen, focusable popup offering camera, video picker, gallery and cancel,
        // anchored below the iv_col view. Each option dismisses the popup after it acts.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        View pop_view = layoutInflater.inflate(R.layout.ui_pop_select, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        window = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable color = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(color);
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.iv_col), 0, 0);
        TextView tv_cammer = (TextView) pop_view.findViewById(R.id.tv_cammer);
        TextView tv_video = (TextView) pop_view.findViewById(R.id.tv_video);
        TextView tv_image = (TextView) pop_view.findViewById(R.id.tv_image);
        tv_image.setVisibility(View.VISIBLE);
        TextView tv_cancel = (TextView) pop_view.findViewById(R.id.tv_cancel);
        tv_cammer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera screen is launched with this activity as the one that receives its
                // result.
                CameraActivity.lanuchForPhoto(FaBuRiZhiActivity.this);
                window.dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                // The pick result is handled under request code 10010 in onActivityResult.
                startActivityForResult(intent, 10010);
                window.dismiss();
            }
        });
        tv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As from the add header, the gallery is asked only for what is left of 9.
                if (list.size() >= 9) {
                    snb("最多只能选择9张图片");
                } else {
                    presenter.config(FaBuRiZhiActivity.this,9 - list.size());
                }
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束的时候，注销广播监听器
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    /**
     * Called once, from initAllMembersView. A second call would register another receiver, and
     * onDestroy unregisters only the one held in the field.
     */
    public void createLocalBroadcastManager(){
        //实例化BroadcastReceiver 子类 &  IntentFilter
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // p indexes faBuAdapter.mData directly, and defaults to 0 when the extra is
                // missing.
                int p = intent.getIntExtra("position",0);
                String action = intent.getAction();
                switch (action){
                    case "android.intent.action.FABU":
                        // The item at position p in mData is removed from whichever list holds
                        // it. Clearing the str drops any kept video id.
                        Object item = faBuAdapter.mData.get(p);
                        // Removing the video clears videoUri and the presenter's stored id, so a
                        // later send no longer treats the post as a video.
                        if(videoLists.contains(item)){
                            videoLists.remove(item);
                            videoUri = null;
                            faBuAdapter.mData.clear();
                            presenter.setStr("");
                            faBuAdapter.mData.addAll(0,videoLists);
                            faBuAdapter.mData.addAll(list);
                            faBuAdapter.notifyDataSetChanged();
                        }
                        if(list.contains(item)){
                                list.remove(item);
                            faBuAdapter.mData.clear();
                            faBuAdapter.mData.addAll(0, list);
                            // Inserting videoLists at 0 after list keeps the video ahead of the
                            // pictures, the same order the video branch builds.
                            faBuAdapter.mData.addAll(0, videoLists);
                            faBuAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.FABU");
        // 通过broadcastManager注册广播接收器
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
