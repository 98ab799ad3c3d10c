/*
 * Exposes two values held by a ConnectivityTracker: variant 0 returns its DelegatingStore and any
 * other variant returns its EventSink. Each passes CodecUtil.checkProvidesNotNull first, and since
 * nothing new is created, every call returns the current field contents.
 */
package app.inject;

import connectivity.ConnectivityTracker;
import app.core.DelegatingStore;
import events.EventSink;
import inject.Provider;
import billing.util.CodecUtil;

public final class ProviderFactory implements Provider {

    public final int variant;

    public final ConnectivityTracker source;

    public ProviderFactory(ConnectivityTracker source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                DelegatingStore store = (DelegatingStore) this.source.store;
                CodecUtil.checkProvidesNotNull(store);
                return store;
            }
            default: {
                EventSink sink = (EventSink) this.source.eventSink;
                CodecUtil.checkProvidesNotNull(sink);
                return sink;
            }
        }
    }
}
