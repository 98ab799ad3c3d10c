// Stand-in for Pangle's PAGSdk: init succeeds at once and keeps the context that the loads (which get none) use.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.StandIn;

public final class PAGSdk {
    private static Context context;

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.context = context.getApplicationContext();
        StandIn.attach(context);
        if (callback != null) StandIn.post(callback::success);
    }

    public static boolean isInitSuccess() {
        return context != null;
    }

    /** The context given to init, or null before it. */
    public static Context getContext() {
        return context;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
