package app.registry;

import load.ResourceEncoderEntry;

/**
 * Links a ResourceEncoderEntry to a data class; neither field changes after construction.
 */
public final class FactoryEncoderEntry {
    public final Class dataClass;
    public final ResourceEncoderEntry encoder;

    public FactoryEncoderEntry(Class dataClass, ResourceEncoderEntry encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
