/*
 * Supplies a new StorageClient on each get call, built from the Application returned by
 * applicationProvider. The variant set at construction picks the file name: 0 gives the eligible
 * campaigns cache file, 1 gives the impressions store file, and any other value gives the rate
 * limit store file.
 */
package app.inject;

import android.app.Application;

import core.StorageClient;
import inject.Provider;
import inject.ProviderSource;
import storage.StorageModule;

public final class CacheStoreFactory implements Provider {
    public final int variant;
    public final StorageModule contextProvider;
    public final ProviderSource applicationProvider;

    public CacheStoreFactory(StorageModule contextProvider, ProviderSource applicationProvider, int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                Application application = (Application) this.applicationProvider.get();
                // getClass() only dereferences the module, so a null module throws
                // NullPointerException before any client is built; the module is not used in any
                // other way.
                this.contextProvider.getClass();
                return new StorageClient(application, "fiam_eligible_campaigns_cache_file");
            }

            case 1: {
                Application application = (Application) this.applicationProvider.get();
                this.contextProvider.getClass();
                return new StorageClient(application, "fiam_impressions_store_file");
            }
            default: {
                Application application = (Application) this.applicationProvider.get();
                this.contextProvider.getClass();
                return new StorageClient(application, "rate_limit_store_file");
            }
        }
    }
}
