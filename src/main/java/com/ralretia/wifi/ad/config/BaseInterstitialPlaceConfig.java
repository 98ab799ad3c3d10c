/*
 * Shared interstitial setup in which subclasses supply only placeId(). The request map gets an
 * "AM" entry with AdMobInterstitialAdBaseRequest, plus an "ALV" entry with
 * ApplovinInterstitialRequest when needFacebook() is true, and both use the value 3.
 */
package com.ralretia.wifi.ad.config;

import c4.a_2;

import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdView;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 插页广告配置基类。
 */
public abstract class BaseInterstitialPlaceConfig extends a_2 {

    /**
     * Returns null rather than an empty map, and subclasses that want a map override this.
     */
    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        return null;
    }

    /**
     * Read only by the requestConfigMap below, where true adds the Applovin entry.
     */
    public boolean needFacebook() {
        return true;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap = new HashMap<>();
        inflatedRequestConfigMap(requestConfigMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);
        if (needFacebook()) {
            inflatedRequestConfigMap(requestConfigMap, "ALV", 3, ApplovinInterstitialRequest.class);
        }
        return requestConfigMap;
    }

}
