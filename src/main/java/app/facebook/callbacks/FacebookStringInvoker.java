/*
 * Holds a native request with a string key and a value of any type, and on invoke passes them to
 * AsyncFacebookNativeRequest.deliverResult, then returns v.a.
 */
package app.facebook.callbacks;

import com.ralretia.wifi.ad.facebook.AsyncFacebookNativeRequest;

import app.function.ZeroArgFunction;

import kotlin.v;

/**
 * Adapts the (String, Object) native-request handler to a [ZeroArgFunction].
 */
public final class FacebookStringInvoker implements ZeroArgFunction {
    public final AsyncFacebookNativeRequest request;
    public final String key;
    /**
     * Typed as Object and forwarded without any check or conversion here.
     */
    public final Object value;

    public FacebookStringInvoker(AsyncFacebookNativeRequest request, String key, Object value) {
        this.request = request;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke() {
        AsyncFacebookNativeRequest.deliverResult(this.request, this.key, this.value);
        return v.a;
    }
}
