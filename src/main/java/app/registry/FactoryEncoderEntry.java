package app.registry;

import com.bumptech.glide.load.Encoder;

/**
 * Links an Encoder to a data class; neither field changes after construction.
 */
public final class FactoryEncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public FactoryEncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
