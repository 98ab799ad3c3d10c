/*
 * Keeps one RpcStub reference fixed for the holder's whole lifetime.
 */
package app.core;

import app.rpc.RpcStub;

public final class ProtoHolder {
    public final RpcStub proto;

    public ProtoHolder(RpcStub proto) {
        this.proto = proto;
    }
}
