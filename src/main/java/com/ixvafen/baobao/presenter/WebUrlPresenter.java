package com.ixvafen.baobao.presenter;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.WebBean;
import com.ixvafen.baobao.view.EntityView;

/**
 * Description        : h5
 */
public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {
}
