/*
 * Runs a deferred-provider callback whose action depends on kind. With 0, it adds a
 * RolloutsStateUpdater to the handler's subscriber set, starts a config cache load and attaches a
 * success listener built from the handler, the task and the updater. With any other value, it
 * stores the newly available native component in a NativeSessionProvider's reference. Each path
 * writes a debug log when the FirebaseCrashlytics tag allows it.
 */
package app.crashlytics;

import app.core.MultiSuccessListener;

import android.util.Log;

import cache.ConfigCache;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.j_2;

import config.RemoteConfigInterop;

import provider.ProviderCallback;
import provider.ProviderResult;

import subscription.RolloutsSubscriptionHandler;

import java.util.Set;
import java.util.concurrent.Executor;

public final class DeferredCallback implements ProviderCallback
{
    /**
     * 0 selects rollout subscription; every other value, including the 1 that
     * NativeSessionProvider passes, selects native component install.
     */
    public final int kind;
    public final Object target;
    
    public DeferredCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void handle(final ProviderResult provider) {
        switch (this.kind) {
            default: {
                final NativeSessionProvider nativeSessionProvider = (NativeSessionProvider)this.target;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable)null);
                }
                final NativeSessionProvider nativeComponent = (NativeSessionProvider)provider.get();
                nativeSessionProvider.providerRef.set(nativeComponent);
                return;
            }
            case 0: {
                final RolloutsSubscriptionHandler k = ((j_2)(RemoteConfigInterop)provider.get()).b("firebase").k;
                final Set subscribers = (Set)k.subscribers;
                final RolloutsStateUpdater updater = (RolloutsStateUpdater)this.target;
                // The updater joins the subscriber set before the cache load starts, so it is
                // registered whatever the load's outcome.
                subscribers.add(updater);
                final ConfigCache cachingClient = (ConfigCache)k.configCache;
                final Task task = cachingClient.load();
                final MultiSuccessListener listener = new MultiSuccessListener(k, 15, task, updater);
                final Executor executor = (Executor)k.executor;
                // The listener runs on the handler's executor, not on the thread that completes
                // the task.
                task.addOnSuccessListener(executor, listener);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", (Throwable)null);
                }
                return;
            }
        }
    }
}
