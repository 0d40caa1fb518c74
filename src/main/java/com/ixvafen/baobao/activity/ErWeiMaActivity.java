/*
 * Shows a QR card for either a member or a group, with the name and avatar taken from intent
 * extras. A non-empty "id" extra selects the group mode and encodes that id; otherwise the int
 * memberId extra is encoded. The save button renders the card layout to a jpg through ImageUtil.
 */
package com.ixvafen.baobao.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.utils.ImageUtil;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

/**
 * 我的二维码
 */
public class ErWeiMaActivity extends ToolBarActivity {


    @Override
    protected String provideButton() {
        return "保存";
    }

    /**
     * Assigned by the generated ViewBinder, not in this class.
     */
    ImageView iv_erweima, iv_head;
    TextView tv_name;
    TextView tv_content;

    LinearLayout ll_erweima;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_erweima;
    }

    @Override
    protected String provideTitle() {
        // Without an "id" extra, the title depends on whether memberId (default 0) equals the
        // logged-in user's memberId.
        int x = getIntent().getIntExtra("memberId", 0);
        if (StringUtil.isEmpty(getIntent().getStringExtra("id"))) {
            return x == UserUtil.getUser().memberId ? "我的二维码" : "他的二维码";
        } else {
            return "团队二维码";
        }

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ll_erweima is the container saved as the image, and it is looked up here because the
        // binder does not set it.
        ll_erweima = (LinearLayout) findViewById(R.id.ll_erweima);
        TextUtil.setText(tv_name, getIntent().getStringExtra("name"));
        TextUtil.getImagePath(getContext(), getIntent().getStringExtra("image"), iv_head, 1);
        Bitmap bitmap = null;
        if (StringUtil.isEmpty(getIntent().getStringExtra("id"))) {
            TextUtil.setText(tv_content, "扫一扫二维码，加我好友");
            // For memberId 42 this encodes the text "42" into a 700 by 700 bitmap.
            bitmap = EncodingUtils.createQRCode("" + getIntent().getIntExtra("memberId", 0), 700, 700, null);
        } else {
            TextUtil.setText(tv_content, "扫一扫二维码，申请加团队");
            bitmap = EncodingUtils.createQRCode(getIntent().getStringExtra("id"), 700, 700, null);
        }
        iv_erweima.setImageBitmap(bitmap);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name joins the name extra with memberId, so a group card named "abc"
                // with no memberId extra saves as "abc0.jpg".
                ImageUtil.viewSaveToImage(ll_erweima, getIntent().getStringExtra("name") + getIntent().getIntExtra("memberId", 0) + ".jpg");
            }
        });

    }

}
