/*
 * Keeps one task.MainStartTask per activity and releases it in onActivityDestroyed, which clears
 * the container and listeners of that activity's ad queues. The registry registers itself for
 * lifecycle callbacks lazily, on the first findTask, using that activity's application.
 */
package registry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.WeakHashMap;

import task.MainStartTask;

/**
 * Finds the ad task of an activity (made on first use) and releases it when the activity is
 * destroyed.
 */
public final class TaskRegistry implements Application.ActivityLifecycleCallbacks {
    public static final TaskRegistry instance = new TaskRegistry();
    /**
     * Weak keys let an activity be garbage-collected even if its destroy callback never reaches
     * this registry; its entry then disappears without release being called.
     */
    private final WeakHashMap<Activity, MainStartTask> tasks = new WeakHashMap<>();
    private Application application;

    public synchronized MainStartTask findTask(Activity activity) {
        if (application == null) {
            application = activity.getApplication();
            // getApplication returns null for an activity not yet attached; in that case
            // registration is tried again on the next findTask.
            if (application != null) application.registerActivityLifecycleCallbacks(this);
        }
        MainStartTask task = tasks.get(activity);
        if (task == null) {
            task = new MainStartTask();
            tasks.put(activity, task);
        }
        return task;
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        MainStartTask task = tasks.remove(activity);
        if (task != null) task.release();
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
}
