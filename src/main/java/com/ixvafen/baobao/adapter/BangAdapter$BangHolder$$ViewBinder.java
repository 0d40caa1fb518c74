/*
 * Wires the head image, the name and content texts, and the call and chat icons of a BangAdapter
 * row holder to the views in the bound row. unbind sets all five fields back to null so the holder
 * drops those views.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class BangAdapter$BangHolder$$ViewBinder<T extends BangAdapter.BangHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // Each lookup is optional, so an id that is absent from the row layout leaves its field null
    // instead of failing the bind.
    view = finder.findOptionalView(source, R.id.iv_call, null);
    target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
    view = finder.findOptionalView(source, R.id.iv_liaotian, null);
    target.iv_liaotian = finder.castView(view, R.id.iv_liaotian, "field 'iv_liaotian'");
  }

  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.iv_call = null;
    target.iv_liaotian = null;
  }
}
