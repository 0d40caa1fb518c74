/*
 * Composes a comment on the item identified by the "id" and "type" extras, with up to nine
 * attached images. Images are shown in a horizontal strip whose header tile starts a camera and
 * storage permission request; once granted, picking continues through the presenter. Picked images
 * come back through onActivityResult and are added to both the display list and the upload path
 * list. The toolbar button sends the text, plus the paths if any exist, to the presenter's
 * commenthouse call.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FaBuAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.presenter.ToCommentPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 发布评论
 */
public class ToCommentActivity extends ToolBarActivity<ToCommentPresenter> implements StateView {

    EditText et_context;
    RecyclerView recycle_view;
    public View header;
    public ImageView iv_img;
    public FaBuAdapter faBuAdapter;
    /**
     * list holds one bean per picked image for display, and picList holds the same paths as
     * strings for upload. Both grow together in onActivityResult, and list.size() sets how many
     * more images may be picked.
     */
    public List<PictureBean> list = new ArrayList<>();
    public ArrayList<String> picList;
    /**
     * id and type fall back to 0 when the extras are missing.
     */
    public int id, type;

    @Override
    protected String provideTitle() {
        return "评论";
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tocomment;
    }

    @Override
    public ToCommentPresenter createPresenter() {
        return new ToCommentPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view.setLayoutManager(manager);

        header = View.inflate(getContext(), R.layout.ui_item_image, null);
        // The inflated header is handed to the adapter, and its image view becomes the tile that
        // starts picking.
        faBuAdapter = new FaBuAdapter(getContext(), header);
        iv_img = header.findViewById(R.id.iv_img);
        recycle_view.setAdapter(faBuAdapter);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explain(new String[]{"需要获取相机权限", "需要获取存储权限"})
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // Requests only the remaining slots: with 4 images chosen, up to 5
                                // more may be picked. A denial does nothing.
                                presenter.config(ToCommentActivity.this, 9 - list.size());
                            }

                            @Override
                            public void onDenied(String permission, boolean askAgain) {
                            }
                        })
                        .build().request();
            }
        });

        faBuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is treated as the add tile, so pictures start at position 1 and the
                // preview gets position - 1. Tapping position 3 opens the preview at picture index
                // 2.
                if (position == 0) {
                    if (list.size() >= 9) {
                        snb("最多只能选择9张图片");
                    } else {
                        presenter.config(ToCommentActivity.this, 9 - list.size());
                    }
                } else {
                    // 进入图片预览界面
                    startActivity(new Intent(getContext(), PicsActivity.class)
                            .putExtra("pos", position - 1)
                            .putExtra("pics", new Gson().toJson(faBuAdapter.mData)));
                }
            }
        });

        // tv_edit is the toolbar view provided by the base class, and tapping it sends the
        // comment.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String context = et_context.getText().toString();
                if (StringUtil.isEmpty(context)) {
                    ToolsUtils.toast(getContext(), "请输入内容");
                } else {
                    // A null or empty path list is sent as null, so a text-only comment carries no
                    // image list.
                    if (picList != null && picList.size() != 0) {
                        // 发布评论
                        presenter.commenthouse(rootView, id, type, context, picList);
                    } else {
                        // 发布评论
                        presenter.commenthouse(rootView, id, type, context, null);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 123 and non-null data are handled; anything else stops
        // after the superclass call.
        if (requestCode == 123 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // keep earlier picks so the upload list matches the shown images
            if (picList == null) {
                picList = new ArrayList<>();
            }
            for (int i = 0; i < selectList.size(); i++) {
                PictureBean bean = new PictureBean();
                bean.imagepath = selectList.get(i).getPath();
                picList.add(selectList.get(i).getPath());
                list.add(bean);
            }
            // The adapter data is rebuilt from the full list rather than appended to, so the strip
            // always shows every picked image in the order it was picked.
            faBuAdapter.mData.clear();
            faBuAdapter.mData.addAll(0, list);
            faBuAdapter.notifyDataSetChanged();
        }
    }
}
