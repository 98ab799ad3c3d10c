/*
 * Thin subclass that passes its message straight to the k0_2 superclass constructor and adds
 * nothing.
 */
package app.core;

public final class ProtoWrapper extends com.google.protobuf.k0_2 {
    public ProtoWrapper(com.google.protobuf.m0_2 message) {
        super(message);
    }
}
