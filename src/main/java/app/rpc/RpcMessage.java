/*
 * Passes the given builder unchanged to the superclass constructor and adds nothing else.
 */
package app.rpc;

import com.google.protobuf.k0_2;
import com.google.protobuf.m0_2;

public final class RpcMessage extends k0_2 {
    public RpcMessage(m0_2 builder) {
        super(builder);
    }
}
