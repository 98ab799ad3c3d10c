package com.ralretia.wifi.util;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ralretia.wifi.MyApp;

import java.util.ArrayList;

/**
 * The ads' consent gate: ad work waits in pendingTasks until canRequestAds() finds that the user's
 * consent allows ad requests, then runs on mainHandler.
 */
public final class ConsentGate {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Ad work waiting for the consent decision. */
    public static final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    public static ConsentInformation consentInformation;
    /** The consent was gathered in an earlier run. */
    public static boolean consentGathered;
    /** canRequestAds() has decided once. */
    public static boolean decided;

    /** Whether consent allows ad requests; when it does, the waiting work runs. */
    public static synchronized boolean canRequestAds() {
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(MyApp.instance);
        }
        int status = consentInformation.getConsentStatus();
        boolean allowed = consentGathered || status == ConsentInformation.OBTAINED || status == ConsentInformation.NOT_REQUIRED;
        decided = true;
        if (allowed) {
            for (Runnable task : pendingTasks) {
                mainHandler.post(task);
            }
            pendingTasks.clear();
        }
        return allowed;
    }
}
