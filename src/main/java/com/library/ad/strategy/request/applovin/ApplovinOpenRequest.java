/*
 * Loads an AppLovin MAX app-open ad and reports whether loading succeeded to the ad framework.
 * Unlike the other requests, it takes a priority, which goes to the three-argument BaseAdRequest
 * constructor. performLoad stamps requestTime before starting the load, and both callbacks measure
 * the whole seconds elapsed since that stamp before reporting through notifyLoaded or
 * notifyLoadFailed.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

import java.util.concurrent.ExecutorService;

import p6.ActivityHolder;
import p6.AdManager;

public class ApplovinOpenRequest extends BaseAdRequest implements MaxAdListener {
    public MaxAppOpenAd appOpenAd;

    /**
     * The priority is passed to BaseAdRequest ahead of the source tag and the unit id.
     */
    public ApplovinOpenRequest(@NonNull String unitId,int priority) {
        super(priority,"ALV", unitId);
    }

    /**
     * Wall-clock milliseconds of the latest performLoad that started a load; it stays 0 until one
     * does.
     */
    public long requestTime = 0;
    /**
     * <p>
     * 执行加载
     * <p>
     * placeId为"cancel"时标示无效缓存位置, 直接返回false, 取消加载
     *
     * @return 若发起加载则返回true, 否则返回false
     */
    @Override
    public final boolean performLoad(int limitCount){
        if(ActivityHolder.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        // Taken before the ad object is built, so the elapsed time in the callbacks covers both
        // creation and loading.
        requestTime = System.currentTimeMillis();
        appOpenAd = new MaxAppOpenAd(this.getUnitId(), ActivityHolder.getActivity());
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
        return true;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // 自发起请求以来经过的秒数
        long delta = (System.currentTimeMillis() - requestTime)/1000;
        int order = delta < 5 ? -1 : delta == 5 ? 0 : 1;
        ExecutorService executor = AdManager.executor;
        // notifyLoaded receives the app-open ad object itself, wrapped.
        notifyLoaded(wrapAds(appOpenAd));
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // 自发起请求以来经过的秒数
        long delta = (System.currentTimeMillis() - requestTime)/1000;
        // Seconds are truncated by integer division, so a failure arriving 1999 ms after the
        // request gives a delta of 1.
        if(delta <= 5 && 1 != delta){
            int order = 2 < delta ? -1 : 2 == delta ? 0 : 1;
        }
        if(maxError.getCode() == -1001){
            ExecutorService executor = AdManager.executor;
        }else{
            ExecutorService executor = AdManager.executor;
        }

        // Every failure, whatever its code, ends in this single report with the same reason
        // string.
        notifyLoadFailed(maxError, "network_failure");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
