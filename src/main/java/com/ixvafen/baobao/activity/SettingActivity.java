/*
 * Settings screen. Its rows open phone binding, an about page or ChangeActivity, or log the user
 * out, and all of them are routed through button by view id. onResume refreshes the tv_bind label
 * from the stored user's tel, so the label is up to date after returning from the bind or
 * change-phone screens. The screen has no presenter, so createPresenter returns null.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.HashMap;

public class SettingActivity extends ToolBarActivity {

    TextView tv_bind;

    @Override
    protected String provideTitle() {
        return "\u8bbe\u7f6e";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_bind:
                // An empty tel means no phone is bound, so the row opens BindTelActivity;
                // otherwise it opens the change flow.
                if (StringUtil.isEmpty(UserUtil.getUser().tel)) {
                    startActivity(BindTelActivity.class);
                } else {
                    startActivity(ChangeTelActivity.class);
                }
                break;
            case R.id.ll_about:
                // The about page address is built from type 10 by HttpUtils.getArgs and shown in
                // WebUrlActivity, which also receives type 5.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 10);
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "\u5173\u4e8e\u6211\u4eec")
                        .putExtra("path", HttpUtils.getArgs(map)).putExtra("type", 5));
                break;
            case R.id.ll_change:
                startActivity(ChangeActivity.class);
                break;
            case R.id.ll_message:
                break;
            case R.id.tv_exit:
                // Stored user info is cleared first. Then this screen and the static MainActivity
                // instance are finished before LoginActivity starts, so MainActivity.mMainActivity
                // must be set at this point.
                UserUtil.removeUserInfo();
                finishActivity();
                MainActivity.mMainActivity.finish();
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just creation, so a binding made in another screen shows
        // up on return.
        if (StringUtil.isEmpty(UserUtil.getUser().tel)) {
            TextUtil.setText(tv_bind, "\u672a\u7ed1\u5b9a");
        } else {
            TextUtil.setText(tv_bind, "\u5df2\u7ed1\u5b9a");
        }
    }
}
