/*
 * Assembles a new MessagingClient on each get call. Its inputs are the Application from
 * appProvider, the AppContextHolder from clockProvider, the firebaseApp and clock fields of the
 * FirebaseModule, and the settings ProviderSource.
 */
package app.inject;

import android.app.Application;

import app.core.AppContextHolder;
import core.MessagingClient;
import inject.Provider;
import inject.ProviderSource;
import modules.FirebaseModule;
import providers.CachedProvider;
import time.Clock;

public final class ClientFactory implements Provider {
    public final FirebaseModule firebaseContainer;
    public final ProviderSource settings;
    public final CachedProvider appProvider;
    public final CachedProvider clockProvider;

    public ClientFactory(FirebaseModule firebaseContainer, ProviderSource settings, CachedProvider appProvider, CachedProvider clockProvider) {
        this.firebaseContainer = firebaseContainer;
        this.settings = settings;
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Application application = (Application) this.appProvider.get();
        // Despite its name, clockProvider must yield an AppContextHolder or the cast throws
        // ClassCastException; the Clock passed on comes from the module's clock field instead.
        AppContextHolder contextHolder = (AppContextHolder) this.clockProvider.get();
        FirebaseModule container = this.firebaseContainer;
        com.google.firebase.g firebaseApp = (com.google.firebase.g) container.firebaseApp;
        Clock clock = (Clock) container.clock;
        ProviderSource settings = this.settings;
        return new MessagingClient(settings, firebaseApp, application, clock, contextHolder);
    }
}
