// Stand-in for Pangle's PAGBannerRequest: a banner request of one size.
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerRequest {
    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }

    public PAGBannerSize getAdSize() {
        return size;
    }
}
