/*
 * Looks up five views of CityActivity's layout by id and assigns them to the activity's fields,
 * with no click wiring; unbind sets all five back to null.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import com.ixvafen.baobao.R;

public class CityActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.CityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids fails here with the
        // quoted field name in the message instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
        target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
        view = finder.findRequiredView(source, R.id.side_bar, "field 'side_bar'");
        target.side_bar = finder.castView(view, R.id.side_bar, "field 'side_bar'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel'");
        target.ll_cancel = finder.castView(view, R.id.ll_cancel, "field 'll_cancel'");
        view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui'");
        target.iv_fanhui = finder.castView(view, R.id.iv_fanhui, "field 'iv_fanhui'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields that bind assigned, so none of the activity's bound
        // view fields outlives the binding.
        target.recycle_view = null;
        target.side_bar = null;
        target.et_search = null;
        target.ll_cancel = null;
        target.iv_fanhui = null;
    }
}
