/*
 * Presents a ServiceSource that forwards to whatever delegate holds. A ServiceSource delegate
 * receives registerListener, sendEvent and apply directly. Any other delegate is treated as a
 * DeferredProvider, and listener registration waits until it is ready. The remaining methods
 * answer empty, zero or nothing, whatever the delegate is.
 */
package app.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import connector.DeferredSetSink;
import connector.ServiceListener;
import connector.ServiceObserver;
import connector.ServiceSource;
import provider.DeferredProvider;

public final class DelegatingStore implements ServiceSource {
    public volatile Object delegate;

    @Override
    public final Map getValues(boolean z) {
        return Collections.emptyMap();
    }

    @Override
    public final DeferredSetSink registerListener(String key, ServiceListener listener) {
        Object d = this.delegate;
        if (d instanceof ServiceSource) {
            return ((ServiceSource) d).registerListener(key, listener);
        }
        // Here the delegate must be a non-null DeferredProvider. The collector is returned at
        // once, while the key and listener go to a TaskContinuation handed to whenReady.
        DeferredProvider deferred = (DeferredProvider) d;
        DeferredSetCollector collector = new DeferredSetCollector();
        // pending must exist before the collector escapes, because register adds to it while no
        // delegate is set.
        collector.pending = new HashSet();
        deferred.whenReady(new TaskContinuation(collector, 2, key, listener));
        return collector;
    }

    @Override
    public final void sendEvent(String source, String name, Bundle bundle) {
        Object d = this.delegate;
        // Events and apply calls are dropped while the delegate is null or not a ServiceSource.
        ServiceSource ss = d instanceof ServiceSource ? (ServiceSource) d : null;
        if (ss != null) {
            ss.sendEvent(source, name, bundle);
        }
    }

    @Override
    public final int getMaxCount(String factory) {
        return 0;
    }

    @Override
    public final void clear(String factory) {
    }

    @Override
    public final void setObserver(ServiceObserver observer) {
    }

    @Override
    public final List getEntries(String factory) {
        return Collections.emptyList();
    }

    @Override
    public final void apply(String factory) {
        Object d = this.delegate;
        ServiceSource ss = d instanceof ServiceSource ? (ServiceSource) d : null;
        if (ss != null) {
            ss.apply(factory);
        }
    }
}
