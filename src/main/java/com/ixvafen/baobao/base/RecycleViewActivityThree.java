package com.ixvafen.baobao.base;

import com.ixvafen.baobao.presenter.ListPresenter;

/**
 * A RecycleViewActivity whose adapter ends with BaseAdapterTwo's clickable footer cell.
 */
public abstract class RecycleViewActivityThree<P extends ListPresenter, A extends BaseAdapterTwo, M> extends RecycleViewActivity<P, A, M> {
}
