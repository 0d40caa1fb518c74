package com.ixvafen.baobao.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.baobao.R;

/**
 * The logged-in home: the tab host of the app's main fragments.
 */
public class MainActivity extends AppCompatActivity {
    public static MainActivity mMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        mMainActivity = this;
    }
}
