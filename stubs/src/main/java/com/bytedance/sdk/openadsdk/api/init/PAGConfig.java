// Stand-in for Pangle's PAGConfig: the app id and options PAGSdk.init starts with.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Only the app id is read, by getAppId; the icon, debug-log and multi-process options are kept but
 * never used in this stub, whereas Pangle's init applies them.
 */
public final class PAGConfig {
    final String appId;
    final int appIcon;
    final boolean debugLog;
    final boolean supportMultiProcess;

    private PAGConfig(Builder builder) {
        this.appId = builder.appId;
        this.appIcon = builder.appIcon;
        this.debugLog = builder.debugLog;
        this.supportMultiProcess = builder.supportMultiProcess;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;
        private int appIcon;
        private boolean debugLog;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
