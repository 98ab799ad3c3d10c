/*
 * Holds the one shared TaskExecutor whose pool TaskExecutor.execute submits to.
 */
package com.ralretia.wifi.util;

public abstract class AppExecutors {
    public static final TaskExecutor executor = new TaskExecutor();
}
