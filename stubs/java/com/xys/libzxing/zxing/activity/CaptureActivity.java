// Stand-in for libzxing's QR scanner (com.xys.libzxing.zxing), a camera: nothing is scanned. The
// screen finishes at once with RESULT_OK and the extra "result" = the text of the setting (system
// property) zxing.scan.result, or with RESULT_CANCELED when that setting is unset or empty.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String RESULT_SETTING = "zxing.scan.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty(RESULT_SETTING);
        if (text == null || text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }
}
