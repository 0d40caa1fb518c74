/*
 * Wires the send-red-package screen to its layout. bind looks up the two input fields and the
 * amount label by resource id and stores them on the activity. It also attaches a debounced click
 * listener to the send view, which forwards to the activity's message method. Every view is
 * fetched with findRequiredView, so the layout must contain all four ids. unbind clears only the
 * three fields and leaves the send view's listener in place.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SendRedPackageActivity$$ViewBinder<T extends SendRedPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.et_money = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'et_money'"), R.id.et_money, "field 'et_money'");
    target.et_liuyan = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_liuyan, "field 'et_liuyan'"), R.id.et_liuyan, "field 'et_liuyan'");
    target.tv_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_send, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so message can switch on its id.
        target.message(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_money = null;
    target.et_liuyan = null;
    target.tv_money = null;
  }
}
