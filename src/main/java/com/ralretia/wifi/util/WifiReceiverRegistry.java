package com.ralretia.wifi.util;

import com.ralretia.wifi.module.realtime.GeneralMonitor;
import com.ralretia.wifi.module.reminder.WifiStateChangeMonitor;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The receivers that AppStateMonitor registers at run time on API 26+ while the screen is on
 * (manifest receivers for these broadcasts are not delivered there). registered pairs each
 * unregister with one register.
 */
public final class WifiReceiverRegistry {
    public static boolean registered = false;
    public static final Object wifiStateReceiver = (Lazy<WifiStateChangeMonitor>) LazyKt.lazy(WifiStateChangeMonitor::new);
    public static final GeneralMonitor packageMonitor = new GeneralMonitor();
}
