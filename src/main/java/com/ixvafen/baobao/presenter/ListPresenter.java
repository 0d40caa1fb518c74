/*
 * Base for presenters whose view is an ArrayView. Subclasses implement getList with a view, a page
 * number p and a page size pn.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View v, int p, int pn);
}
