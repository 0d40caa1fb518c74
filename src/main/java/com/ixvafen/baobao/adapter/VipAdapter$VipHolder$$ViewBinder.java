/*
 * Fills a VIP row holder with its five text views by id and clears them on unbind. Every lookup is
 * optional, so a view the layout lacks is left null in the holder.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class VipAdapter$VipHolder$$ViewBinder<T extends VipAdapter.VipHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // In VipAdapter, tv_v only receives a background drawable, while the other four views
        // receive text.
        view = finder.findOptionalView(source, R.id.tv_v, null);
        target.tv_v = finder.castView(view, R.id.tv_v, "field 'tv_v'");
        view = finder.findOptionalView(source, R.id.tv_vip, null);
        target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
        view = finder.findOptionalView(source, R.id.tv_time, null);
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findOptionalView(source, R.id.tv_power, null);
        target.tv_power = finder.castView(view, R.id.tv_power, "field 'tv_power'");
    }

    @Override
    public void unbind(T target) {

        target.tv_v = null;
        target.tv_vip = null;
        target.tv_time = null;
        target.tv_price = null;
        target.tv_power = null;
    }
}
