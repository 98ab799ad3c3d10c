/*
 * Builds a MessagingApiClient by gathering its collaborators. The firebase app comes from the
 * ServiceFactory's module; an RpcStub, a MessageDispatcher, a DataStore and an Executor come from
 * their providers; and a fresh Clock is created. The transport is requested from the runtime held
 * as the ConfigFactory's source, under the name FIREBASE_INAPPMESSAGING with proto encoding, and
 * is wrapped in a SourceAdapter of kind 8. The providerFactory constructor argument is not kept.
 */
package app.inject;

import core.DataStore;
import core.MessagingApiClient;
import core.SourceAdapter;
import dispatch.MessageDispatcher;
import inject.Provider;
import providers.CachedProvider;
import app.di.providers.ConfigProviderFactory;
import rpc.RpcStub;
import runtime.TransportRuntime;
import time.Clock;
import transform.PayloadTransformer;
import transport.Encoding;
import transport.TransportFactory;

import java.util.concurrent.Executor;

public final class InAppMessagingFactory implements Provider {
    public final ServiceFactory container;
    public final ConfigFactory firebaseProvider;
    public final CachedProvider clockProvider;
    public final ServiceFactory dispatcherProvider;
    public final CachedProvider storeProvider;
    public final CachedProvider executorProvider;

    public InAppMessagingFactory(ServiceFactory container,
                                 ConfigFactory firebaseProvider,
                                 CachedProvider clockProvider,
                                 ServiceFactory dispatcherProvider,
                                 ConfigProviderFactory providerFactory, CachedProvider
                                         storeProvider,
                                 CachedProvider executorProvider) {
        this.container = container;
        this.firebaseProvider = firebaseProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        com.google.firebase.g firebaseApp = (com.google.firebase.g) this.container.container.firebaseApp;
        // The ConfigFactory's get is not called; its source field is read directly and must be a
        // TransportFactory that is also a TransportRuntime, otherwise the casts throw
        // ClassCastException.
        TransportFactory config = (TransportFactory) this.firebaseProvider.source;
        // clockProvider must yield an RpcStub despite its name; the Clock handed on is created
        // fresh below rather than taken from a provider.
        RpcStub inAppMessagingClock = (RpcStub) this.clockProvider.get();
        MessageDispatcher inAppMessageDispatcher = (MessageDispatcher) this.dispatcherProvider.get();
        Clock clock = new Clock();
        DataStore store = (DataStore) this.storeProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        PayloadTransformer transformer = new PayloadTransformer(1);
        com.google.ads.mediation.applovin.c transport = ((TransportRuntime) config).getTransport("FIREBASE_INAPPMESSAGING", new Encoding("proto"), transformer);
        return new MessagingApiClient(new SourceAdapter(transport, 8), inAppMessagingClock, firebaseApp, inAppMessageDispatcher, clock, store, executor);
    }
}
