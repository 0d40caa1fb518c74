/*
 * Fixes the start-up order every screen relies on: the layout is inflated and set, the optional
 * toolbar views are looked up, ButterKnife binds, the presenter is created and attached, the
 * toolbar is filled, and only then does initAllMembersView run. It also implements BaseView for
 * presenters, providing a snackbar, a single reused progress dialog and finish.
 */
package com.ixvafen.baobao.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.view.BaseView;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: inflates the content layout (which holds the toolbar views tv_head,
 * iv_back, tv_edit and iv_col), binds the views, then creates and attaches the presenter before
 * initAllMembersView runs.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected View rootView;
    protected TextView tv_head;
    protected ImageView iv_back;
    protected TextView tv_edit;
    protected ImageView iv_col;
    /**
     * Made on the first showDialog and reused for the life of the activity.
     */
    private Dialog dialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Text of the toolbar button tv_edit; null hides it.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout's root loses its own layout parameters;
        // setContentView then triggers onContentChanged, which subclasses such as BaseMapActivity
        // use.
        rootView = LayoutInflater.from(this).inflate(provideContentViewId(), null);
        setContentView(rootView);
        // Any of these four may be missing from a layout; they stay null and initToolBar skips
        // them.
        tv_head = (TextView) rootView.findViewById(R.id.tv_head);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        tv_edit = (TextView) rootView.findViewById(R.id.tv_edit);
        iv_col = (ImageView) rootView.findViewById(R.id.iv_col);
        // Runs after setContentView, since binding looks the views up in the activity's window.
        ButterKnife.bind(this);
        // createPresenter may return null for a screen without one; otherwise the presenter is
        // attached before initAllMembersView, so subclasses can load data there.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initToolBar();
        initAllMembersView();
    }

    protected void initAllMembersView() {
    }

    private void initToolBar() {
        if (tv_head != null) {
            tv_head.setText(provideTitle());
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (tv_edit != null) {
            String button = provideButton();
            tv_edit.setVisibility(button == null ? View.GONE : View.VISIBLE);
            // With null the view is hidden and its text cleared.
            tv_edit.setText(button);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void snb(String text) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage("加载中...");
            dialog = progress;
        }
        // The dialog is not shown once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog is not left attached to the destroyed activity's
        // window.
        dismissDialog();
        super.onDestroy();
    }
}
