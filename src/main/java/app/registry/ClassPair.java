package app.registry;

import load.DataFetcherFactory;

/**
 * Holds a class alongside a DataFetcherFactory; both fields are final and set once.
 */
public final class ClassPair {
    public final Class type;
    public final DataFetcherFactory factory;

    public ClassPair(Class type, DataFetcherFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
