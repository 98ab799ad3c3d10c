/*
 * Open-ad config for place id "11", where "AM" uses the app's AdmobOpenRequest and "ALV" uses
 * ApplovinOpenRequest, both with the value 6.
 */
package com.ralretia.wifi.ad.config;

import c4.a_2;

import com.ralretia.wifi.ad.admob.AdmobOpenRequest;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告配置。
 */
public class OpenAdPlaceConfig extends a_2 {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_OPEN;
    }

    /**
     * This is the only config in this package that uses the value 6.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 6, AdmobOpenRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "ALV", 6, ApplovinOpenRequest.class);
        return requestConfigMap;
    }

    /**
     * Returns null, as BaseInterstitialPlaceConfig does, rather than an empty map.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        return null;
    }

}
