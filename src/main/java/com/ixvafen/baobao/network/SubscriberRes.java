/*
 * Turns each enveloped reply into either a payload callback or a message shown to the user, so
 * presenters only write onSuccess and completeDialog. RxJava ends a subscription with either
 * onCompleted or onError, and both call completeDialog, so it runs on one terminal path only.
 */
package com.ixvafen.baobao.network;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.ixvafen.baobao.utils.ToolsUtils;

import rx.Subscriber;

/**
 * Unwraps BaseEntityRes: onSuccess gets the payload only when the server reports success;
 * otherwise the server's message (or a network error) is shown on rootView. completeDialog runs
 * once the call has ended, whatever its outcome.
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    public View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T data);

    public abstract void completeDialog();

    @Override
    public void onNext(BaseEntityRes<T> res) {
        if (res != null && res.isSuccess()) {
            onSuccess(res.data);
        } else {
            // A null reply shows a fixed no-response message and a failed reply shows the server's
            // text. In both cases onSuccess is not called.
            showMessage(res == null ? "服务器无响应" : res.message);
        }
    }

    @Override
    public void onCompleted() {
        completeDialog();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("SubscriberRes", "request failed", e);
        // completeDialog is called here because RxJava does not call onCompleted after an error.
        showMessage("网络连接失败，请稍后再试");
        completeDialog();
    }

    private void showMessage(String message) {
        if (rootView == null || message == null) {
            return;
        }
        // A view that has no parent falls back to a toast built from its context.
        if (rootView.getParent() != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        } else {
            ToolsUtils.toast(rootView.getContext(), message);
        }
    }
}
