/*
 * Fills the About screen: setupContent inflates its layout into the frame BaseBackActivity
 * supplies, then writes the app's label and a formatted version line into it.
 */
package com.ralretia.wifi.module.setting;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseBackActivity;
import com.ralretia.wifi.util.NetworkUtils;

/**
 * The About screen opened from Settings: the app's name and version.
 */
public class AboutActivity extends BaseBackActivity {

    @Override
    public final String getTitleText() {
        return getString(R.string.about);
    }

    @Override
    public final void setupContent(FrameLayout view) {
        View.inflate(this, R.layout.activity_about, view);
        PackageInfo info = NetworkUtils.getPackageInfo2(getPackageName());
        // getPackageInfo2 may return null and versionName may be null; either case shows an empty
        // version inside the about_version text.
        String version = info != null && info.versionName != null ? info.versionName : "";
        ((TextView) findViewById(R.id.about_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
    }
}
