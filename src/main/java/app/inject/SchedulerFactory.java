/*
 * Supplies a scheduler or related object chosen by variant. Variants 0 and 1 return the primary
 * and secondary SchedulerRegistry schedulers after a null check, and 2 returns the main-thread
 * LooperScheduler or throws if it is unset. Variant 3 builds a new Clock, and any other value
 * builds a new p_2 with argument 11.
 */
package app.inject;

import billing.util.CodecUtil;
import com.google.android.gms.measurement.internal.p_2;
import mainthread.LooperScheduler;
import mainthread.MainThreadSchedulers;
import rx.Scheduler;
import rx.holder.SchedulerRegistry;
import inject.Provider;
import time.Clock;

public final class SchedulerFactory implements Provider {
    public final int variant;

    /**
     * The source argument is not stored; only the variant affects get.
     */
    public SchedulerFactory(Object source, int variant) {
        this.variant = variant;
    }

    /**
     * Variant 4 has no case of its own, so it takes the default branch.
     */
    public SchedulerFactory() {
        this.variant = 4;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                Scheduler scheduler = SchedulerRegistry.primary;
                CodecUtil.checkProvidesNotNull(scheduler);
                return scheduler;
            }
            case 1: {
                Scheduler scheduler = SchedulerRegistry.secondary;
                CodecUtil.checkProvidesNotNull(scheduler);
                return scheduler;
            }
            case 2: {
                LooperScheduler scheduler = MainThreadSchedulers.mainThread;
                if (scheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                return scheduler;
            }
            case 3:
                return new Clock();
            default:
                return new p_2(11);
        }
    }
}
