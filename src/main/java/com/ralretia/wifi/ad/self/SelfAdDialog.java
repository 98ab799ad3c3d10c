package com.ralretia.wifi.ad.self;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralretia.wifi.util.NetworkUtils;

import analytics.AnalyticsLogger;

/**
 * The self-ad promotion dialog: SelfAdManager inflates R.layout.self_ad_stk into container and
 * binds it; close dismisses it, download opens the app's store page with the referrer.
 */
public final class SelfAdDialog extends Dialog {
    public final FrameLayout container;
    public ImageView mCloseButton;
    public String packageName;
    public String referrer;
    public String showEvent;
    public String clickEvent;

    public SelfAdDialog(Activity activity) {
        super(activity);
        container = new FrameLayout(activity);
        setContentView(container);
    }

    @Override
    public void show() {
        super.show();
        AnalyticsLogger.logEvent("Self Ad", showEvent);
    }

    public void onClose() {
        dismiss();
    }

    public void onDownload() {
        AnalyticsLogger.logEvent("Self Ad", clickEvent);
        NetworkUtils.openPlayStore(getContext(), packageName, referrer);
        dismiss();
    }
}
