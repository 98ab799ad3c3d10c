/*
 * Holds one process-wide ad config. loadConfig first restores the JSON saved under key_ad_config.
 * Then, if no fetch is already running, it queues an AdConfigRequest whose answers go to
 * responseHandler; when offline it passes a NoNetError to that same handler instead.
 * getPlaceConfig searches the placement list under the read lock, and the restored config is set
 * under the write lock. The receiver fetches again on the executor's thread once the network
 * returns, and schedule defers a fetch through the job service.
 */
package p6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.library.ad.AdUpdateJobService;
import com.library.ad.AdUpdateService;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.net.AdConfigRequest;
import com.library.ad.data.net.NoNetError;
import com.library.ad.data.net.response.AdConfigInfo;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;
import com.ralretia.wifi.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.config.ConfigResponseHandler;

/**
 * The ad config manager: keeps the server's per-placement config (saved between runs), fetches it
 * over Volley from the address in R.string.ad_config_url, and answers placement lookups.
 * ConfigResponseHandler (type 1) handles the answers and the retries.
 */
public final class AdManager {
    /**
     * There is a single thread, so fetches queued by the network receiver run one at a time, in
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final String KEY_CONFIG = "key_ad_config";
    private static AdManager instance;
    private static RequestQueue requestQueue;

    public final AtomicBoolean initRunning = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final ReentrantReadWriteLock configLock = new ReentrantReadWriteLock();
    public final ArrayList<AdListener> listeners = new ArrayList<>();
    public final ConfigResponseHandler responseHandler = new ConfigResponseHandler(this, 1);
    public boolean enabled;
    public int failCount;
    public AdConfigInfo config;

    /** Registered while offline; fetches again once the network is back. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AdUtil.isNetworkAvailable()) {
                // The receiver is unregistered before the fetch is queued, so later connectivity
                // broadcasts do not queue more fetches.
                context.unregisterReceiver(this);
                executor.execute(AdManager.this::loadConfig);
            }
        }
    };

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Fetches the config again after ms, through the job scheduler or the alarm fallback. */
    public static void schedule(long delay) {
        // AdUpdateService is used only when the job service's schedule returns false.
        if (!AdUpdateJobService.schedule(ActivityHolder.getContext(), delay, 1)) {
            AdUpdateService.schedule(ActivityHolder.getContext(), delay, 1);
        }
    }

    /** Restores the saved config, then asks the server for the current one. */
    public void loadConfig() {
        // The saved copy is read only while nothing is in memory, so it never replaces a config
        // already held; an empty string means nothing was saved.
        if (config == null) {
            String saved = SharedPre.instance().getString(KEY_CONFIG, "");
            if (!saved.isEmpty()) {
                configLock.writeLock().lock();
                config = new Gson().fromJson(saved, AdConfigInfo.class);
                configLock.writeLock().unlock();
            }
        }
        // compareAndSet lets only one caller past while loading is set; other callers return after
        // the restore step.
        if (!loading.compareAndSet(false, true)) return;
        if (!AdUtil.isNetworkAvailable()) {
            responseHandler.onErrorResponse(new NoNetError());
            return;
        }
        Context context = ActivityHolder.getContext();
        // For example, with versionCode 42 and channel "gp", the configured address gets
        // "?appId=42&channel=gp" appended.
        String url = context.getString(R.string.ad_config_url) + "?appId=" + ActivityHolder.versionCode
                + "&channel=" + ActivityHolder.channel;
        // The queue is created lazily from the library context, and the class lock stops two
        // threads from each building one.
        synchronized (AdManager.class) {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(new AdConfigRequest(url, responseHandler));
    }

    /** The retry after a failed fetch. */
    public void onConfigUpdated() {
        loadConfig();
    }

    /** Saves a newly received config; runs under the write lock. */
    public void onConfigChanged() {
        SharedPre.instance().saveString(KEY_CONFIG, new Gson().toJson(config));
    }

    public void notifyLoaded() {
        failCount = 0;
    }

    public void notifyFailure() {
        // Listeners are notified from a copy, so one that removes itself during dispatch does not
        // break the loop.
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.dispatch(3, false);
        }
    }

    public PlaceConfig getPlaceConfig(String placeId) {
        configLock.readLock().lock();
        try {
            // Null is returned both before any config exists and when the placement is absent.
            if (config == null || config.placeList == null) return null;
            for (PlaceConfig placeConfig : config.placeList) {
                // placeId must not be null, because equals is called on it; null entries in the
                // list are skipped.
                if (placeConfig != null && placeId.equals(placeConfig.placeId)) return placeConfig;
            }
            return null;
        } finally {
            configLock.readLock().unlock();
        }
    }
}
