/*
 * Gives fragments the same set-up order as ToolBarActivity inside onCreateView: inflate, find the
 * toolbar views, bind, create and attach the presenter, fill the toolbar, then initAllMembersView.
 * Fragments show a title but never the back or edit buttons, and onDestroyView undoes the binding.
 */
package com.ixvafen.baobao.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.view.BaseView;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the content layout, binds the views, then creates and
 * attaches the presenter before initAllMembersView runs.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    /**
     * The toolbar container, kept for subclasses; it is null when the layout has none.
     */
    protected View toolBar;
    protected TextView tv_head;
    protected ImageView iv_col;
    private Dialog dialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching it, since the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        toolBar = rootView.findViewById(R.id.toolbar);
        tv_head = (TextView) rootView.findViewById(R.id.tv_head);
        iv_col = (ImageView) rootView.findViewById(R.id.iv_col);
        // Binds against rootView because the fragment's view is not yet part of the activity.
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initToolBar(rootView);
        initAllMembersView(rootView);
        return rootView;
    }

    protected void initAllMembersView(View view) {
    }

    private void initToolBar(View view) {
        if (tv_head != null) {
            tv_head.setText(provideTitle());
        }
        View back = view.findViewById(R.id.iv_back);
        if (back != null) {
            // Always hidden, whatever the layout sets, since fragments offer neither back nor
            // edit.
            back.setVisibility(View.GONE);
        }
        View edit = view.findViewById(R.id.tv_edit);
        if (edit != null) {
            edit.setVisibility(View.GONE);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    @Override
    public void snb(String text) {
        if (rootView != null) {
            Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            ProgressDialog progress = new ProgressDialog(getContext());
            progress.setMessage("加载中...");
            dialog = progress;
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed while the view and its window still exist.
        dismissDialog();
        // Unbinding nulls recyclerView and the other bound fields; rootView and presenter are
        // still held.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
