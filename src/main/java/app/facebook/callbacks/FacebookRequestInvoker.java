/*
 * Captures a native request with a key, an ad item and a frequency record, and passes all four to
 * AsyncFacebookNativeRequest.launchRequest when invoke runs, then returns v.a. The fields are
 * final, so repeated invokes launch again with the same references.
 */
package app.facebook.callbacks;

import com.ralretia.wifi.ad.facebook.AsyncFacebookNativeRequest;
import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;

import app.function.ZeroArgFunction;

import kotlin.v;

/**
 * Adapts the (Key, Listener, Callback) native-request handler to a
 * [ZeroArgFunction].
 */
public final class FacebookRequestInvoker implements ZeroArgFunction {
    public final AsyncFacebookNativeRequest request;
    public final String key;
    /**
     * Holds an AdItem despite its name; it goes to launchRequest as the third argument.
     */
    public final AdItem listener;
    public final AdFrequencyRecord callback;

    public FacebookRequestInvoker(AsyncFacebookNativeRequest request, String key, AdItem listener, AdFrequencyRecord callback) {
        this.request = request;
        this.key = key;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        AdFrequencyRecord callback = this.callback;
        // Argument order is request, key, listener, then callback.
        AsyncFacebookNativeRequest.launchRequest(this.request, this.key, this.listener, callback);
        return v.a;
    }
}
