/*
 * Native config for place id "6" in which AdMob and Applovin each get a view class and a request
 * class with the value 1. Unlike the result-page native configs, it has no "FM" view entry.
 */
package com.ralretia.wifi.ad.config;

import c4.a_2;

import com.ralretia.wifi.ad.admob.BaseAdMobAdvanceNativeView;
import com.ralretia.wifi.ad.applovin.ApplovinNativeView;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备列表的原生广告配置。
 */
public class DeviceListPlaceConfig extends a_2 {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_DEVICE_LIST_NATIVE;
    }

    /**
     * The view keys here match the request map's keys one for one.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        Map<String, Class<? extends BaseAdView>> viewClassConfigMap = new HashMap<>();
        viewClassConfigMap.put("AM", BaseAdMobAdvanceNativeView.class);//AdMob
        viewClassConfigMap.put("ALV", ApplovinNativeView.class);
        return viewClassConfigMap;
    }

    /**
     * Same request entries as the other native configs, in a new map on each call.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "ALV", 1, ApplovinNativeRequest.class);
        return requestConfigMap;
    }

}
