/*
 * Receives load results, failures, completion and unit starts from ad loads.
 */
package com.library.ad.core;

public interface AdLoadListener {
    void onAdLoaded(BaseAd ad, AdItem item, AdFrequencyRecord record);
    void onFailure(String error);
    void onFinished(boolean success);
    void onUnitStart(String unitId);
}
