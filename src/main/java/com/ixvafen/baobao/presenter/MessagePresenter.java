package com.ixvafen.baobao.presenter;

import com.ixvafen.baobao.base.BasePresenter;

/**
 * Presenter with no members of its own; only inherited BasePresenter behavior.
 */
public class MessagePresenter extends BasePresenter {
}
