// Stand-in for AdMob's LoadAdError: an AdError with the ResponseInfo of the failed load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    /** The error the stand-in answers a load with when the device is offline (no adapter got to load). */
    public static LoadAdError networkError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", "com.google.android.gms.ads",
                new ResponseInfo(null));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
