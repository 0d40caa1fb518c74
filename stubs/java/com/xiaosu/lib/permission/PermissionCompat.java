// Stand-in for the permission helper library com.xiaosu.lib.permission: asks the Activity for the
// runtime permissions not yet granted (through a headless fragment that receives the answer), then
// reports onGrant, or onDenied with the first refused permission.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {
    public static final String FRAGMENT_TAG = "com.xiaosu.lib.permission";
    static final int REQUEST_CODE = 0x7e57;

    private final Context context;
    private String[] permissions = new String[0];
    private OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Context context) {
        this.context = context;
    }

    public static PermissionCompat create(Context context) {
        return new PermissionCompat(context);
    }

    public PermissionCompat permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Explanations shown by the real library before asking again; kept for its callers. */
    public PermissionCompat explain(String... explains) {
        return this;
    }

    /** Whether the real library asks again after a refusal; kept for its callers. */
    public PermissionCompat retry(boolean retry) {
        return this;
    }

    public PermissionCompat callBack(OnRequestPermissionsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public PermissionCompat build() {
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGrant();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.pending = missing.toArray(new String[0]);
        fragment.callBack = callBack;
        ((Activity) context).getFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Receives the system's answer to the request. */
    public static class RequestFragment extends Fragment {
        String[] pending;
        OnRequestPermissionsCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(pending, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    callBack.onDenied(permissions[i], !shouldShowRequestPermissionRationale(permissions[i]));
                    return;
                }
            }
            callBack.onGrant();
        }
    }
}
