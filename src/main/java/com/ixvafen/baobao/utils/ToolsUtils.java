/*
 * A collection of UI and I/O helpers shared by many screens: toasts, multipart request bodies,
 * popups below an anchor (including the 更多 filter), gallery files, video thumbnails, banners and
 * sharing. The screen-size fields are plain static state that any caller can read. galleryFile is
 * the one folder that both saveImageToGallery and MyDownLoadAsyncTask write into, and each save is
 * followed by a media-scan broadcast so the gallery lists the file.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.baobao.R;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ToolsUtils {
    /** The screen's size in pixels, set when the app starts. */
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;

    /**
     * A null context or null text shows nothing.
     */
    public static void toast(Context context, String text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** A text part of a multipart request. */
    public static RequestBody getBody(String text) {
        // Null text is sent as an empty part.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text == null ? "" : text);
    }

    /** A file part of a multipart request, typed by the file's extension. */
    public static RequestBody getBody(File file) {
        // The type comes from the extension in the file's URI, so a.jpg gives image/jpeg; an
        // unknown or missing extension falls back to application/octet-stream.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }

    /**
     * Shows the popup under the anchor. From Android 7 a full-height popup would cover the anchor,
     * so its height is cut to the space below it.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int x, int y, int gravity) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // Only from API 24 on: the height becomes the display height minus the anchor's
            // visible bottom edge on screen. For example, 1920 − 300 = 1620 px for an anchor
            // ending at 300.
            window.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        }
        window.showAsDropDown(anchor, x, y, gravity);
    }

    /**
     * The animated scroll is left entirely to the RecyclerView and its layout manager.
     */
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * The 更多 filter popup (ui_pop_more) under the anchor: 面积、年代、装修、朝向、配套、物业类型.
     * more holds minarea, maxarea, year, fixture, aspect, affiliated, property; the 面积 options
     * carry "min-max" in their tag, the other rows' options their text. A tap picks the option of
     * its row, 确定 leaves the picks in more and runs onSure, 不限 clears them all first.
     */
    public static PopupWindow showPopwindowMore(View anchor, final String[] more, final Runnable onSure) {
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.ui_pop_more, null);
        // The popup is created match-parent in both directions, and showAsDropDown shrinks its
        // height on Android 7 and later.
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is shown first; the highlighting and listeners below are then applied to views
        // that are already inside it.
        showAsDropDown(window, anchor, 0, 0, 1);
        // Picked options get the theme colour and all others theme_blacker; both colours are
        // resolved once and reused by every listener.
        final int picked = anchor.getResources().getColor(R.color.theme_color);
        final int plain = anchor.getResources().getColor(R.color.theme_blacker);
        // Row order fixes the mapping: row 0 (面积) uses more[0] and more[1], and each later row i
        // uses more[i + 1]. more therefore needs at least seven entries, and every child of a row
        // must be a TextView.
        int[] rows = {R.id.ll_mianji, R.id.ll_niandai, R.id.ll_zhuangxiu, R.id.ll_chaoxiang, R.id.ll_peitao, R.id.ll_wuye};
        for (int i = 0; i < rows.length; i++) {
            final int index = i;
            final LinearLayout row = (LinearLayout) view.findViewById(rows[i]);
            for (int j = 0; j < row.getChildCount(); j++) {
                final TextView option = (TextView) row.getChildAt(j);
                // When the popup opens, this highlights the option that matches the current state.
                // For 面积 the option's tag is compared with "min-max", so every 面积 option needs a
                // tag; for the other rows the option's text is compared.
                if ((i == 0 ? option.getTag() : option.getText().toString()).equals(i == 0 ? more[0] + "-" + more[1] : more[i + 1])) {
                    option.setTextColor(picked);
                }
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this row is reset, so each row keeps at most one highlighted pick.
                        for (int k = 0; k < row.getChildCount(); k++) {
                            ((TextView) row.getChildAt(k)).setTextColor(plain);
                        }
                        option.setTextColor(picked);
                        if (index == 0) {
                            // Limit -1 keeps empty parts: a tag "100-" gives min "100" and max "",
                            // and "-50" gives "" and "50".
                            String[] area = option.getTag().toString().split("-", -1);
                            more[0] = area[0];
                            more[1] = area[1];
                        } else {
                            // Picks are written into more at once, so closing the popup without 确定
                            // still leaves them there.
                            more[index + 1] = option.getText().toString();
                        }
                    }
                });
            }
        }
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.run();
                window.dismiss();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every slot, 面积 included, then goes through 确定 so that onSure runs and the
                // popup closes.
                Arrays.fill(more, "");
                tv_sure.performClick();
            }
        });
        view.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping ll_setting closes the popup without running onSure.
                window.dismiss();
            }
        });
        return window;
    }

    /** Whether an app with this package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed; flags 0 ask for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The first frame of a video, or null when it cannot be read. */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path makes setDataSource throw IllegalArgumentException, which is a
            // RuntimeException and is caught below.
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The retriever is always released, and an error from release is swallowed so it
            // cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Saves the picture in the gallery's folder and returns its path, or null. */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The file is named after the current time in milliseconds.
        File file = galleryFile(System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90; try-with-resources closes the stream even if compress
            // fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        // The scan broadcast lets the gallery list the new picture.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /** A file of that name in the app's folder of the gallery. */
    static File galleryFile(String name) {
        // Uses a folder named baobao inside the public Pictures directory, created when it is
        // missing.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "baobao");
        dir.mkdirs();
        return new File(dir, name);
    }

    public static void initBannerSetting(ConvenientBanner banner, List<String> images) {
        initBannerSetting(banner, images, null);
    }

    /**
     * Shows the images in the banner, turning every 3 s; pos, when given, follows the page as
     * "n/N".
     */
    @SuppressWarnings("unchecked")
    public static void initBannerSetting(ConvenientBanner banner, final List<String> images, final TextView pos) {
        // Each page gets its own Holder: createView makes a centre-cropped ImageView, and UpdateUI
        // loads that page's path into it as a server image (mode 2).
        banner.setPages(new CBViewHolderCreator<Holder<String>>() {
            @Override
            public Holder<String> createHolder() {
                return new Holder<String>() {
                    private ImageView image;

                    @Override
                    public View createView(Context context) {
                        image = new ImageView(context);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return image;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String path) {
                        TextUtil.getImagePath(context, path, image, 2);
                    }
                };
            }
        }, images).setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pos != null) {
                    // pos is written only when the page changes, for example "2/5" at index 1 of
                    // five images; images.size() is read at that moment.
                    pos.setText((position + 1) + "/" + images.size());
                }
            }
        });
        // Auto-turning starts only when there are two or more images.
        if (images.size() > 1) {
            banner.startTurning(3000);
        }
    }

    /** Shares a page to WeChat or QQ. */
    public static void showShare(Context context, String title, String imageUrl, String content, String url) {
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        share.setTitle(title);
        // The same url is used as the title link, the content link and the site link; show opens
        // the share panel.
        share.setTitleUrl(url);
        share.setText(content);
        share.setImageUrl(imageUrl);
        share.setUrl(url);
        share.setSiteUrl(url);
        share.show(context);
    }
}
