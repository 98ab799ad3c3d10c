/*
 * Returns one of the three executors held by an ExecutorGroup: 0 selects primary, 1 selects
 * secondary, and any other value selects tertiary. Each executor passes
 * CodecUtil.checkProvidesNotNull before it is returned. No executor is created here, so repeated
 * calls return whatever the group field holds at that moment.
 */
package app.inject;

import executors.ExecutorGroup;
import java.util.concurrent.Executor;
import inject.Provider;
import billing.util.CodecUtil;

public final class ExecutorFactory implements Provider {
    public final int variant;
    public final ExecutorGroup source;

    public ExecutorFactory(ExecutorGroup source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                Executor executor = (Executor) this.source.primaryExecutor;
                CodecUtil.checkProvidesNotNull(executor);
                return executor;
            }
            case 1: {
                Executor executor = (Executor) this.source.secondaryExecutor;
                CodecUtil.checkProvidesNotNull(executor);
                return executor;
            }
            default: {
                Executor executor = (Executor) this.source.tertiaryExecutor;
                CodecUtil.checkProvidesNotNull(executor);
                return executor;
            }
        }
    }
}
