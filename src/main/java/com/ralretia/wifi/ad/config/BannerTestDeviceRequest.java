/*
 * Declares a package-private AdMob banner request that only passes its adId to
 * AdMobBannerBaseRequest.
 */
package com.ralretia.wifi.ad.config;

import androidx.annotation.NonNull;

import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;

class BannerTestDeviceRequest extends AdMobBannerBaseRequest {
    public BannerTestDeviceRequest(@NonNull String adId) {
        super(adId);
    }

}
