/*
 * Holds one static MultiTypeHandler, built once at class load from an EncoderRegistry and the kind
 * value 13.
 */
package app.rollout2;

import app.core.MultiTypeHandler;
import encoding.EncoderRegistry;

public abstract class ComponentRegistry {
    public static final MultiTypeHandler registry;

    // Both classes are registered with the same encoder instance.
    static {
        EncoderRegistry encoders = new EncoderRegistry();
        Class<ComponentRegistry> type = ComponentRegistry.class;
        RetryRunnable encoder = RetryRunnable.INSTANCE;
        encoders.register(type, encoder);
        encoders.register(AdStateChecker.class, encoder);
        registry = new MultiTypeHandler(encoders, 13);
    }
}
