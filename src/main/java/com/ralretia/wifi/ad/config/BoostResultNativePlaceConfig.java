/*
 * Native config for place id "4" that maps three network keys to view classes and two keys to
 * request classes. Its content is the same as DetectResultNativePlaceConfig apart from the id.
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
 * 强力加速结果页原生广告配置。
 */
public class BoostResultNativePlaceConfig extends a_2 {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_BOOST_RESULT_NATIVE;
    }

    /**
     * The three view keys are "AM", "ALV" and "FM", and each call builds a new HashMap, so two
     * callers never get the same map object.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        Map<String, Class<? extends BaseAdView>> viewClassConfigMap = new HashMap<>();
        viewClassConfigMap.put("AM", BaseAdMobAdvanceNativeView.class);//AdMob
        viewClassConfigMap.put("ALV", ApplovinNativeView.class);//Applovin
        viewClassConfigMap.put("FM", NqFamilyAdViewMorePage.class);//干预
        return viewClassConfigMap;
    }

    /**
     * Only "AM" and "ALV" get request classes, both with the value 1 that the other native configs
     * also use.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "ALV", 1, ApplovinNativeRequest.class);
        return requestConfigMap;
    }

}
