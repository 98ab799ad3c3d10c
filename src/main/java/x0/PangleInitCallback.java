/*
 * Logs the result of Pangle SDK initialization under the tag PangleInit, with the error code and
 * message on failure.
 */
package x0;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Pangle's init result, written to the log.
 */
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public void success() {
        Log.d("PangleInit", "init success");
    }

    @Override
    public void fail(int code, String message) {
        Log.d("PangleInit", "init fail: " + code + " " + message);
    }
}
