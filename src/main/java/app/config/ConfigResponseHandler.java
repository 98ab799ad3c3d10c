/*
 * Receives network callbacks for two kinds of config fetch, and type decides which branch runs and
 * what class target is cast to: 0 serves a RemoteConfigManager, any other value an AdManager. On
 * error it clears the manager's in-flight flag and uses a per-manager failure counter to choose
 * either a short delayed retry or the regular scheduled update, then notifies the manager's
 * waiters. On a remote-config response it swaps the live map into the config store under its write
 * lock, persists the response and the save time, reschedules, and runs the listener tasks. For ad
 * config, onResponseParsed installs a config that has places under the manager's lock, while
 * onResponse posts events, dispatches to listeners and schedules the next fetch.
 */
package app.config;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.cz;
import com.google.gson.Gson;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.net.NoNetError;
import com.library.ad.data.net.response.AdConfigInfo;
import com.library.ad.data.net.response.AdResponse;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.PhoneUtil;
import com.library.ad.utils.SharedPre;
import com.library.remoteconfig.data.RemoteConfigResp;

import crashreport.PermissionCheck;
import app.task.DispatchTask;
import j7.AppLifecycleManager;
import task.TaskBase;
import p6.ActivityHolder;
import p6.AdListener;
import p6.AdManager;
import event.AdEvent;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.AdStatsBus;

public final class ConfigResponseHandler extends PermissionCheck {
    /**
     * Value 0 sends every callback to the remote-config branch. Any other value uses the AdManager
     * branch, but onResponseParsed acts only when the value is 1.
     */
    public final int type;
    /**
     * The manager these callbacks update. Its runtime class must match type, or the casts below
     * throw ClassCastException.
     */
    public final Object target;

    public ConfigResponseHandler(Object manager, int type) {
        super();
        this.target = manager;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case 0 -> onErrorResponse0(error);
            default -> onErrorResponse1(error);
        }
    }

    /**
     * Clears fetching first so a later fetchRemoteConfig call is not blocked, even while a retry
     * is pending.
     */
    private void onErrorResponse0(VolleyError error) {
        Log.getStackTraceString(error);

        RemoteConfigManager manager = (RemoteConfigManager) target;
        manager.fetching = false;
        // The retry budget defaults to 2. With it, failures 1 and 2 retry after 1 and 2 minutes
        // (retryCount × 60000 ms), and failure 3 resets the counter and falls back to the refresh
        // schedule.
        int max = manager.configStore.getInt("retry", 2);
        manager.retryCount++;

        if (manager.retryCount <= max) {
            // 按重试次数(分钟)延迟重试
            final cz handler = new cz(this);
            handler.sendEmptyMessageDelayed(0, manager.retryCount * 60000);

        } else {
            // 按刷新间隔重新拉取
            manager.retryCount = 0;
            // refreshInterval starts at three hours, and clampInterval keeps any value at least 55
            // minutes.
            RemoteConfigManager.scheduleUpdate(RemoteConfigManager.clampInterval(manager.refreshInterval));
        }

        // Every branch notifies listeners, so waiting tasks run whether the cause is no network, a
        // timeout or another error.
        if (!AdUtil.isNetworkAvailable()) {
            // 需要网络
            manager.notifyListeners();

        } else if (error instanceof TimeoutError) {
            manager.notifyListeners();
        } else {
            manager.notifyListeners();
        }
    }

    /**
     * Maps the error to a reason code (20300, 20301 or 20304), decides on a retry, then notifies
     * failure and posts event 103 carrying that code.
     */
    private void onErrorResponse1(VolleyError error) {
        Log.getStackTraceString(error);

        AdManager manager = (AdManager) target;
        manager.loading.set(false);

        Log.getStackTraceString(error);
        Integer reason;
        // The do/while(false) lets the no-network case break out early, so it skips failCount and
        // all scheduling and relies on the connectivity receiver instead.
        do {
            if (error instanceof NoNetError) {
                reason = 20300;

                ActivityHolder.getContext().registerReceiver(manager.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                break;
            }
            if (error instanceof TimeoutError) {
                reason = 20301;

            } else {
                reason = 20304;
            }

            // Only the first consecutive failure gets the short retry, after 1 × 5 minutes =
            // 300000 ms. The second resets the count and falls back to the scheduled update.
            manager.failCount++;
            if (manager.failCount <= 1) {
                // 5分钟后重试
                AdUtil.postDelayed(new DispatchTask(this, 7), manager.failCount * 5 * 60 * 1000L);

            } else {
                manager.failCount = 0;

                // Six hours in ms (21,600,000), which fits in an int. It is used only while no
                // config is loaded; otherwise the loaded config's update interval applies.
                long timeout = 6 * 60 * 60 * 1000;
                if (manager.config != null) {
                    timeout = manager.config.update;
                }

                AdManager.schedule(timeout);
            }

        } while (false);

        // Runs on all three paths, after the retry decision has been made.
        manager.notifyFailure();
        // reason is assigned on every path before the loop exits, so toString never sees null
        // here.
        AdStatsBus.post(new AdEvent(null, 103, reason.toString()));
    }

    @Override
    public void onResponse(Object response) {
        switch (type) {
            case 0 -> onResponse0((RemoteConfigResp) response);
            default -> onResponse1((AdConfigInfo) response);
        }
    }

    /**
     * Installing the config itself happens in onResponseParsed. On success this method only clears
     * the new-user flag, posts event 102 and calls dispatch(3, true) on each listener.
     */
    private void onResponse1(AdConfigInfo response) {
        final AdConfigInfo info = response;

        AdManager manager = (AdManager) target;

        if(info != null) {
            // Same success test as onResponseParsed: a true result and a non-empty placeList.
            if(info.getResult() && info.placeList != null && info.placeList.size() > 0) {
                SharedPre.instance().saveBoolean("key_is_new_user", false);
                AdStatsBus.post(new AdEvent(null, 102, ""));
                // Iterates a clone, so listeners that add or remove themselves during dispatch do
                // not change this loop.
                for(AdListener listener : (ArrayList<AdListener>) manager.listeners.clone()) {
                    listener.dispatch(3, true);
                }

            } else {
                info.getErrorCode();
                info.getErrorMsg();
                manager.notifyFailure();
            }

            // The next fetch uses the server's update value on success and failure alike; a null
            // info schedules nothing.
            AdManager.schedule(info.update);
        }

        // Cleared last, even when info is null, so a new load can start.
        manager.loading.set(false);
    }

    /**
     * Any exception is printed and swallowed; fetching was already cleared before it could occur.
     */
    private void onResponse0(RemoteConfigResp response) {
        final RemoteConfigResp bean = response;
        final RemoteConfigManager manager = (RemoteConfigManager) target;
        
        try {
            manager.fetching = false;

            final AppLifecycleManager store = manager.configStore;
            if (store != null) {
                final Map<String, String> config = bean.config;
                final ReentrantReadWriteLock lock = store.lock;
                // Holding the write lock keeps code that takes store.lock's read lock from seeing
                // the map while it is being replaced.
                lock.writeLock().lock();
                store.cache.values = config;
                lock.writeLock().unlock();
                store.getInt("CALL_RETRY", 0);
            }
    
            bean.configToString();
    
            // Without a context nothing is persisted or rescheduled and listeners do not run,
            // although the in-memory map has already been replaced.
            if(ActivityHolder.context == null) {
                return;
            }
    
            // The whole response is stored so loadCachedConfig can restore it, and the save time
            // under "update" is what isCacheFresh reads.
            final String data = new Gson().toJson(bean);
    
            final SharedPre pre = SharedPre.instance("remote_config");
            pre.saveString("remote_config", data);
    
            final SharedPre cache = SharedPre.instance("remote_config");
            cache.saveLong("update", System.currentTimeMillis());

            // The server's interval is clamped: 0 becomes three hours and anything under 55
            // minutes becomes 55 minutes.
            RemoteConfigManager.scheduleUpdate(RemoteConfigManager.clampInterval(bean.update));

            SharedPre.instance("remote_config").saveBoolean("remote_config_new_user", false);
            SharedPre.instance("remote_config").saveLong("remote_last_version", PhoneUtil.getAppVerCode());
    
            // Each task gets prepare then execute, whereas notifyListeners calls only execute.
            if (manager.listeners == null) {
                return;
            }
            for (final TaskBase task : (ArrayList<TaskBase>) manager.listeners.clone()) {
                task.prepare();
                task.execute();
            }
    
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseParsed(AdResponse response) {
        switch (type) {
            case 1: {
                AdConfigInfo info = (AdConfigInfo) response;
                if (info.getResult()) {
                    ArrayList<PlaceConfig> placeList = info.placeList;
                    if (placeList != null && placeList.size() > 0) {
                        AdManager manager = (AdManager) target;
                        ReentrantReadWriteLock lock = manager.configLock;
                        lock.writeLock().lock();
                        manager.config = info;
                        // onConfigChanged runs while the write lock is still held, and
                        // notifyLoaded runs only after it is released.
                        manager.onConfigChanged();
                        lock.writeLock().unlock();
                        manager.notifyLoaded();
                        return;
                    }
                }
                AdStatsBus.post(new AdEvent(null, 103, Integer.valueOf(20303).toString()));
                return;
            }
            default:
                return;
        }
    }
}
