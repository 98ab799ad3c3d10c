/*
 * Native config for place id "5" with "AM", "FM" and "ALV" view classes, and "AM" and "ALV"
 * request classes with the value 1. This is the same content as the result-page native configs.
 */
package com.ralretia.wifi.ad.config;

import c4.a_2;

import com.ralretia.wifi.ad.admob.BaseAdMobAdvanceNativeView;
import com.ralretia.wifi.ad.applovin.ApplovinNativeView;
import com.ralretia.wifi.ad.family.NqFamilyAdViewMorePage;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多页原生广告配置。
 */
public class MorePlaceConfig extends a_2 {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_MORE;
    }

    /**
     * Keys go in here in a different order from the other native configs, which has no effect
     * because HashMap iteration order does not follow insertion order.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        Map<String, Class<? extends BaseAdView>> viewClassConfigMap = new HashMap<>();
        viewClassConfigMap.put("AM", BaseAdMobAdvanceNativeView.class);//AdMob
        viewClassConfigMap.put("FM", NqFamilyAdViewMorePage.class);//干预
        viewClassConfigMap.put("ALV", ApplovinNativeView.class);
        return viewClassConfigMap;
    }

    /**
     * A new map on each call, holding only the two networks that have request classes.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "ALV", 1, ApplovinNativeRequest.class);
        return requestConfigMap;
    }

}
