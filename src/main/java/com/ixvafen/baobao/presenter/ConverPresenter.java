/*
 * Adds nothing to BasePresenter; it is a raw-typed, empty subclass.
 */
package com.ixvafen.baobao.presenter;

import com.ixvafen.baobao.base.BasePresenter;

public class ConverPresenter extends BasePresenter {
}
