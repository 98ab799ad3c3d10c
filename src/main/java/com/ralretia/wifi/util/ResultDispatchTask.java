package com.ralretia.wifi.util;

/**
 * Hands a finished task's result, on the main thread, to every callback that TaskExecutor.execute
 * was given (the NetworkUtils[] target of a kind 0 TaskResultListener).
 */
public final class ResultDispatchTask implements Runnable {
    public final TaskResultListener listener;
    public final int kind;
    public final Object result;
    public final boolean cancelled;

    public ResultDispatchTask(TaskResultListener listener, int kind, Object result, boolean cancelled) {
        this.listener = listener;
        this.kind = kind;
        this.result = result;
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        for (NetworkUtils callback : (NetworkUtils[]) listener.target) {
            callback.onStateChanged(result, cancelled);
        }
    }
}
