/*
 * Background download: doInBackground streams the URL into a gallery file named after the last
 * path segment. onPostExecute, back on the main thread, either toasts the failure or asks the
 * media scanner to index the file and toasts its path. The label only appears in these messages.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a picture or video (label 图片 / 视频) into the gallery's folder and says where it went.
 */
public class MyDownLoadAsyncTask extends AsyncTask<Integer, Void, File> {
    private final Context context;
    private final String url;
    private final String label;

    public MyDownLoadAsyncTask(Context context, View view, String url, String label) {
        this(context, url, label);
    }

    public MyDownLoadAsyncTask(Context context, String url, String label) {
        this.context = context;
        this.url = url;
        this.label = label;
    }

    @Override
    protected File doInBackground(Integer... timeout) {
        // The name is the text after the last '/'. An address ending in '/' gives an empty name,
        // so the current time in milliseconds is used instead.
        String name = url.substring(url.lastIndexOf('/') + 1);
        File file = ToolsUtils.galleryFile(StringUtil.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name);
        try {
            java.net.URLConnection connection = new URL(url).openConnection();
            if (timeout.length > 0) {
                // The optional first argument times ten becomes the connect timeout in
                // milliseconds, so execute(500) waits 5000 ms. With no argument, the connection's
                // default applies.
                connection.setConnectTimeout(timeout[0] * 10);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (Exception e) {
            // On any failure the possibly partial file is removed, and null tells onPostExecute to
            // report the failure.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            ToolsUtils.toast(context, label + "保存失败");
        } else {
            // The scan broadcast makes the new file show up in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToolsUtils.toast(context, label + "已保存到" + file.getAbsolutePath());
        }
    }
}
