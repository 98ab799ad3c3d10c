/*
 * For variant 0 this builds a buffered flowable over a SourceAdapter of kind 7 that wraps the
 * ObjectWrapper. For any other variant it returns the TriggerSource stored in the wrapper's value
 * field, and the cast fails if that field holds another type.
 */
package app.inject;

import core.SourceAdapter;
import core.TriggerSource;
import inject.Provider;
import rx.FlowableDefaults;
import app.versioning.ObjectWrapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.e0_2;

public final class FlowableFactory implements Provider {
    public final int variant;
    public final ObjectWrapper source;

    public FlowableFactory(ObjectWrapper source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        ObjectWrapper var = this.source;
        switch (this.variant) {
            case 0: {
                SourceAdapter adapter = new SourceAdapter(var, 7);
                BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                int bufferSize = FlowableDefaults.bufferSize;
                io.reactivex.internal.functions.b_2.b(strategy, "mode is null");
                // Each call constructs a fresh i_2 from the adapter and the BUFFER strategy, takes
                // b() of it and calls e() on that before returning it, so separate get calls never
                // share an instance.
                e0_2 l = new io.reactivex.internal.operators.flowable.i_2(0, adapter, strategy).b();
                l.e();
                return l;
            }
            default:
                return (TriggerSource) var.value;
        }
    }
}
