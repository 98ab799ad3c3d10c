/*
 * Supplies one of two objects according to the index fixed at construction. Index 0 builds a
 * CacheConfig with a one-day time-to-live, and every other index returns a fresh ReceiverFactory.
 * The factory keeps no cache of its own, so each get() call creates a new object.
 */
package app.di.providers;

import cache.CacheConfig;

import com.google.android.gms.internal.ads.z2;

import java.util.concurrent.TimeUnit;

import receiver.ReceiverFactory;

public final class ConfigProviderFactory implements inject.ComponentProvider {
    public final int providerIndex;

    public ConfigProviderFactory(AppComponent component, int providerIndex) {
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0: {
                long timeToLiveMillis = TimeUnit.DAYS.toMillis(1L);
                // Bit flags of the required properties that are set (limit, timeToLiveMillis)
                byte required = (byte) ((byte) 1 | 2);
                // 1 | 2 gives 3, so the check passes and the config receives
                // TimeUnit.DAYS.toMillis(1), which is 86,400,000 ms.
                if (required == 3) {
                    return new CacheConfig(timeToLiveMillis);
                }
                // Each clear bit would add its property name to the message, so a value of 1 would
                // report " timeToLiveMillis".
                StringBuilder missing = new StringBuilder();
                if ((required & 1) == 0) {
                    missing.append(" limit");
                }
                if ((required & 2) == 0) {
                    missing.append(" timeToLiveMillis");
                }
                throw new IllegalStateException(z2.i(missing, "Missing required properties:"));
            }
            default: {
                // A new instance is created per call; any reuse must come from whatever wraps this
                // provider.
                Object $ = new ReceiverFactory();
                return $;
            }
        }
    }
}
