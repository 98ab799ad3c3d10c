/*
 * Banner config for place id "9" with no view classes. Its request entries are "AM" with
 * AdMobBannerBaseRequest and "ALV" with ApplovinBannerRequest, each with the value 2, the same as
 * BoostBannerPlaceConfig apart from the id.
 */
package com.ralretia.wifi.ad.config;

import c4.a_2;

import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinBannerRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner广告。
 */
public class DetectBannerPlaceConfig extends a_2 {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_DETECT_BANNER;
    }

    /**
     * Returns an empty map, not null as BaseInterstitialPlaceConfig does.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        Map<String, Class<? extends BaseAdView>> viewClassConfigMap = new HashMap<>();
        return viewClassConfigMap;
    }

    /**
     * Both networks share the value 2 that the banner configs use.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 2, AdMobBannerBaseRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "ALV", 2, ApplovinBannerRequest.class);
        return requestConfigMap;
    }

}
