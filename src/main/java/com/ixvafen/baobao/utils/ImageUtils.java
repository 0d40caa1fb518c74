/*
 * Caches remote images on external storage under a name derived from the address. setImageBitmap
 * downloads on a new thread into a .part file and renames it only after the whole stream is
 * written. Because getImageLocationPath checks only for the final file, it never hands out a
 * half-written copy; with no copy it returns the address as a Uri.
 */
package com.ixvafen.baobao.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps local copies of pictures on the server, so a chat message can carry them as files:
 * setImageBitmap fetches one (by its address, or its path), getImageLocationPath gives the copy
 * once it is there, or the address itself.
 */
public class ImageUtils {

    /**
     * The same address always maps to the same file, named by its String hashCode in hex plus
     * .jpg; the folder is created on every call.
     */
    private static File cacheFile(String url) {
        File dir = new File(Environment.getExternalStorageDirectory(), "baobao/images");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()) + ".jpg");
    }

    public static void setImageBitmap(String url, String path) {
        // The address wins over path, and when both are empty nothing is fetched.
        final String address = StringUtil.isEmpty(url) ? path : url;
        if (StringUtil.isEmpty(address)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = cacheFile(address);
                File part = new File(file.getPath() + ".part");
                // Any failure, such as a bad address or an I/O error, deletes the partial file and
                // leaves no cached copy.
                try (InputStream in = new URL(address).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    part.delete();
                    return;
                }
                part.renameTo(file);
            }
        }).start();
    }

    public static Uri getImageLocationPath(String url) {
        if (StringUtil.isEmpty(url)) {
            return Uri.EMPTY;
        }
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file) : Uri.parse(url);
    }
}
