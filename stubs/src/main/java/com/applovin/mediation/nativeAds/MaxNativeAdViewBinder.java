// Stand-in for AppLovin MAX's MaxNativeAdViewBinder: the layout a native ad is drawn in and the id of its title text.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    final int layoutResId;
    final int titleTextViewId;

    private MaxNativeAdViewBinder(Builder builder) {
        this.layoutResId = builder.layoutResId;
        this.titleTextViewId = builder.titleTextViewId;
    }

    public static final class Builder {
        private final int layoutResId;
        private int titleTextViewId;

        public Builder(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public Builder setTitleTextViewId(int id) {
            this.titleTextViewId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
