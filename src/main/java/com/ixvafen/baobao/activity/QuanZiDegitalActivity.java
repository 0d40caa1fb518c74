/*
 * Shows one circle post as a header row above its comment list, and lets the user like it, mark
 * it, comment on it, reply to a comment and forward it. initAllMembersView inflates the header,
 * sets up the horizontal liker list and the vertical comment list, and then sends the detail
 * request for bbsId. model is the EntityView callback that takes a loaded post. It stores the
 * post, fills the comments, loads the likers through goodlist and binds the header views and their
 * click handlers. fid and name are shared by three handlers: a comment-row tap sets them to the
 * reply target, the comment button resets them, and the send button reads fid.
 */
package com.ixvafen.baobao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.QuanZiDegitalAdapter;
import com.ixvafen.baobao.adapter.ZanAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.QuanZiDegitalFollowBean;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.QuanZiDegitalPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.TimeUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuanZiDegitalActivity extends ToolBarActivity<QuanZiDegitalPresenter> implements EntityView<QuanZiDegitalFollowBean> {

    public RecyclerView recycle_view;
    public RecyclerView recycle_view_zan;
    public QuanZiDegitalAdapter quanZiDegitalAdapter;
    public ZanAdapter zanAdapter;
    /**
     * Set by model. The location click and the forward-and-edit option both read bbs from it.
     */
    public QuanZiDegitalFollowBean quanZiDegitalFollowBean;
    /**
     * Taken from the "bbsId" intent extra, defaulting to 0, and used for every request on this
     * screen.
     */
    public int bbsId;
    public View header;
    public ImageView iv_head,iv_jubao;
    public LinearLayout gi_pics;
    public ImageView gi_img;
    public FrameLayout fl_video;
    public TextView tv_vip, tv_name, tv_time, tv_from, tv_content, tv_dianzan, tv_pinglun, tv_zhuanfa, tv_jidan;
    public TextView tv_zhuanfazi;
    public PopupWindow window;
    public AlertDialog chongzhi;
    /**
     * Package-private so the generated binder in the same package can assign these fields.
     */
    LinearLayout ll_send;
    EditText et_text;
    TextView tv_send;
    public LinearLayout ll_dianzan, ll_pinglun, ll_zhuanfa, ll_jidan;
    /**
     * Images per row in the picture grid. model uses it for the row count and addImg uses it for
     * sublist bounds and click positions.
     */
    public int count = 3;
    /**
     * backId of the comment being answered. It is 0 for a comment on the post itself and is sent
     * with each new comment.
     */
    public int fid = 0;
    /**
     * User name of the reply target, or empty when commenting on the post itself.
     */
    public String name = "";
    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_quanzidatil;
    }

    @Override
    public QuanZiDegitalPresenter createPresenter() {
        return new QuanZiDegitalPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The header is inflated without a parent because the comment adapter places it as row 0
        // of recycle_view.
        header = View.inflate(getContext(), R.layout.ui_item_follow, null);
        iv_head = (ImageView) header.findViewById(R.id.iv_head);
        iv_jubao = (ImageView) header.findViewById(R.id.iv_jubao);
        gi_img = (ImageView) header.findViewById(R.id.gi_img);
        tv_vip = (TextView) header.findViewById(R.id.tv_vip);
        tv_name = (TextView) header.findViewById(R.id.tv_name);
        tv_time = (TextView) header.findViewById(R.id.tv_time);
        tv_from = (TextView) header.findViewById(R.id.tv_from);
        tv_content = (TextView) header.findViewById(R.id.tv_content);
        gi_pics = (LinearLayout) header.findViewById(R.id.gi_pics);
        fl_video = (FrameLayout) header.findViewById(R.id.fl_video);
        ll_zhuanfa = (LinearLayout) header.findViewById(R.id.ll_zhuanfa);
        tv_zhuanfa = (TextView) header.findViewById(R.id.tv_zhuanfa);
        ll_pinglun = (LinearLayout) header.findViewById(R.id.ll_pinglun);
        tv_pinglun = (TextView) header.findViewById(R.id.tv_pinglun);
        ll_dianzan = (LinearLayout) header.findViewById(R.id.ll_dianzan);
        tv_dianzan = (TextView) header.findViewById(R.id.tv_dianzan);
        ll_jidan = (LinearLayout) header.findViewById(R.id.ll_jidan);
        tv_jidan = (TextView) header.findViewById(R.id.tv_jidan);
        tv_zhuanfazi = (TextView) header.findViewById(R.id.tv_zhuanfazi);

        recycle_view_zan = (RecyclerView) header.findViewById(R.id.recycle_view_zan);
        // Liked-by avatars scroll horizontally inside the header.
        LinearLayoutManager linearOne = new LinearLayoutManager(getContext());
        linearOne.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view_zan.setLayoutManager(linearOne);
        zanAdapter = new ZanAdapter(getContext());
        recycle_view_zan.setAdapter(zanAdapter);
        zanAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the profile of the tapped liker, using that row's memberId from the
                // adapter data.
                startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("title", "用户信息").putExtra("fid", zanAdapter.mData.get(position).memberId));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // recycle_view comes from the activity layout, while the views above come from the header.
        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(linearLayoutManager);

        quanZiDegitalAdapter = new QuanZiDegitalAdapter(getContext(), header);
        recycle_view.setAdapter(quanZiDegitalAdapter);

        quanZiDegitalAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position 0 is the header
                if (position!=0){
                    // The adapter data excludes the header, so row positions are shifted by one;
                    // for example, tapping position 3 selects mData index 2.
                    fid = quanZiDegitalAdapter.mData.get(position-1).backId;
                    name = quanZiDegitalAdapter.mData.get(position-1).userName;
                    et_text.setHint("回复："+quanZiDegitalAdapter.mData.get(position-1).userName);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Makes the input focusable before requesting focus, so the keyboard toggled
                    // above types into the reply box.
                    et_text.setFocusable(true);
                    et_text.setFocusableInTouchMode(true);
                    et_text.requestFocus();
                    ll_send.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A location opens only when both coordinates are nonzero, so a zero in either one
                // is treated as no location.
                if (quanZiDegitalFollowBean.bbs.lat != 0 && quanZiDegitalFollowBean.bbs.lng != 0){
                    Intent intent = new Intent(getContext(),SendLocationActivity.class);
                    intent.putExtra("lat",quanZiDegitalFollowBean.bbs.lat);
                    intent.putExtra("lng",quanZiDegitalFollowBean.bbs.lng);
                    intent.putExtra("from","message");
                    intent.putExtra("title",quanZiDegitalFollowBean.bbs.address);
                    startActivity(intent);
                }
            }
        });

        // bbsId must be read before the detail request below and before any handler sends it.
        bbsId = getIntent().getIntExtra("bbsId",0);
        presenter.bbsdetail(rootView,bbsId);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared further down.
                String content = et_text.getText().toString();
                ((InputMethodManager) et_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // Empty input only shows a toast. The bar stays open and fid and name keep their
                // values.
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "请输入评论内容");
                } else {
                    // Hides the send bar and clears the box before the request goes out.
                    ll_send.setVisibility(View.GONE);
                    et_text.setText("");
                    if (StringUtil.isEmpty(name)){
                        // fid is 0 after the comment button, or the tapped comment's backId after
                        // a row tap. name is not part of the request.
                        presenter.bbsback(rootView, bbsId,fid,content);
                    }else {
                        presenter.bbsback(rootView, bbsId,fid,content);
                    }
                }
            }
        });

        // Sent once during setup, right after the detail request.
        presenter.changeremind(rootView,4,bbsId);

    }

    @Override
    public void model(final QuanZiDegitalFollowBean data) {
        // The click handlers bound below use the data parameter directly. The field serves the
        // handlers set up elsewhere.
        quanZiDegitalFollowBean = data;

        // Comments go into the adapter behind the header row.
        quanZiDegitalAdapter.addDatas(data.comments, 1);
        // Likers come from a separate request, started each time model runs.
        goodlist(rootView,bbsId);
        // Tapping the avatar opens the post author's profile.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SelfInfoActivity.class)
                        .putExtra("title", "个人信息")
                        .putExtra("fid", data.bbs.memberId));
            }
        });
        TextUtil.setText(tv_name, data.bbs.userName);
        TextUtil.setText(tv_time, TimeUtil.timeAgo(data.bbs.addtime));
        TextUtil.setText(tv_from, data.bbs.address);
        // Only the exact string "0" hides the forwarded-from label. Any other value, null
        // included, shows the label with that value after the prefix.
        if ("0".equals(data.bbs.zhuanfas)){
            tv_zhuanfazi.setVisibility(View.GONE);
        }else {
            tv_zhuanfazi.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_zhuanfazi,"转发自"+data.bbs.zhuanfas);
        }

        // An empty post text hides the content view entirely.
        if (StringUtil.isEmpty(data.bbs.content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_content, data.bbs.content);
        }

        // Forward, comment, like and mark counts are shown as strings taken straight from the
        // post.
        TextUtil.setText(tv_zhuanfa, data.bbs.zhuanfa);
        TextUtil.setText(tv_pinglun, data.bbs.comment);
        TextUtil.setText(tv_dianzan, data.bbs.good);
        TextUtil.setText(tv_jidan, data.bbs.bad);
        TextUtil.getImagePath(getContext(),data.bbs.img,iv_head,1);
        // Type 1 shows the picture grid, type 2 shows the video cover, and any other type hides
        // both.
        if (data.bbs.type == 1) {
            fl_video.setVisibility(View.GONE);
            gi_pics.setVisibility(View.VISIBLE);
            // Old rows are removed first, so a repeated call to model does not stack rows.
            gi_pics.removeAllViews();
            if (data.bbs.images != null && data.bbs.images.size() > 0) {
                gi_pics.setVisibility(View.VISIBLE);
                // Rows are images / count rounded up. For example, 5 images with count 3 give 2
                // rows, holding 3 and 2 images.
                int line = (data.bbs.images.size() + count - 1) / count;
                for (int lineNum = 0; lineNum < line; lineNum++) {
                    addImg(data.bbs,lineNum);
                }
            }
        } else if (data.bbs.type == 2){
            fl_video.setVisibility(View.VISIBLE);
            gi_pics.setVisibility(View.GONE);
            // Without a video object the cover stays empty, and the click handler below does
            // nothing.
            if (data.bbs.video != null){
                TextUtil.getImagePath(getContext(),data.bbs.video.imagepath,gi_img,2);
            }
        }else {
            fl_video.setVisibility(View.GONE);
            gi_pics.setVisibility(View.GONE);
        }

        // This handler is bound for every post type. The null check stops it for posts that have
        // no video object.
        gi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.bbs.video == null) {
                    return;
                }
                startActivity(new Intent(getContext(), PlayVideoActivity.class)
                        .putExtra("imagePath", data.bbs.video.imagepath)
                        .putExtra("videoUrl", data.bbs.video.videopath));
            }
        });

        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like request for the post's own bbsId.
                presenter.agrees(rootView,data.bbs.bbsId);
            }
        });

        ll_jidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark request for the post's bbsId, with ll_dianzan passed as the view argument.
                presenter.bad(ll_dianzan,data.bbs.bbsId);
            }
        });

        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                et_text.setFocusable(true);
                et_text.setFocusableInTouchMode(true);
                et_text.requestFocus();
                ll_send.setVisibility(View.VISIBLE);
                // The comment button comments on the post itself, so the reply target set by an
                // earlier row tap is reset.
                fid = 0;
                name = "";
            }
        });

        ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the forward options popup.
                showPopwindowType();
            }
        });
    }


    /**
     * Builds one grid row: it inflates a row layout, takes the subList from lineNum*count up to
     * min(lineNum*count+count, size), and adds one cell per image. With 5 images and count 3,
     * lineNum 1 yields subList(3, 5), which is two cells.
     */
    private void addImg(final FollowBean group, int lineNum) {
        LinearLayout imgLayout = (LinearLayout) View.inflate(getContext(), R.layout.layout_pic, null);
        gi_pics.addView(imgLayout);
        List<PictureBean> pictures = group.images.subList(lineNum * count, lineNum * count + count >= group.images.size() ? group.images.size() : lineNum * count + count);
        for (int i = 0; i < pictures.size(); i++) {
            final PictureBean g = pictures.get(i);

            LinearLayout jdLayout = (LinearLayout) View.inflate(getContext(), R.layout.singer_pic, null);
            ImageView jd = (ImageView) jdLayout.findViewById(R.id.img);
            ViewGroup.LayoutParams layoutParams = jd.getLayoutParams();
            // Each cell is a square, a quarter of ToolsUtils.M_SCREEN_WIDTH on each side.
            layoutParams.width = ToolsUtils.M_SCREEN_WIDTH / 4;
            layoutParams.height = ToolsUtils.M_SCREEN_WIDTH / 4;
            jd.setLayoutParams(layoutParams);
            imgLayout.addView(jdLayout);
            TextUtil.getImagePath(getContext(),g.imgpath, jd,2);
            // position is the index inside the whole image list, which pics carries.
            final int position = lineNum * count + i;
            jdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the tapped index and the whole image list as Gson JSON, so
                    // it can page through every picture and not only this row.
                    startActivity(new Intent(getContext(), PicsActivity.class)
                            .putExtra("pos", position)
                            .putExtra("pics",new Gson().toJson(group.images)));
                }
            });
        }
    }

    /**
     * Requests the post's likers, sending the current user's memberId and the bbsId, and appends a
     * non-null result to zanAdapter. The view goes to SubscriberRes.
     */
    public void goodlist(final View view, int bbsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("bbsId", bbsId);
        HttpUtils.goodlist(new SubscriberRes<ArrayList<VisiterBean>>(view) {
            @Override
            public void onSuccess(ArrayList<VisiterBean> goods) {
                // A null list leaves the liker list unchanged.
                if (goods != null) {
                    zanAdapter.addDatas(goods, 1);
                }
            }

            // Overridden with an empty body, so nothing runs at this step for this request.
            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }

    /**
     * Creates a new full-screen popup on each call, replacing the window field, and anchors it
     * below tv_head. It has three options: tv_now forwards at once through the presenter,
     * tv_bianji opens FaBuRiZhiActivity with the post bean and "from" set to "zhuanfa", and
     * ll_setting only closes the popup. Each option dismisses the window after acting.
     */
    private void showPopwindowType() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//加载视图
        View view = layoutInflater.inflate(R.layout.ui_pop_zhuanfa, null);// 引入窗口配置文件
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key and touch input away from the activity while it is shown.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The translucent background fills the full-screen window behind the options.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(tv_head);
        TextView tv_now =(TextView)view.findViewById(R.id.tv_now);
        tv_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the post by its bbsId without editing.
                presenter.zhuanfa(rootView,bbsId);
                window.dismiss();
            }
        });
        TextView tv_bianji =(TextView)view.findViewById(R.id.tv_bianji);
        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),FaBuRiZhiActivity.class)
                        .putExtra("bean",quanZiDegitalFollowBean.bbs).putExtra("from","zhuanfa"));
                window.dismiss();
            }
        });
        LinearLayout ll_setting = (LinearLayout)view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }
}
