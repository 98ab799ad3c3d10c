// Stand-in for AdMob next-gen InitializationConfig (built from the AdMob app id).
package com.google.android.libraries.ads.mobile.sdk.initialization;

/**
 * MobileAds.initialize in this stub never reads this config.
 */
public final class InitializationConfig {
    private final String applicationId;

    private InitializationConfig(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public static final class Builder {
        private final String applicationId;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public InitializationConfig build() {
            return new InitializationConfig(applicationId);
        }
    }
}
