// Stand-in for Pangle's PAGNativeRequest: the options of a request for a native ad (none are needed here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public final class PAGNativeRequest {
}
