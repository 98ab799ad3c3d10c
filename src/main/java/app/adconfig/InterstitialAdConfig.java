/*
 * Describes interstitial placements by integer variant, using three parallel switches on the final
 * variant field to return a place id, a provider-to-request map and a view map. Only variants 0, 1
 * and 2 have their own place ids. Variant 3 and every other value share "12".
 */
package app.adconfig;

import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import java.util.HashMap;
import java.util.Map;

import app.rpc.AdConfigBase;

public final class InterstitialAdConfig extends AdConfigBase {
    public final int variant;

    public InterstitialAdConfig(int i) {
        super();
        this.variant = i;
    }
    @Override
    public final String getPlaceId() {
        switch (this.variant) {
            case 0:
                return "2";
            case 1:
                return "1";
            case 2:
                return "8";
            default:
                return "12";
        }
    }
    @Override
    public HashMap getRequestMap() {
        // Variant 2 requests only "ALV", and variant 3 adds "ALV" before "AM". Every other
        // variant, 0 and 1 included, adds "AM" first. All entries pass 3.
        switch (this.variant) {
            case 2: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "ALV", 3, ApplovinInterstitialRequest.class);
                return requests;
            }
            case 3: {
                HashMap requests = new HashMap();
                AdConfigBase.putRequest(requests, "ALV", 3, ApplovinInterstitialRequest.class);
                AdConfigBase.putRequest(requests, "AM", 3, AdMobInterstitialAdBaseRequest.class);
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
    public Map getViewMap() {
        // Variants 2 and 3 give an empty map and every other variant gives null, so callers must
        // handle null.
        switch (this.variant) {
            case 2:
                return new HashMap();
            case 3:
                return new HashMap();
            default:
                return null;
        }
    }
}
