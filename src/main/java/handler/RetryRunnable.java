package handler;

import android.view.View;

import com.ralretia.wifi.ad.family.BaseNqFamilyAdView;
import com.ralretia.wifi.util.NetworkUtils;

import analytics.AnalyticsLogger;

/**
 * A tap on a family ad: logs the click, reports it to the ad's listener and opens the app's store
 * page with the referrer.
 */
public final class RetryRunnable implements View.OnClickListener {
    public final BaseNqFamilyAdView view;
    public final String referrer;
    public final String packageName;
    public final int kind;

    public RetryRunnable(BaseNqFamilyAdView view, String referrer, String packageName, int kind) {
        this.view = view;
        this.referrer = referrer;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.logEvent("Ad Clicks", BaseNqFamilyAdView.resolveClickEvent(view, referrer),
                BaseNqFamilyAdView.resolveGaEvent(view, packageName));
        view.onAdClick();
        NetworkUtils.openPlayStore(view.getContext(), packageName, referrer);
    }
}
