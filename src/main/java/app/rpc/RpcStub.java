/*
 * Hands its channel and callOptions arguments straight to the superclass constructor and adds no
 * methods.
 */
package app.rpc;

public final class RpcStub extends io.grpc.stub.a_2 {
    public RpcStub(io.grpc.d channel, io.grpc.c callOptions) {
        super(channel, callOptions);
    }

}
