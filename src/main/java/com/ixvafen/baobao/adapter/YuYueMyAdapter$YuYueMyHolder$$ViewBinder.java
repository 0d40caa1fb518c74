/*
 * Connects the ten view fields of a YuYueMyHolder to the views with matching ids in its row
 * layout, and releases them on unbind. Each id is found optionally and cast to the field's
 * declared type, so a missing view gives a null field rather than an error. unbind must null every
 * field that bind assigns, so both lists have to stay in step when a view is added.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class YuYueMyAdapter$YuYueMyHolder$$ViewBinder<T extends YuYueMyAdapter.YuYueMyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup and only carries each found view to its cast.
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_nickname, null);
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findOptionalView(source, R.id.tv_addtime, null);
    target.tv_addtime = finder.castView(view, R.id.tv_addtime, "field 'tv_addtime'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_number, null);
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findOptionalView(source, R.id.tv_text_time, null);
    target.tv_text_time = finder.castView(view, R.id.tv_text_time, "field 'tv_text_time'");
    view = finder.findOptionalView(source, R.id.tv_tel, null);
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.iv_shixiao, null);
    target.iv_shixiao = finder.castView(view, R.id.iv_shixiao, "field 'iv_shixiao'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.iv_head = null;
    target.iv_image = null;
    target.tv_nickname = null;
    target.tv_addtime = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_text_time = null;
    target.tv_tel = null;
    target.tv_time = null;
    target.iv_shixiao = null;
  }
}
