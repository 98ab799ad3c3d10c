// Stand-in for Pangle's PAGRewardedRequest: the options of a request for a rewarded ad (none are needed here).
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardedRequest {
}
