/*
 * Holds the view a presenter talks to, set through attachView.
 */
package com.ixvafen.baobao.base;

public abstract class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
