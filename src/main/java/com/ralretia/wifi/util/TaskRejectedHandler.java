package com.ralretia.wifi.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * When the pool and its queue are full, the task runs on the thread that submitted it.
 */
public final class TaskRejectedHandler implements RejectedExecutionHandler {
    public final int kind;

    public TaskRejectedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (!executor.isShutdown()) {
            runnable.run();
        }
    }
}
