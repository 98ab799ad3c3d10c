/*
 * FutureTask that reports to an optional TaskResultListener: on completion with the result, or
 * null if get() throws, and on cancel with null and true.
 */
package com.ralretia.wifi.util;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public TaskResultListener listener;

    public PrioritizedTask(Runnable runnable, Object obj) {
        super(runnable, obj);
    }

    public PrioritizedTask(Callable callable) {
        super(callable);
    }

    @Override // java.util.concurrent.FutureTask, java.util.concurrent.RunnableFuture
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        TaskResultListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(null, true);
        }
        return cancelled;
    }

    /**
     * Every pair compares equal, so tasks keep no order among themselves; a null argument or one
     * that is not a PrioritizedTask throws.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ((PrioritizedTask) obj).getClass();
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        if (this.listener == null) {
            return;
        }
        Object obj = null;
        try {
            obj = get();
        } catch (Exception unused) {
        }
        TaskResultListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(obj, false);
        }
    }
}
