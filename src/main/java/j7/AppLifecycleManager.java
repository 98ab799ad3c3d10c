/*
 * Keeps one manager per application object, holding string config values that getInt reads as ints
 * under lock's read lock, and a lifecycle-callback registry whose queued start-up tasks run when
 * the first activity is created. getInstance builds a new manager whenever MyApp.instance differs
 * from the one it was made for, and registers that manager's registry with the new application.
 */
package j7;

import android.app.Activity;
import android.os.Bundle;

import com.ralretia.wifi.MyApp;
import com.zallezo.gdpr.ActivityLifecycleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import task.TaskBase;

/**
 * The app's config values (cache, read under lock) and its start-up tasks (registry.listeners),
 * which run once, as the app's first activity is created.
 */
public final class AppLifecycleManager {
    private static AppLifecycleManager instance;

    public final Registry registry = new Registry();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Cache cache = new Cache();

    private MyApp app;

    public static synchronized AppLifecycleManager getInstance() {
        // When the application object has changed, a fresh manager is built; the previous registry
        // is not unregistered here and stays with its own application.
        if (instance == null || instance.app != MyApp.instance) {
            instance = new AppLifecycleManager();
            instance.app = MyApp.instance;
            MyApp.instance.registerActivityLifecycleCallbacks(instance.registry);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        lock.readLock().lock();
        try {
            String value = cache.values.get(key);
            // The value is trimmed before parsing, so " 30 " gives 30; a missing key or a value
            // such as "abc" returns defValue.
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        } finally {
            lock.readLock().unlock();
        }
    }

    public static final class Cache {
        public Map<String, String> values = new HashMap<>();
    }

    public static final class Registry extends ActivityLifecycleAdapter {
        public final ArrayList<TaskBase> listeners = new ArrayList<>();

        Registry() {
            super(0);
        }

        /**
         * The flag matters because on API 29+ both onActivityPreCreated and onActivityCreated fire
         * for the first activity, and the tasks must run only once.
         */
        private boolean ran;

        /** Before the first activity's onCreate (API 29+), so what the tasks register sees it. */
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            runOnce(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            runOnce(activity);
        }

        private void runOnce(Activity activity) {
            if (ran) {
                return;
            }
            ran = true;
            // The registry unregisters itself before the tasks run, so later activities never
            // reach it.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            // Iterating a copy keeps a task that adds to listeners from breaking the loop; tasks
            // added that way do not run.
            for (TaskBase task : new ArrayList<>(listeners)) {
                task.prepare();
                task.execute();
            }
        }
    }
}
