package app.registry;

import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Holds a class alongside a ModelLoaderFactory; both fields are final and set once.
 */
public final class ClassPair {
    public final Class type;
    public final ModelLoaderFactory factory;

    public ClassPair(Class type, ModelLoaderFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
