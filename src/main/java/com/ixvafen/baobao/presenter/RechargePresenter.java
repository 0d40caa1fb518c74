/*
 * Binds an EntityView of PayBean to the base presenter and adds no requests or state of its own.
 */
package com.ixvafen.baobao.presenter;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.view.EntityView;

public class RechargePresenter extends BasePresenter<EntityView<PayBean>> {

    public RechargePresenter() {
    }
}
