/*
 * Looks up the search icon and the friend-count badge by id in the source and assigns them to the
 * fragment's fields, failing if either view is missing. unbind clears both fields so the fragment
 * stops holding the views.
 */
package com.ixvafen.baobao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class TongXunFragment$$ViewBinder<T extends TongXunFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
		target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
		view = finder.findRequiredView(source, R.id.tv_number_friend, "field 'tv_number_friend'");
		target.tv_number_friend = finder.castView(view, R.id.tv_number_friend, "field 'tv_number_friend'");
	}

	@Override
	public void unbind(T target) {
		target.iv_search = null;
		target.tv_number_friend = null;
	}
}
