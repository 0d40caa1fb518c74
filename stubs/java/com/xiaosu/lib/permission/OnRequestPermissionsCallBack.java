// Stand-in for the permission helper library com.xiaosu.lib.permission: the callback it reports to.
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission, boolean neverAskAgain);
}
