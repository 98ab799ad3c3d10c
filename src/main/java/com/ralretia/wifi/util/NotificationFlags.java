package com.ralretia.wifi.util;

/**
 * stoppedByUser is set when the persistent notification is stopped on the user's word (withdrawing
 * the GDPR agreement); NotificationService then does not come back on its own.
 */
public final class NotificationFlags {
    public static volatile boolean stoppedByUser = false;
}
