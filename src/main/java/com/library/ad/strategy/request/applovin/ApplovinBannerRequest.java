/*
 * Loads an AppLovin MAX adaptive banner for the current activity and reports the result to the
 * BaseAdRequest framework. performLoad builds a MaxAdView that fills its parent's width at the
 * adaptive banner height, registers this object as its listener and starts the load. The SDK then
 * calls onAdLoaded, which hands the view itself to notifyLoaded, or onAdLoadFailed, which reports
 * the failure. The adView field holds the view built by the latest performLoad, so each load
 * callback wraps whatever view that call left there.
 */
package com.library.ad.strategy.request.applovin;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

import p6.ActivityHolder;

public class ApplovinBannerRequest extends BaseAdRequest implements MaxAdViewAdListener {
    /**
     * Replaced on every performLoad that passes both guards; onAdLoaded wraps whatever view this
     * holds when the callback arrives.
     */
    public MaxAdView adView;

    public ApplovinBannerRequest(@NonNull String unitId) {
        super("ALV", unitId);
    }

    /**
     * Background colour applied to the banner view; 0 is the ARGB value for fully transparent, and
     * a subclass can override it.
     */
    public int getColor() {
        return 0;
    }

    /**
     * <p>
     * 执行加载
     * <p>
     * placeId为"cancel"时标示无效缓存位置, 直接返回false, 取消加载
     *
     * @return 若发起加载则返回true, 否则返回false
     */
    @Override
    public final boolean performLoad(int limitCount) {
        // Both guards return before any view is created, so adView keeps its previous value when
        // no load starts.
        if (ActivityHolder.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        adView = new MaxAdView(getUnitId(), ActivityHolder.getActivity());
        adView.setListener(this);

        //获取对应尺寸
        int heightPx = AppLovinSdkUtils.dpToPx(ActivityHolder.getContext(), MaxAdFormat.BANNER.getAdaptiveSize(ActivityHolder.getActivity()).getHeight());
        // 宽度铺满父布局
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        // Height example: an adaptive height of 50 dp on a screen with density 2.0 becomes 100 px,
        // while the width follows the parent.
        adView.setLayoutParams(params);
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(getColor());
        adView.setListener(this);
        adView.loadAd();


        return true;
    }


    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The loaded view itself, not the MaxAd, is what gets wrapped and passed on.
        notifyLoaded(wrapAds(adView));
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        notifyLoadFailed(maxError, "network_failure");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Clicks are forwarded with a fixed second argument of 0; display, expand and collapse
        // events are not forwarded.
        getInnerAdEventListener().onAdClick(getAdInfo(), 0);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
