/*
 * Wraps a factory so that its value is computed at most once and then reused. of() builds the
 * wrapper in the uninitialized state, and get() fills it on the first call under the object's own
 * lock.
 */
package app.di.scoped;

public final class ScopedProvider implements ProviderSource {
    /**
     * This sentinel is compared by identity, so a factory result of null is still stored and
     * reused rather than recomputed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProviderHolder factory;
    public volatile Object instance;

    /**
     * The returned wrapper starts with instance set to the sentinel and keeps the factory until
     * the first successful get().
     */
    public static ProviderSource of(ScopedProviderHolder factory) {
        if ((Object) factory instanceof ScopedProvider) {
            return factory;
        }
        ScopedProvider cached = new ScopedProvider();
        cached.instance = UNINITIALIZED;
        cached.factory = factory;
        return cached;
    }

    // Double-checked locking: creates the instance once, then drops the factory
    @Override
    public final Object get() {
        Object result = instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = instance;
                if (result == uninitialized) {
                    result = factory.get();
                    Object current = instance;
                    // synchronized is reentrant, so if factory.get() calls back into this get() on
                    // the same thread, the inner call stores its value first. The outer result is
                    // then accepted only if it is that same object; a different object throws.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // This is reached once; later calls see a non-sentinel instance and never read
                    // factory again.
                    factory = null;
                }
            }
        }
        return result;
    }
}
