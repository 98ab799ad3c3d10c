// Stand-in support for Pangle's loads: answer after init when online; fail before init or offline, with Pangle-style codes.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.StandIn;

public final class PAGLoads {
    /** The stand-in's error codes: the SDK was not initialized; the device is offline. */
    public static final int NOT_INITIALIZED = 4000;
    public static final int NO_NETWORK = -2;

    private PAGLoads() {
    }

    public interface ErrorSink {
        void onError(int code, String message);
    }

    public static void load(String label, Runnable loaded, ErrorSink failed) {
        Context context = PAGSdk.getContext();
        if (context == null) {
            StandIn.post(() -> failed.onError(NOT_INITIALIZED, "PAGSdk is not initialized"));
            return;
        }
        StandIn.load(context, "Pangle " + label, loaded, () -> failed.onError(NO_NETWORK, "Network error"));
    }
}
