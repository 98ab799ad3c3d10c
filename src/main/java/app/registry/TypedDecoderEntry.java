package app.registry;

import load.ResourceDecoderEntry;

/**
 * Links a ResourceDecoderEntry to a data class and a resource class; all fields are final.
 */
public final class TypedDecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoderEntry decoder;

    public TypedDecoderEntry(Class dataClass, Class resourceClass, ResourceDecoderEntry decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
