/*
 * Interstitial config for place id "2", with every other member inherited from
 * BaseInterstitialPlaceConfig.
 */
package com.ralretia.wifi.ad.config;

/**
 * 强力加速结果页插页广告配置。
 */
public class BoostResultInterstitialPlaceConfig extends BaseInterstitialPlaceConfig {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_BOOST_RESULT_INTERSTITIAL;
    }


}
