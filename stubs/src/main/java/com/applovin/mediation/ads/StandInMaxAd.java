// Stand-in support for AppLovin MAX: the MaxAd and MaxError values the stand-in ad classes report.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

final class StandInMaxAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    StandInMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override public String getAdUnitId() { return adUnitId; }

    @Override public MaxAdFormat getFormat() { return format; }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }

            @Override public String getMessage() { return message; }

            @Override public String toString() { return "MaxError{code=" + code + ", message=" + message + "}"; }
        };
    }

    static MaxError noNetwork() {
        return error(MaxError.NO_NETWORK, "No network");
    }

    /**
     * The reward is always the label "reward" with amount 1 in this stub, whereas MAX's reward
     * comes from the ad unit's settings.
     */
    static MaxReward reward() {
        return new MaxReward() {
            @Override public String getLabel() { return "reward"; }

            @Override public int getAmount() { return 1; }
        };
    }
}
