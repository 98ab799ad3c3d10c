/*
 * Defers a call to AsyncFacebookNativeRequest.deliverError with the stored request and integer
 * code until invoke runs, then returns v.a.
 */
package app.facebook.callbacks;

import com.ralretia.wifi.ad.facebook.AsyncFacebookNativeRequest;

import app.function.ZeroArgFunction;

import kotlin.v;

/**
 * Adapts the (Int) native-request handler to a [ZeroArgFunction].
 */
public final class FacebookIntInvoker implements ZeroArgFunction {
    public final AsyncFacebookNativeRequest request;
    /**
     * Final, so every invoke passes the same code.
     */
    public final int code;

    public FacebookIntInvoker(AsyncFacebookNativeRequest request, int code) {
        this.request = request;
        this.code = code;
    }

    @Override
    public Object invoke() {
        AsyncFacebookNativeRequest.deliverError(this.request, this.code);
        return v.a;
    }
}
