/*
 * Loads an AdMob app-open ad and hands the answer to AppOpenLoadCallback, which holds this
 * request. onAdLoaded and onAdFailedToLoad turn the answer into BaseAd's success and failure
 * reports.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.library.ad.core.BaseAdRequest;

import app.ad.loader.AppOpenLoadCallback;
import p6.ActivityHolder;

/**
 * Loads an AdMob app-open ad.
 */
public class AdMobOpenBaseRequest extends BaseAdRequest {
    public long requestStartTime;
    public long loadTime;
    public boolean skipFailureReport;
    public AppOpenAd appOpenAd;

    public AdMobOpenBaseRequest(String unitId, int priority) {
        super(priority, "AM", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        // Wall-clock ms when this load started.
        requestStartTime = System.currentTimeMillis();
        AppOpenAd.load(ActivityHolder.getContext(), getUnitId(), new AdRequest.Builder().build(),
                new AppOpenLoadCallback(this));
        return true;
    }

    public void onAdLoaded() {
        // appOpenAd must be set before this call. If it is null, wrapAds drops it and the cached
        // record gets an empty list.
        notifyLoaded(wrapAds(appOpenAd));
    }

    public void onAdFailedToLoad(String error) {
        // The error text is reported with the network_failure tag.
        notifyLoadFailed(error, "network_failure");
    }
}
