/*
 * Helpers between server data and views: a null-tolerant setText, a mobile-number check, turning
 * server-relative paths into full addresses, and loading images with Glide through those addresses
 * or local files.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.network.Net;

import java.io.File;
import java.util.regex.Pattern;

public class TextUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Sets the text, an empty one for null; a missing view is skipped.
     */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String tel) {
        // Null returns false, and the whole string must match, so spaces or a country prefix fail.
        return tel != null && MOBILE.matcher(tel).matches();
    }

    /**
     * The full address of a file the server stores (its answers give paths relative to the base
     * URL); a full address is kept as it is.
     */
    public static String getImagePaths(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // One leading slash is dropped before the base URL is prepended, so "/upload/a.jpg"
        // becomes the base URL followed by "upload/a.jpg".
        return Net.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Loads an image into the view: mode 100 is a local file, every other mode (1 avatar,
     * 2 picture, 3 cover, 6 group logo) a path on the server. No image shows the logo.
     */
    public static void getImagePath(Context context, String path, ImageView view, int mode) {
        if (view == null) {
            return;
        }
        if (StringUtil.isEmpty(path)) {
            // An empty path shows the logo directly, without going through Glide.
            view.setImageResource(R.mipmap.logo);
            return;
        }
        // Glide receives a File for mode 100 and an address string for every other mode.
        Object source = mode == 100 ? new File(path) : getImagePaths(path);
        // The application context keeps the load independent of any activity's lifecycle, and the
        // logo shows until the image arrives.
        Glide.with(context.getApplicationContext()).load(source).placeholder(R.mipmap.logo).into(view);
    }
}
