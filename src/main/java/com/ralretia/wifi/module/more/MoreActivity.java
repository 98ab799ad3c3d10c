/*
 * The More page fills BaseBackActivity's hooks: a title string, and content inflated into the
 * given frame. The content has a feedback row, and AdHelper loads the native ad into ad_container,
 * with ad_progress passed along.
 */
package com.ralretia.wifi.module.more;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.AdHelper;
import com.ralretia.wifi.base.BaseBackActivity;
import com.ralretia.wifi.util.TaggedHandler;

/**
 * The More page: the feedback mail (through Gmail when it is installed, else any mail app) and
 * the page's native ad, placement "5".
 */
public class MoreActivity extends BaseBackActivity {

    @Override
    public final String getTitleText() {
        return getString(R.string.more_title);
    }

    @Override
    public final void setupContent(FrameLayout view) {
        View.inflate(this, R.layout.activity_more, view);
        findViewById(R.id.more_feedback).setOnClickListener(v -> onClickFeedback());
        ViewGroup adContainer = findViewById(R.id.ad_container);
        AdHelper.loadMoreAd(adContainer, findViewById(R.id.ad_progress));
    }

    public final void onClickFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // Lists the activities that can send an rfc822 message; the first one in Gmail's package
        // gets the mail directly, by its activity class name.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, 0)) {
            if ("com.google.android.gm".equals(info.activityInfo.packageName)) {
                TaggedHandler.sendFeedbackEmail(this, info.activityInfo.name);
                return;
            }
        }
        // Reached when no Gmail handler is found, including when no handler answers at all;
        // TaggedHandler kind 0 opens a mail composer.
        new TaggedHandler(this, 0).openEmailComposer();
    }
}
