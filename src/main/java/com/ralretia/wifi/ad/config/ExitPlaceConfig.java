/*
 * Interstitial config for place id "8" that requests only through Applovin, with the value 3.
 */
package com.ralretia.wifi.ad.config;

import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 退出时的插页广告配置。
 */
public class ExitPlaceConfig extends BaseInterstitialPlaceConfig {

    /**
     * Only the base requestConfigMap reads needFacebook, and this class replaces that method, so
     * false here does not change its request map.
     */
    @Override
    public boolean needFacebook() {
        return false;
    }

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_EXIT;
    }

    /**
     * Returns an empty map instead of the base class's null.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "ALV", 3, ApplovinInterstitialRequest.class);
        return requestConfigMap;
    }

}
