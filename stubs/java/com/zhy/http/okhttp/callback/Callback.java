// Stand-in for okhttputils (com.zhy.http.okhttp): what a request reports to. parseNetworkResponse
// runs on OkHttp's thread; the other methods on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * This stub has no onBefore, onAfter or validateReponse hooks, unlike okhttputils' Callback, so
 * only the methods shown are ever called.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** progress runs from 0 to 1; total is the body length in bytes, or -1 when unknown. */
    public void inProgress(float progress, long total, int id) {
    }
}
