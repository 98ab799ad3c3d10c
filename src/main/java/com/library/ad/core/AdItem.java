/*
 * Picks an ad holder for an item's ad type and source string, shows it into a container, and
 * records the result. The holder is rebuilt on every show call, and the info object is created
 * lazily. A successful show bumps the frequency record's shown count. For any source other than
 * "FM", it also saves the shown unit id under a per-placement key.
 */
package com.library.ad.core;

import android.view.ViewGroup;

import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;

import java.util.ArrayList;

import app.adview.AdViewAttacher;
import fenlebex.ActivityTracker;
import fenlebex.BannerAdBinder;
import fenlebex.InterstitialAdBinder;
import fenlebex.PlaceholderAdListener;
import chain.AdChainHandler;
import custom.CustomBannerHolder;
import custom.SplashAd;
import ui.reminder.AppEventDispatcher;
import holder.AdHolder;
import holder.NativeAdHolder;
import ads.AppOpenHolder;
import ads.BannerAdHolder;
import ads.FullScreenCallback;
import ads.InterstitialHolder;
import ads.RewardedHolder;
import ads.RewardedInterstitialHolder;
import thirdparty.ThirdPartyAdHolder;

public final class AdItem {
    public AdInfo info;
    public final String source;

    public AdHolder adapter;
    public AdEventListener2 adListener;
    /**
     * Failures are reported to the chain only when this is set; otherwise show just returns false.
     */
    public AdChainHandler resultListener;
    public int[] retryCounts;
    public Class adapterClass;
    /**
     * When true, show skips the network check and goes straight to building a holder.
     */
    public boolean preloaded = false;

    public AdItem(String source, Class adapterClass) {
        this.source = source;
        this.adapterClass = adapterClass;
    }

    /**
     * Returns true only when a holder is built and its own show succeeds. A null record fails with
     * NULL_AD_RESOURCE. A non-preloaded item on a device with no network fails with FAIL_NO_NET.
     */
    public final boolean show(ViewGroup group, AdFrequencyRecord record) {
        new ArrayList<>();
        if (record == null) {
            AdInfo info = getAdInfo();
            BaseAdResult$BindViewCode code = BaseAdResult$BindViewCode.NULL_AD_RESOURCE;
            if (this.resultListener == null) return false;
            AdChainHandler.notifyFailure(info, code);
            return false;
        }
        if (!this.preloaded && !AdUtil.isNetworkAvailable()) {
            getUnitId();
            AdInfo info = getAdInfo();
            BaseAdResult$BindViewCode code = BaseAdResult$BindViewCode.FAIL_NO_NET;
            if (this.resultListener == null) return false;
            AdChainHandler.notifyFailure(info, code);
            return false;
        }
        if (this.preloaded) {
            getAdInfo().getPlaceId();
            getUnitId();
        }
        // The handler gets the record's timestamps before any holder is built, so it runs even
        // when no holder matches later.
        if (this.resultListener != null) {
            this.resultListener.handle(getAdInfo(), record.timestamps);
        }
        // Cleared first so a holder from an earlier show is never reused when this type and source
        // match nothing.
        this.adapter = null;
        boolean showResult = false;
        int i;

        // Types 1, 2, 3, 4, 6 and 7 are handled here; any other type leaves the adapter null and
        // show returns false.
        switch (getAdInfo().getAdType()) {
            case 1:
                this.adapter = new NativeAdHolder(this);
                break;
            case 2: {
                String adSource = getAdSource();
                i = -1;
                // The source string maps to an index, and a source not listed keeps -1, so no
                // holder is built. For example, "ALV" gives 3, which builds BannerAdHolder(this,
                // 1).
                switch (adSource) {
                    case "AM": i = 0; break;
                    case "BM": i = 1; break;
                    case "FB": i = 2; break;
                    case "ALV": i = 3; break;
                    case "CSJ": i = 4; break;
                    case "SMA": i = 5; break;
                }
                AdHolder binder2 = null;
                switch (i) {
                    case 4: binder2 = new BannerAdHolder(this, 2); break;
                    case 3: binder2 = new BannerAdHolder(this, 1); break;
                    case 2: binder2 = new AdViewAttacher(this, 0); break;
                    case 1: binder2 = new BannerAdBinder(this, 0); break;
                    case 0: binder2 = new BannerAdHolder(this, 0); break;
                    case 5: binder2 = new CustomBannerHolder(this, 0); break;
                }
                this.adapter = binder2;
                break;
            }
            case 3: {
                String adSource = getAdSource();
                i = -1;
                // This mapping differs from the banner one: here "CSJ" gives 1 and "BM" gives 3.
                switch (adSource) {
                    case "AM": i = 0; break;
                    case "CSJ": i = 1; break;
                    case "FB": i = 2; break;
                    case "BM": i = 3; break;
                    case "ALV": i = 4; break;
                    case "SMA": i = 5; break;
                }
                AdHolder binder3 = null;
                switch (i) {
                    case 0:
                        binder3 = new InterstitialHolder(this, 0);
                        break;
                    case 1:
                        binder3 = new ThirdPartyAdHolder(this, 1);
                        break;
                    case 2:
                        binder3 = new InterstitialHolder(this, 1);
                        break;
                    case 3:
                        // The "BM" interstitial gets a placeholder listener and is passed to an
                        // ActivityTracker before it is used.
                        final InterstitialAdBinder adBinder = new InterstitialAdBinder(this, 1);
                        adBinder.listener = new PlaceholderAdListener();
                        new ActivityTracker(adBinder);
                        binder3 = adBinder;
                        break;
                    case 4:
                        binder3 = new ThirdPartyAdHolder(this, 0);
                        break;
                    case 5:
                        binder3 = new SplashAd(this, 1);
                        break;
                }
                this.adapter = binder3;
                break;
            }
            case 4: {
                String adSource = getAdSource();
                i = -1;
                switch (adSource) {
                    case "AM": i = 0; break;
                    case "ALV": i = 1; break;
                    case "CSJ": i = 2; break;
                }
                switch (i) {
                    case 0: this.adapter = new RewardedHolder(this, 0); break;
                    case 1: this.adapter = new RewardedHolder(this, 1); break;
                    case 2: this.adapter = new RewardedHolder(this, 2); break;
                }
                break;
            }
            case 6: {
                String adSource = getAdSource();
                // Only "AM" and "ALV" build app-open holders, and each gets its own callback
                // object in its ad field.
                switch (adSource) {
                    case "AM":
                        final AppOpenHolder amBinder = new AppOpenHolder(this, 0);
                        amBinder.ad = new FullScreenCallback(amBinder, 1);
                        this.adapter = amBinder;
                        break;
                    case "ALV":
                        final AppOpenHolder alvBinder = new AppOpenHolder(this, 1);
                        alvBinder.ad = new AppEventDispatcher(alvBinder);
                        this.adapter = alvBinder;
                        break;
                }
                // The null check matters because other sources leave the adapter null. For
                // app-open holders that were built, autoShow is turned off.
                if (this.adapter != null) {
                    this.adapter.autoShow = false;
                }
                break;
            }
            case 7: {
                String adSource = getAdSource();
                // Only "AM" builds a holder for type 7.
                if (adSource.equals("AM")) {
                    this.adapter = new RewardedInterstitialHolder(this);
                }
                break;
            }
        }

        if (this.adapter != null) {
            showResult = this.adapter.show(group, record);
            if (showResult) {
                // The increment is locked on the record because several ads may show against the
                // same record at once, and unlocked increments could be lost.
                synchronized (record) {
                    record.shownCount++;
                }
                AdInfo adInfo = getAdInfo();
                if (this.resultListener != null) {
                    adInfo.getAdSource();
                }
                // The constant comes first in the comparison, so a null source passes the check
                // instead of throwing.
                if (!"FM".equals(getAdSource())) {
                    getAdInfo().getPlaceId();
                    getUnitId();
                    // For placement "home", the unit id is stored under "key_last_home".
                    SharedPre.instance().saveString("key_last_" + getAdInfo().getPlaceId(), getUnitId());
                }
            }
            return showResult;
        }
        getAdSource();
        getAdInfo().getAdType();
        return showResult;
    }

    /**
     * A source already set on the info is kept; this.source only fills it when it is null.
     */
    public final AdInfo getAdInfo() {
        if (this.info == null) {
            this.info = new AdInfo();
        }
        if (this.info.getAdSource() == null) {
            this.info.setAdSource(this.source);
        }
        return this.info;
    }

    public final String getAdSource() {
        return getAdInfo().getAdSource();
    }

    /**
     * This reads the info field directly rather than through getAdInfo, so the info must already
     * exist. Placement "p1" and unit "u9" give "p1_u9".
     */
    public final String getAdKey() {
        AdInfo adInfo = this.info;
        return adInfo.getPlaceId() + "_" + adInfo.getUnitId();
    }

    public final String getUnitId() {
        return getAdInfo().getUnitId();
    }
}
