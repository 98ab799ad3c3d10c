// Stand-in for AdMob next-gen LoadAdError: why a load failed.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    /**
     * Only two codes exist here, and AdMob's no-fill code is not among them.
     */
    public static final int INTERNAL_ERROR = 0;
    public static final int NETWORK_ERROR = 2;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
