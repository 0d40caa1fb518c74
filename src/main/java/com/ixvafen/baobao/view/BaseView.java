/*
 * Base contract that every view interface extends: a context, a loading dialog, closing the
 * screen, and snb with a text.
 */
package com.ixvafen.baobao.view;

import android.content.Context;

/**
 * What every presenter asks of its screen.
 */
public interface BaseView {
    Context getContext();

    void showDialog();

    void dismissDialog();

    void finishActivity();

    void snb(String text);
}
