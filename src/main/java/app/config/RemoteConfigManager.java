/*
 * Manages the app's remote configuration: it starts fetches, keeps tasks to run when a fetch ends
 * or cannot start, and reads stored configs from preferences or a bundled asset. fetchCallback is
 * a type-0 ConfigResponseHandler bound to this instance, and it updates fetching and retryCount
 * and runs the listener tasks. The fetching flag prevents overlapping fetches, so whichever
 * callback ends a fetch must clear it. scheduleUpdate and clampInterval are static so the handler
 * can reschedule without an instance.
 */
package app.config;

import android.app.Application;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.ralretia.wifi.util.NetworkReceiver;
import com.google.firebase.g;
import com.google.gson.Gson;
import com.library.ad.AdUpdateJobService;
import com.library.ad.AdUpdateService;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;
import com.library.remoteconfig.data.RemoteConfigResp;

import j7.AppLifecycleManager;
import task.TaskBase;
import p6.ActivityHolder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class RemoteConfigManager {
    public final Application application;

    /**
     * Holds the live key/value map that the response handler replaces, and it also supplies the
     * "retry" budget.
     */
    public final AppLifecycleManager configStore;
    public final ConfigResponseHandler fetchCallback;
    public final NetworkReceiver networkReceiver;
    public final ArrayList<TaskBase> listeners;

    /**
     * True while a fetch is in flight; fetchRemoteConfig returns early while it is set.
     */
    public boolean fetching;
    /**
     * Three hours in ms (10,800,000), used by the error handler once retries are exhausted.
     */
    public long refreshInterval = 3 * 60 * 60 * 1000;
    /**
     * While this is 0, isCacheFresh reloads it from preferences.
     */
    public long lastUpdateTime;
    /**
     * Counts consecutive failed fetches and is reset to 0 once the retry budget is exceeded.
     */
    public int retryCount = 0;

    public RemoteConfigManager(Application application, AppLifecycleManager configStore) {
        listeners = new ArrayList<>();
        fetchCallback = new ConfigResponseHandler(this, 0);
        networkReceiver  = new  NetworkReceiver(this, 7);

        this.application = application;
        this.configStore = configStore;
    }

    // 安排定时拉取任务
    public static void scheduleUpdate(long timeout) {
        // Tries the job-service scheduler first and uses the service scheduler only when that
        // returns false.
        if (!AdUpdateJobService.schedule(ActivityHolder.getContext(), timeout, 2)) {
            AdUpdateService.schedule(ActivityHolder.getContext(), timeout, 2);
        }
    }

    /**
     * Example: 0 becomes 10,800,000 ms (three hours), 30 minutes (1,800,000) becomes 3,300,000 (55
     * minutes), and four hours passes unchanged. Negative values also become 55 minutes.
     */
    public static long clampInterval(long delay) {
        if(delay == 0) {
            delay = 3 * 60 * 60 * 1000;
        }

        if(delay < 55 * 60 * 1000) {
            delay = 55 * 60 * 1000;
        }

        return delay;
    }

    public boolean isCacheFresh(RemoteConfigResp bean) {
        if(lastUpdateTime == 0) {
            // 读取上次更新时间
            lastUpdateTime= SharedPre.instance("remote_config").getLong("update");
        }

        // 缓存是否未过期
        final long now = System.currentTimeMillis();
        // Fresh means the save time is not in the future and is at most bean.update ms old. For
        // example, a save one hour ago with a three-hour update is fresh, and a clock set back
        // before the save is not.
        return now >= lastUpdateTime && now - lastUpdateTime <= bean.update;
    }

    /**
     * Returns null when nothing is stored; a parse error is logged and also yields null.
     */
    public RemoteConfigResp loadCachedConfig() {
        RemoteConfigResp bean = null;
        try {
            if (listeners != null) {
                for (final TaskBase task : (ArrayList<TaskBase>) listeners.clone()) {
                    // 监听器在此无回调
                }
            }
            final SharedPre pre = SharedPre.instance("remote_config");
            final String data = pre.getString("remote_config");
            if (TextUtils.isEmpty(data)) {
                // 没有缓存配置
                return null;
            }
    
            final Gson gson = new Gson();
            bean = gson.fromJson(data, RemoteConfigResp.class);
    
        } catch (Exception err) {
            Log.e("RemoteConfigManager", Log.getStackTraceString(err));
        }

        return bean;
    }

    /**
     * With no network it registers networkReceiver and runs the listeners at once, so they proceed
     * without an update.
     */
    public void fetchRemoteConfig() {
        if (listeners != null) {
            for (final TaskBase task : (ArrayList<TaskBase>) listeners.clone()) {
                // 监听器在此无回调
            }
        }

        // 正在拉取
        if(fetching) {
            return;
        }

        if (!AdUtil.isNetworkAvailable()) {
            // 注册网络变化广播
            ActivityHolder.getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            notifyListeners();
            return;
        }

        // When this test fails, no fetch starts and listeners are not notified here.
        if (!g.b().isEmpty()) {
            fetching = true;
            // 从服务器拉取配置
            try {
                final com.google.firebase.remoteconfig.e rc = com.google.firebase.remoteconfig.e.e();

                if (rc != null) {
                    rc.h(ActivityHolder.configDefaultsRes);

                    // The fetch ends when Remote Config has fetched and activated; the listeners then read it.
                    rc.a().addOnCompleteListener(task -> {
                        // Clearing fetching here is what lets the next fetchRemoteConfig call
                        // proceed.
                        fetching = false;
                        notifyListeners();
                    });
                }
            } catch (Exception err) {
                err.printStackTrace();
                // Also reset on failure, or fetching would stay true and block every later fetch.
                fetching = false;
            }
        }
    }
    
    /**
     * 从本地配置文件获取配置
     */
    public RemoteConfigResp loadAssetConfig() {
        if (listeners != null) {
            for (final TaskBase task : (ArrayList<TaskBase>) listeners.clone()) {
                // 监听器在此无回调
            }
        }
    
        // A missing asset, a read error or a parse error all return null.
        try {
            final AssetManager manager = application.getAssets();
            final InputStream data = manager.open("remote_config.json");
            
            final Gson gson = new Gson();
            // Closing the reader closes the asset stream, on a parse error too.
            try (InputStreamReader reader = new InputStreamReader(data)) {
                return gson.fromJson(reader, RemoteConfigResp.class);
            }
    
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls execute on each task in a snapshot of the list, without calling prepare first as
     * onResponse0 does.
     */
    public void notifyListeners() {
        if (listeners == null) {
           return;
        }

        for (final TaskBase task : (ArrayList<TaskBase>) listeners.clone()) {
            task.execute();
        }
    }
}
