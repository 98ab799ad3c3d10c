/*
 * Owns a thread pool sized from the processor count. Its static execute submits a PrioritizedTask
 * to the shared AppExecutors instance and attaches a result listener when callbacks are given.
 */
package com.ralretia.wifi.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public static final int CORE_POOL_SIZE;
    public static final TaskRejectedHandler REJECTED_HANDLER;
    public static final TaskThreadFactory THREAD_FACTORY;
    public static final int MAX_POOL_SIZE;
    public final TaskThreadPool pool;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size is the processor count clamped to 3..6, and max size is twice the count plus
        // one: 2 processors give 3 and 5, and 8 give 6 and 17.
        CORE_POOL_SIZE = Math.max(3, Math.min(availableProcessors, 6));
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
        THREAD_FACTORY = new TaskThreadFactory();
        REJECTED_HANDLER = new TaskRejectedHandler(0);
    }

    public TaskExecutor() {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        TaskThreadPool threadPoolExecutor = new TaskThreadPool(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, timeUnit, new LinkedBlockingQueue(512), THREAD_FACTORY, REJECTED_HANDLER);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.pool = threadPoolExecutor;
    }

    public static void execute(PrioritizedTask prioritizedTask, NetworkUtils... networkUtilsArr) {
        // With no callbacks no listener is set, so the task's done() returns early.
        if (networkUtilsArr.length > 0) {
            prioritizedTask.listener = new TaskResultListener(networkUtilsArr, 0);
        }
        AppExecutors.executor.pool.submit(prioritizedTask);
    }
}
