// Stand-in for Pangle's PAGInterstitialRequest: the options of a request for an interstitial (none are needed here).
package com.bytedance.sdk.openadsdk.api.interstitial;

public final class PAGInterstitialRequest {
}
