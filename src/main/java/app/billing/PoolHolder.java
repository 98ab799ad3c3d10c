package app.billing;

import app.adcallback.ActionRunnable;

/**
 * Holds the pool-purge task (ActionRunnable 4, whose body went with the library's thread pools),
 * which the splash posts on MainHandler.
 */
public final class PoolHolder {
    public static final PoolHolder pool = new PoolHolder();

    public final Object task = new ActionRunnable(4);
}
