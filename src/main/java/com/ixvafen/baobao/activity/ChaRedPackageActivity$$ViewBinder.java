/*
 * Fills the twelve view fields of ChaRedPackageActivity from the layout by id and puts a tap
 * listener on tv_edit that calls the activity's button method. unbind sets each of those twelve
 * fields back to null.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class ChaRedPackageActivity$$ViewBinder<T extends ChaRedPackageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. If the layout lacks any one of these ids, binding fails with
        // the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        // castView converts the found view to the field's declared type, TextView here, and fails
        // with the same description if the view is of another type.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
        target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.tv_shou_money, "field 'tv_shou_money'");
        target.tv_shou_money = finder.castView(view, R.id.tv_shou_money, "field 'tv_shou_money'");
        view = finder.findRequiredView(source, R.id.tv_zhu, "field 'tv_zhu'");
        target.tv_zhu = finder.castView(view, R.id.tv_zhu, "field 'tv_zhu'");
        // The two LinearLayouts are bound as whole blocks, so model can show or hide a group of
        // views with one call.
        view = finder.findRequiredView(source, R.id.ll_shou_money, "field 'll_shou_money'");
        target.ll_shou_money = finder.castView(view, R.id.ll_shou_money, "field 'll_shou_money'");
        view = finder.findRequiredView(source, R.id.ll_other, "field 'll_other'");
        target.ll_other = finder.castView(view, R.id.ll_other, "field 'll_other'");
        view = finder.findRequiredView(source, R.id.tv_other_name, "field 'tv_other_name'");
        target.tv_other_name = finder.castView(view, R.id.tv_other_name, "field 'tv_other_name'");
        view = finder.findRequiredView(source, R.id.tv_other_money, "field 'tv_other_money'");
        target.tv_other_money = finder.castView(view, R.id.tv_other_money, "field 'tv_other_money'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.iv_other_head, "field 'iv_other_head'");
        target.iv_other_head = finder.castView(view, R.id.iv_other_head, "field 'iv_other_head'");
        // tv_edit is looked up only to attach the listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
        // The debouncing listener ignores repeated taps in quick succession, so button does not
        // run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All twelve fields are cleared so the activity holds no view references after unbinding.
        // The listener on tv_edit is left on its view.
        target.iv_head = null;
        target.tv_name = null;
        target.tv_beizhu = null;
        target.tv_money = null;
        target.tv_shou_money = null;
        target.tv_zhu = null;
        target.ll_shou_money = null;
        target.ll_other = null;
        target.tv_other_name = null;
        target.tv_other_money = null;
        target.tv_time = null;
        target.iv_other_head = null;
    }
}
