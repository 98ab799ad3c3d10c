/*
 * Wraps a native crash component that arrives later: the constructor asks the registry to fill
 * providerRef when it becomes available. Until then, queries answer with a shared no-op session,
 * false readiness and no session. Opening a session is always queued on the registry with its id,
 * number and metadata, not run at once.
 */
package app.crashlytics;

import android.support.v4.media.f;
import android.util.Log;

import deferred.DeferredProvider;

import java.util.concurrent.atomic.AtomicReference;

import metadata.SessionMetadata;

import session.OpenSessionCallback;

public final class NativeSessionProvider {
    public static final NoopNativeSession NOOP = new NoopNativeSession();
    public final DeferredProvider registry;
    /**
     * This stays empty until the DeferredCallback fires, and each call reads it afresh, so answers
     * change once it is set.
     */
    public final AtomicReference providerRef = new AtomicReference();

    public NativeSessionProvider(final DeferredProvider deferredProvider) {
        this.registry = deferredProvider;
        deferredProvider.whenAvailable(new DeferredCallback(this, 1));
    }

    public final NoopNativeSession getSession(final String sessionId) {
        final NativeSessionProvider _providerRef = (NativeSessionProvider) this.providerRef.get();
        NoopNativeSession session;
        // Before the component arrives, every caller gets the same shared NOOP instance.
        if (_providerRef == null) {
            session = NOOP;
        } else {
            session = _providerRef.getSession(sessionId);
        }
        return session;
    }

    public final boolean isReady() {
        final NativeSessionProvider _providerRef = (NativeSessionProvider) this.providerRef.get();
        return _providerRef != null && _providerRef.isReady();
    }

    public final boolean hasSession(final String s) {
        final NativeSessionProvider _providerRef = (NativeSessionProvider) this.providerRef.get();
        return _providerRef != null && _providerRef.hasSession(s);
    }

    /**
     * This logs at verbose level and then defers; no session opens until the registry delivers the
     * component.
     */
    public final void openSessionDeferred(String value, final long n, final SessionMetadata metadata) {
        final String message = f.j("Deferring native open session: ", value);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        this.registry.whenAvailable(new OpenSessionCallback(value, n, metadata));
    }
}
