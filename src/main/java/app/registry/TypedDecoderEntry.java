package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Links a ResourceDecoder to a data class and a resource class; all fields are final.
 */
public final class TypedDecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public TypedDecoderEntry(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
