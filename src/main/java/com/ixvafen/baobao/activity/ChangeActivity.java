/*
 * Changes the account password. A confirm tap reads the four inputs and passes them to
 * presenter.changePassword. success, the StateView callback, then finishes this screen and the
 * main screen, clears the stored user info and opens login.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.presenter.ChangePresenter;
import com.ixvafen.baobao.utils.ActivityUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;

public class ChangeActivity extends ToolBarActivity<ChangePresenter> implements StateView {
    EditText et_tel;
    EditText et_oldpassword;
    EditText et_newpassword;
    EditText et_newpasswords;

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    public void verification() {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Values are read without trimming, so leading or trailing spaces reach the
                // presenter.
                String tel = et_tel.getText().toString();
                String oldpassword = et_oldpassword.getText().toString();
                String newpassword = et_newpassword.getText().toString();
                String newpasswords = et_newpasswords.getText().toString();
                presenter.changePassword(rootView,tel, oldpassword, newpassword, newpasswords);
                break;
        }

    }
    @Override
    public void success() {
        // MainActivity.mMainActivity must be set when this runs, because finish is called on it
        // directly. Removing the saved user and opening login means the user must sign in again
        // with the new password.
        finishActivity();
        MainActivity.mMainActivity.finish();
        UserUtil.removeUserInfo();
        startActivity(LoginActivity.class);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
