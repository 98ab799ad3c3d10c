/*
 * Dialog-style activity that inflates its settings dialog layout at the top of the screen with a
 * slide-from-top animation, and supplies BaseDialogActivity with a 5000 ms auto-close delay.
 */
package com.ralretia.wifi.module.setting;

import android.view.Gravity;
import android.view.View;

import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseDialogActivity;

public class SuperBoosterActivity extends BaseDialogActivity {

    @Override
    public final View createContentView() {
        return View.inflate(this, R.layout.masking_setting_dialog, null);
    }

    @Override
    public final long getAutoCloseDelay() {
        return 5000L;
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.SlideTop_Animation;
    }

    @Override
    public final int getWindowGravity() {
        return Gravity.TOP;
    }

}
