/*
 * Interstitial config for place id "7" that extends a_2 directly and uses wildcard generic types.
 * It pairs AdMob and Applovin interstitial requests at the value 3 with a single "FM" view class.
 */
package com.ralretia.wifi.ad.config;

import c4.a_2;

import com.ralretia.wifi.ad.family.NqFamilyTriggerView;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局监听的插页广告配置。
 */
public final class TriggerPlaceConfig extends a_2 {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_TRIGGER;
    }

    /**
     * These are the same request entries that BaseInterstitialPlaceConfig builds when
     * needFacebook() is true, written out here because this class does not extend it.
     */
    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest<?>>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest<?>>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);
        inflatedRequestConfigMap(requestConfigMap, "ALV", 3, ApplovinInterstitialRequest.class);
        return requestConfigMap;
    }

    /**
     * Only "FM" gets a view class, and the two request networks have none.
     */
    @Override
    public Map<String, Class<? extends BaseAdView<?>>> viewClassConfigMap() {
        Map<String, Class<? extends BaseAdView<?>>> viewClassConfigMap = new HashMap<>();
        viewClassConfigMap.put("FM", NqFamilyTriggerView.class);//干预
        return viewClassConfigMap;
    }
}
