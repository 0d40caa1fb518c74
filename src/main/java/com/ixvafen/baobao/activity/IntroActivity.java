/*
 * One screen with a single button whose tap is the only way forward; it writes the intro flag to
 * the shared model before leaving.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;

/**
 * First-run intro: shown once, then marked seen in the model and followed by the login screen.
 */
public class IntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setIsIntro("1");
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                // Finishing removes the intro from the back stack, so Back on the login screen
                // does not return here.
                finish();
            }
        });
    }
}
