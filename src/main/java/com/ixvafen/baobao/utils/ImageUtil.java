/*
 * Renders a view into an ARGB bitmap and saves it through ToolsUtils.saveImageToGallery. It then
 * tries to rename the file to the given name and toasts the outcome; the returned path is the
 * final one, or null.
 */
package com.ixvafen.baobao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

/**
 * Saves what a view shows as a picture in the gallery.
 */
public class ImageUtil {

    public static String viewSaveToImage(View view, String name) {
        // Both sizes are at least 1 because createBitmap throws for a zero width or height, as
        // with a view that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String path = ToolsUtils.saveImageToGallery(view.getContext(), bitmap);
        if (path != null) {
            File named = new File(new File(path).getParentFile(), name);
            // If the rename fails, the file keeps its timestamp name and that path is returned.
            if (new File(path).renameTo(named)) {
                path = named.getAbsolutePath();
            }
        }
        ToolsUtils.toast(view.getContext(), path == null ? "保存失败" : "已保存到相册");
        return path;
    }
}
