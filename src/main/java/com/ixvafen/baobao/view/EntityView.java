/*
 * Contract for a one-model screen; model receives the loaded value.
 */
package com.ixvafen.baobao.view;

/**
 * A screen that shows one model loaded by its presenter.
 */
public interface EntityView<M> extends BaseView {
    void model(M model);
}
