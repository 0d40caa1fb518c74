/*
 * Acts as a go-between for the system video camera: onCreate starts the capture, and
 * onActivityResult turns the returned URI into a file path and finishes, so callers only ever see
 * this screen's result.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * 拍摄视频：由系统相机录制，录好后把视频文件的路径放在 "video" 里返回（请求码 1）
 */
public class CameraActivity extends Activity {

    public static void lanuchForPhoto(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only on a first start, so a rebuilt screen waits for the pending capture instead of
            // launching another one.
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        // A cancel or a missing URI sets no result, so the caller gets RESULT_CANCELED without a
        // "video" extra.
        if (resultCode == RESULT_OK && uri != null) {
            String path = uri.getPath();
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            setResult(RESULT_OK, new Intent().putExtra("video", path));
        }
        finish();
    }
}
