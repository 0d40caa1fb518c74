/*
 * Shows a swipeable gallery of pictures that the launching Intent passes as JSON, with one
 * ImageView page per PictureBean, opening at the page given by "pos". initAllMembersView decodes
 * the list and sets the "n/total" counter, then initView builds the pages, wires the pager and
 * installs a touch listener that tells a tap, a swipe and a hold of over a second apart. A tap
 * closes the screen. A hold opens a popup whose buttons save the current image or forward it to
 * the friend or group screen, using the imageUrl and imgpath fields that the touch listener sets
 * just before it opens the popup.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.BasePagerAdapter;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.utils.ImageUtils;
import com.ixvafen.baobao.utils.MyDownLoadAsyncTask;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class PicsActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {
    /**
     * Assigned the current instance in initAllMembersView, so it always points at the most
     * recently opened gallery.
     */
    public static Activity mActivity;
    /**
     * Filled by PicsActivity$$ViewBinder; initView needs it to be non-null.
     */
    ViewPager viewpager;
    /**
     * Index of the page shown first, read from the "pos" extra with a default of 0.
     */
    private int pos;
    /**
     * Set from the current page's imagepath just before the popup opens; the popup buttons read it
     * later.
     */
    public String imageUrl;
    public String imgpath;
    /**
     * Replaced with a new popup each time showPopwindowShai runs.
     */
    public PopupWindow window;

    public PicsActivity() {
    }

    /**
     * Same order as the pager pages, so a page index from the pager indexes this list directly.
     */
    private ArrayList<PictureBean> pics;

    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        this.pos = this.getIntent().getIntExtra("pos", 0);
        String picJson = this.getIntent().getStringExtra("pics");
        this.pics = new Gson().fromJson(picJson, new TypeToken<List<PictureBean>>() {
        }.getType());
        this.tv_edit.setVisibility(View.VISIBLE);
        // Addition runs left to right before the string join, so pos 2 with 5 pictures shows
        // "3/5".
        this.tv_edit.setText(this.pos + 1 + "/" + this.pics.size());
        this.initView();
    }

    private void initView() {
        ArrayList views = new ArrayList();
        // The "t" extra picks how pages are loaded; it defaults to 0.
        int t = this.getIntent().getIntExtra("t", 0);

        for (int i = 0; i < this.pics.size(); ++i) {
            ImageView imageView = new ImageView(this);
            if (t == 0) {
                // Prefers imagepath, falls back to videopath, and stays empty if both are empty.
                String paths = "";
                if (!StringUtil.isEmpty(((PictureBean) this.pics.get(i)).imagepath)) {
                    paths = ((PictureBean) this.pics.get(i)).imagepath;
                } else if (!StringUtil.isEmpty(((PictureBean) this.pics.get(i)).videopath)) {
                    paths = ((PictureBean) this.pics.get(i)).videopath;
                }

                // Remote paths load with mode 3; otherwise imagepath itself loads with mode 100,
                // even when paths came from videopath.
                if (paths.startsWith("http")) {
                    TextUtil.getImagePath(this, paths, imageView, 3);
                } else {
                    TextUtil.getImagePath(this, ((PictureBean) this.pics.get(i)).imagepath, imageView, 100);
                }
            } else {
                TextUtil.getImagePath(this, ((PictureBean) this.pics.get(i)).imagepath, imageView, 3);
            }

            views.add(imageView);
        }

        // Views are added in the same order as pics, so page i shows pics.get(i).
        BasePagerAdapter adapter = new BasePagerAdapter(views);
        this.viewpager.setAdapter(adapter);
        // The listener is added before setCurrentItem, so jumping to a non-zero pos also passes
        // through onPageSelected and keeps the counter in step.
        this.viewpager.addOnPageChangeListener(this);
        this.viewpager.setCurrentItem(this.pos);
        this.viewpager.setOnTouchListener(new View.OnTouchListener() {
            // Becomes 1 when the latest MOVE lies more than 50px to either side of the down point;
            // UP reads it to tell a swipe from a tap.
            int flage = 0;
            float x = 0.0F;
            float y = 0.0F;
            // Becomes 1 once a MOVE has opened the popup, so MOVE events that keep arriving after
            // the second do not open it again.
            int num;
            //true表示长按时间已到，false表示长按时间未到
            boolean isLong = false;
            long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flage = 0;
                        x = ev.getX();
                        y = ev.getY();
                        num = 0;
                        isLong = false;
                        downTime = ev.getDownTime();
                        break;
                    case MotionEvent.ACTION_UP:
                        num = 0;
                        viewpager.getCurrentItem();
                        // If a MOVE already opened the popup, UP does nothing. Otherwise, unless
                        // the gesture ended as a swipe, a release at 400ms closes the screen and a
                        // still hold released at 1200ms opens the popup.
                        if (!isLong) {
                            if (flage == 0) {
                                if (ev.getEventTime() - downTime > 1000) {
                                    // Held still past a second: no MOVE opened the popup, so the
                                    // release does.
                                    imageUrl = pics.get(viewpager.getCurrentItem()).imagepath;
                                    imgpath = pics.get(viewpager.getCurrentItem()).imgpath;
                                    showPopwindowShai();
                                } else {
                                    // 正常点击，关闭页面
                                    finish();
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each MOVE is measured against the down point, not the previous event:
                        // dragging 60px sets 1, and moving back to within 50px sets 0 again.
                        if (Math.abs(ev.getX() - x) > 50) {
                            // 认为滑动
                            flage = 1;
                        } else {
                            // 认为不是滑动
                            flage = 0;
                        }
                        // Holding still sends no MOVE events; such a hold is handled on UP.
                        if (ev.getEventTime() - downTime > 1000) {
                            Log.e("TAG", "时间等于1秒：" + (ev.getEventTime() - downTime));
                            isLong = true;
                            if (num == 0) {
                                num = 1;
                                int currentItem1 = viewpager.getCurrentItem();
                                imageUrl = pics.get(currentItem1).imagepath;
                                imgpath = pics.get(currentItem1).imgpath;
                                showPopwindowShai();
                            }
                        } else {
                            Log.e("TAG", "时间小于1秒：" + (ev.getEventTime() - downTime));
                            isLong = false;
                        }
                        break;
                }
                // Returning false leaves each event to the ViewPager's own handling, so swiping
                // between pages still works.
                return false;
            }
        });
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Keeps the 1-based counter in step with the selected page.
        this.tv_edit.setText(position + 1 + "/" + this.pics.size());
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "图片";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pics;
    }

    private void showPopwindowShai() {
        // The popup fills the screen and is anchored under the tv_head view.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.ui_pop_send, null);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // ARGB value: black at alpha 0x38, about 22% opacity, so the gallery stays visible behind
        // the popup.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.tv_head));
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the image that the hold selected by passing its converted path to
                // MyDownLoadAsyncTask, then closes the popup.
                new MyDownLoadAsyncTask(getContext(), tv_head, TextUtil.getImagePaths(imageUrl), "图片").execute(500);
                window.dismiss();
            }
        });
        TextView tv_friend = (TextView) contentView.findViewById(R.id.tv_friend);
        tv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both forward buttons register the image and imgpath with ImageUtils, then open
                // the target screen with the converted paths and type "picture".
                ImageUtils.setImageBitmap(TextUtil.getImagePaths(imageUrl), "");
                ImageUtils.setImageBitmap("", TextUtil.getImagePaths(imgpath));
                startActivity(new Intent(getContext(), ZhuanFriendActivity.class)
                        .putExtra("image", TextUtil.getImagePaths(imageUrl))
                        .putExtra("imgpath", TextUtil.getImagePaths(imgpath))
                        .putExtra("type", "picture")
                );
                window.dismiss();
            }
        });
        TextView tv_group = (TextView) contentView.findViewById(R.id.tv_group);
        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.setImageBitmap(TextUtil.getImagePaths(imageUrl), "");
                ImageUtils.setImageBitmap("", TextUtil.getImagePaths(imgpath));
                startActivity(new Intent(getContext(), ZhuanGroupActivity.class)
                        .putExtra("image", TextUtil.getImagePaths(imageUrl))
                        .putExtra("imgpath", TextUtil.getImagePaths(imgpath))
                        .putExtra("type", "picture")
                );
                window.dismiss();
            }
        });
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // A tap on this container also closes the popup.
        LinearLayout ll_setting = (LinearLayout) contentView.findViewById(R.id.ll_setting);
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
