/*
 * Opens the exit screen: onCreate sets the activity_exit layout and gives its ExitingView an
 * AnimationEndListener built with this activity and index 0.
 */
package com.ralretia.wifi.module.uninstall;

import android.os.Bundle;

import app.storage.AnimationEndListener;

import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.module.main.exit.ExitingView;

/**
 * Shows ExitingView's exit animation and finishes when it ends (AnimationEndListener 0).
 */
public class ExitActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // findViewById needs setContentView to have run first; otherwise it returns null and
        // setAnimatorListener fails.
        ExitingView exitingView = findViewById(R.id.exiting_view);
        exitingView.setAnimatorListener(new AnimationEndListener(this, 0));
    }
}
