/*
 * Interstitial config for place id "1", with its request and view maps taken from
 * BaseInterstitialPlaceConfig.
 */
package com.ralretia.wifi.ad.config;

/**
 * 检测结果页插页广告配置。
 */
public class DetectResultInterstitialPlaceConfig extends BaseInterstitialPlaceConfig {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_DETECT_RESULT_INTERSTITIAL;
    }


}
