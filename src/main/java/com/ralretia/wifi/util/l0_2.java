package com.ralretia.wifi.util;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ralretia.wifi.MyApp;

import java.util.ArrayList;

/**
 * The ads' consent gate: ad work waits in b until a() finds that the user's consent allows ad
 * requests, then runs on the main handler a.
 */
public final class l0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    /** Ad work waiting for the consent decision. */
    public static final ArrayList<Runnable> b = new ArrayList<>();
    public static ConsentInformation d;
    /** The consent was gathered in an earlier run. */
    public static boolean e;
    /** a() has decided once. */
    public static boolean f;

    /** Whether consent allows ad requests; when it does, the waiting work runs. */
    public static synchronized boolean a() {
        if (d == null) {
            d = UserMessagingPlatform.getConsentInformation(MyApp.instance);
        }
        int status = d.getConsentStatus();
        boolean allowed = e || status == ConsentInformation.OBTAINED || status == ConsentInformation.NOT_REQUIRED;
        f = true;
        if (allowed) {
            for (Runnable task : b) {
                a.post(task);
            }
            b.clear();
        }
        return allowed;
    }
}
