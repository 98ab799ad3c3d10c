/*
 * Buffers the sets passed to register into pending until a sink is set in delegate, then forwards
 * them to it. Setting delegate to the NO_DELEGATE sentinel makes register discard them.
 */
package app.core;

import java.util.HashSet;

import connector.DeferredSetSink;

public final class DeferredSetCollector implements DeferredSetSink {
    public static final Object NO_DELEGATE = new Object();
    public volatile DeferredSetSink delegate;
    public HashSet pending;

    @Override
    public final void register(HashSet hashSet) {
        // The delegate is read once so the checks and the forward all use the same value.
        DeferredSetSink d = this.delegate;
        if (d == NO_DELEGATE) {
            return;
        }
        if (d != null) {
            d.register(hashSet);
            return;
        }
        synchronized (this) {
            this.pending.addAll(hashSet);
        }
    }
}
