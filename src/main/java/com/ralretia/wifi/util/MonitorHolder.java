/*
 * Holds the one AppStateMonitor, built when this class is first accessed.
 */
package com.ralretia.wifi.util;

public abstract class MonitorHolder {
    public static final AppStateMonitor monitor = new AppStateMonitor();
}
