/*
 * Interstitial config that returns place id "1", the same id as
 * DetectResultInterstitialPlaceConfig, with the rest inherited.
 */
package com.ralretia.wifi.ad.config;

/**
 * 卸载列表的插页广告配置。
 */
public class DetectResultByUninstallInterstitialPlaceConfig extends BaseInterstitialPlaceConfig {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_DETECT_RESULT_INTERSTITIAL;
    }


}
