/*
 * Describes one ad placement for each integer variant: a place id string, a map from provider key
 * to request class, and a map from provider key to view class. All three are chosen by the same
 * switch on variant. The methods read only the final variant field, so one instance always answers
 * the same way, and every non-null map is newly built on each call. Variants 0 to 6 have their own
 * cases. Every other value, negatives included, falls into the default branches, which together
 * describe place "7" with interstitial requests and a single "FM" view.
 */
package app.adconfig;

import com.ralretia.wifi.ad.admob.AdmobOpenRequest;
import com.ralretia.wifi.ad.admob.BaseAdMobAdvanceNativeView;
import com.ralretia.wifi.ad.applovin.ApplovinNativeView;
import com.ralretia.wifi.ad.family.NqFamilyAdViewMorePage;
import com.ralretia.wifi.ad.family.NqFamilyTriggerView;
import com.ralretia.wifi.ad.pangle.TTAdNativeView;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinBannerRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;
import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;
import com.library.ad.strategy.request.ttad.TTAdPrimitiveRequest;

import java.util.HashMap;
import java.util.Map;

import app.rpc.AdConfigBase;

public final class AdProviderConfig extends AdConfigBase {
    /**
     * Fixed at construction with no range check, so an unknown value quietly selects the default
     * branch of each method below.
     */
    public final int variant;

    public AdProviderConfig(int i) {
        super();
        this.variant = i;
    }
    @Override
    public final String getPlaceId() {
        // Example: variant 3 gives "3", variant 6 gives "11", and variant 7 or -1 gives "7". The
        // eight ids are distinct, so each branch names its own place.
        switch (this.variant) {
            case 0:
                return "10";
            case 1:
                return "4";
            case 2:
                return "9";
            case 3:
                return "3";
            case 4:
                return "6";
            case 5:
                return "5";
            case 6:
                return "11";
            default:
                return "7";
        }
    }
    @Override
    public final HashMap getRequestMap() {
        // Each branch passes one int with all of its providers: 2 for the banner requests in
        // variants 0 and 2, 1 for the three native requests in variants 1, 3, 4 and 5, 6 for the
        // open requests in variant 6, and 3 for the interstitial requests in the default branch.
        switch (this.variant) {
            case 0: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 2, AdMobBannerBaseRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 2, ApplovinBannerRequest.class);
                return requests;
            }
            case 1: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
                AdConfigBase.putRequest(requests, "CSJ", 1, TTAdPrimitiveRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 1, ApplovinNativeRequest.class);
                return requests;
            }
            case 2: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 2, AdMobBannerBaseRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 2, ApplovinBannerRequest.class);
                return requests;
            }
            // Same three entries as variants 1, 4 and 5, only added in another order.
            case 3: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 1, ApplovinNativeRequest.class);
                AdConfigBase.putRequest(requests, "CSJ", 1, TTAdPrimitiveRequest.class);
                return requests;
            }
            case 4: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
                AdConfigBase.putRequest(requests, "CSJ", 1, TTAdPrimitiveRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 1, ApplovinNativeRequest.class);
                return requests;
            }
            case 5: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
                AdConfigBase.putRequest(requests, "CSJ", 1, TTAdPrimitiveRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 1, ApplovinNativeRequest.class);
                return requests;
            }
            case 6: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 6, AdmobOpenRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 6, ApplovinOpenRequest.class);
                return requests;
            }
            default: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "AM", 3, AdMobInterstitialAdBaseRequest.class);
                AdConfigBase.putRequest(requests, "ALV", 3, ApplovinInterstitialRequest.class);
                return requests;
            }
        }
    }
    @Override
    public final Map getViewMap() {
        // Variants 1, 3 and 5 map the three requested providers plus "FM", and variant 4 leaves
        // "FM" out. "FM" never gets a request class in getRequestMap. The default branch maps only
        // "FM", although its requests are for "AM" and "ALV".
        switch (this.variant) {
            // Banner variants 0 and 2 return an empty map, not null.
            case 0:
                return new HashMap();
            case 1: {
                HashMap views = new HashMap();
                views.put("AM", BaseAdMobAdvanceNativeView.class);
                views.put("CSJ", TTAdNativeView.class);
                views.put("ALV", ApplovinNativeView.class);
                views.put("FM", NqFamilyAdViewMorePage.class);
                return views;
            }
            case 2:
                return new HashMap();
            case 3: {
                HashMap views = new HashMap();
                views.put("AM", BaseAdMobAdvanceNativeView.class);
                views.put("CSJ", TTAdNativeView.class);
                views.put("ALV", ApplovinNativeView.class);
                views.put("FM", NqFamilyAdViewMorePage.class);
                return views;
            }
            case 4: {
                HashMap views = new HashMap();
                views.put("AM", BaseAdMobAdvanceNativeView.class);
                views.put("CSJ", TTAdNativeView.class);
                views.put("ALV", ApplovinNativeView.class);
                return views;
            }
            case 5: {
                HashMap views = new HashMap();
                views.put("AM", BaseAdMobAdvanceNativeView.class);
                views.put("CSJ", TTAdNativeView.class);
                views.put("FM", NqFamilyAdViewMorePage.class);
                views.put("ALV", ApplovinNativeView.class);
                return views;
            }
            // Variant 6 returns null instead of an empty map, so a caller must check for null
            // before reading views.
            case 6:
                return null;
            default: {
                Map views = new HashMap();
                views.put("FM", NqFamilyTriggerView.class);
                return views;
            }
        }
    }
}
