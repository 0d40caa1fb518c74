// Stand-in for okhttputils (com.zhy.http.okhttp), a small working replacement on okhttp3:
// OkHttpUtils.get().url(u).build().execute(callback) fetches the URL on OkHttp's own thread and
// reports the outcome to the callback on the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    private OkHttpUtils() {
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** The one client all requests share. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
