// Stand-in for PictureSelector (com.luck.picture.lib), the device's photo/video gallery. There is
// no gallery to show: the gallery's contents are the files named by the setting (system property)
// picture.files, comma-separated absolute paths. Of those, it keeps the files that exist and are
// media of the requested kind (by extension), at most the request's max count, and finishes at
// once with RESULT_OK and them as LocalMedia in PictureConfig.EXTRA_RESULT_SELECTION; or with
// RESULT_CANCELED when none is left or fewer than the request's min count. A request to crop gets
// the whole picture as its crop (the cut path is the file itself).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    public static final String FILES_SETTING = "picture.files";
    static final String EXTRA_CHOOSE_MODE = "picture.chooseMode";
    static final String EXTRA_MAX = "picture.maxSelectNum";
    static final String EXTRA_MIN = "picture.minSelectNum";
    static final String EXTRA_CROP = "picture.enableCrop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int chooseMode = request.getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofImage());
        int max = request.getIntExtra(EXTRA_MAX, 9);
        int min = request.getIntExtra(EXTRA_MIN, 0);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        String files = System.getProperty(FILES_SETTING, "");
        for (String name : files.split(",")) {
            String path = name.trim();
            if (picked.size() >= max) {
                break;
            }
            if (path.isEmpty() || !new File(path).isFile()) {
                continue;
            }
            String mimeType = mimeTypeOf(path);
            // Only an image request filters by kind: any other choose mode, a video request
            // included, also takes image files, while the library's video gallery lists only
            // videos.
            if (mimeType != null && (chooseMode != PictureMimeType.ofImage() || mimeType.startsWith("image/"))) {
                LocalMedia media = new LocalMedia(path, mimeType);
                if (request.getBooleanExtra(EXTRA_CROP, false)) {
                    media.setCutPath(path);
                }
                picked.add(media);
            }
        }

        if (picked.isEmpty() || picked.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }

    /** "image/…" or "video/…" for the media extensions a gallery lists; null for any other file. */
    private static String mimeTypeOf(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "webm":
                return "video/webm";
            default:
                return null;
        }
    }
}
