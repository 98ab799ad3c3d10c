/*
 * Holds constant referrer fragments, each starting with "&referrer=" so it can be appended to a
 * URL that already has a query string; the referrer value itself is percent-encoded.
 */
package com.ralretia.wifi.ad;

public interface AdUnitId {

    String AD_REFERRER_MORE = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DMore%26utm_content%3DBanner%26utm_campaign%3DCXZHself";

    String AD_REFERRER_BAIKE = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBaike%26utm_content%3DBanner%26utm_campaign%3DCXZHself";

    String AD_REFERRER_BOOST_RESULT = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBoost%26utm_content%3DBanner%26utm_campaign%3DCXZHself";

    String AD_REFERRER_DETECT_RESULT = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DDetect%26utm_content%3DBanner%26utm_campaign%3DCXZHself";

    String AD_REFERRER_TRIGGER = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DTriggeredAds%26utm_content%3DBanner%26utm_campaign%3DCXZHself";

    /**
     * Unlike the other constants, this one carries no utm_content parameter.
     */
    String AD_REFERRER_MORE_NEW = "&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage";

    String AD_REFERRER_MAIN_PAGE = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DMainPage%26utm_content%3DBanner%26utm_campaign%3DMain_popup";

    String AD_REFERRER_RESULT_CARD = "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBoostResult%26utm_content%3DBanner%26utm_campaign%3DCard_ad";
}
