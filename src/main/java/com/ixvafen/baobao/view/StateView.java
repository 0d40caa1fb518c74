/*
 * Two callbacks a presenter calls on its screen, one for each step.
 */
package com.ixvafen.baobao.view;

/**
 * A screen whose presenter reports a step: a code was sent (verification) or the action
 * succeeded.
 */
public interface StateView extends BaseView {
    void verification();

    void success();
}
