/*
 * Coordinates one-time start-up of the mobile ads SDK and defers ad work until it finishes.
 * initializeMobileAds starts the SDK under LOCK so only one start is in flight, and
 * onInitializationComplete leads to onInitialized, which sets the flag and posts every task queued
 * by runAfterInit to the main thread. initialize runs an init task on the main looper, and
 * runAfterInit calls it through the application instance when work is queued before start-up ends.
 * runWhenReady uses a separate queue held by ConsentGate.
 */
package com.ralretia.wifi.ad.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.MobileAdsInitTask;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.util.ConsentGate;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.library.ad.utils.AdUtil;

import java.util.ArrayList;
import java.util.List;

public final class AdMobInitializer {

    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final Object LOCK = new Object();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Tasks waiting for initialization; read and written only while holding LOCK.
     */
    private static final List<Runnable> PENDING_TASKS = new ArrayList<>();

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private AdMobInitializer() {
    }

    public static void onInitializationComplete(InitializationStatus initializationStatus) {
        onInitialized();
    }

    public static void initializeMobileAds(Context context) {
        synchronized (LOCK) {
            // Both flags are checked and set together under the lock, so a second concurrent
            // caller returns instead of starting the SDK again.
            if (initialized || initializing) return;
            initializing = true;
        }
        try {
            MobileAds.initialize(
                    context,
                    new InitializationConfig.Builder(ADMOB_APP_ID)
                            .build(),
                    new AdMobInitListener()
            );
        } catch (Throwable t) {
            AdUtil.log("AdMobInitializer", "initialize failed: " + t.getMessage());
            // Clearing the flag after a failed start lets a later call try again.
            synchronized (LOCK) { initializing = false; }
        }
    }

    // Queues the task until the app is ready, otherwise posts it right away
    public static void runWhenReady(Runnable task) {
        // Queued when both flags are false. Otherwise the task is posted only if
        // ConsentGate.canRequestAds() returns true, and is not run at all when it returns false.
        if (!ConsentGate.decided && !ConsentGate.consentGathered) {
            ConsentGate.pendingTasks.add(task);
            return;
        }
        if (ConsentGate.canRequestAds()) {
            ConsentGate.mainHandler.post(task);
        }
    }

    public static void initialize(Context context) {
        if (initialized || context == null) return;
        final Context appContext = context.getApplicationContext();
        MobileAdsInitTask task = new MobileAdsInitTask(appContext, 2);
        // The task runs directly when already on the main thread and is posted there from any
        // other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static void onInitialized() {
        List<Runnable> toRun;
        synchronized (LOCK) {
            initialized = true;
            initializing = false;
            // The queue is copied and cleared inside the lock, then posted outside it, so tasks
            // added afterwards go straight to the handler instead of being lost or run twice.
            toRun = new ArrayList<>(PENDING_TASKS);
            PENDING_TASKS.clear();
        }
        for (Runnable r : toRun) {
            MAIN_HANDLER.post(r);
        }
    }

    public static void runAfterInit(Runnable task) {
        if (task == null) return;
        Runnable safe = new androidx.constraintlayout.helper.widget.SafeTask(task, 15);
        synchronized (LOCK) {
            // The initialized check and the enqueue share one lock, so a task cannot slip into the
            // queue after onInitialized has already drained it.
            if (initialized) {
                MAIN_HANDLER.post(safe);
                return;
            }
            PENDING_TASKS.add(safe);
        }
        // When MyApp.instance is null, the task stays queued until some other call completes
        // initialization.
        MyApp app = MyApp.instance;
        if (app != null) {
            initialize(app);
        }
    }

}
