/*
 * Package-private interstitial config for place id "12" that replaces the inherited request map
 * with its own "ALV" and "AM" entries at the value 3.
 */
package com.ralretia.wifi.ad.config;

import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏-插屏广告 广告配置
 */
class OpenIntersititialAdPlaceConfig extends BaseInterstitialPlaceConfig {

    public OpenIntersititialAdPlaceConfig() {}

    /**
     * Only the base requestConfigMap reads this flag, and the override below adds both networks
     * anyway.
     */
    @Override
    public boolean needFacebook() {
        return false;
    }

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_OPEN_INTERSTITIAL;
    }

    /**
     * Because the map is a HashMap, listing "ALV" before "AM" sets no order in it.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "ALV", 3, ApplovinInterstitialRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);
        return requestConfigMap;
    }

    /**
     * Returns an empty map, where the base class returns null.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        Map<String, Class<? extends BaseAdView>> viewClassConfigMap = new HashMap<>();
        return viewClassConfigMap;
    }
}
