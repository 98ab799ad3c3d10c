package com.ralretia.wifi.util;

/**
 * stoppedByUser is set while the persistent notification waits for the user's agreement: it was
 * stopped on the user's word (withdrawing the GDPR agreement), or the app started before the user
 * agreed. Agreeing (GdprClickListener) clears it and starts the notification again.
 */
public final class NotificationFlags {
    public static volatile boolean stoppedByUser = false;
}
