package core;

import android.app.Activity;
import android.content.Context;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.zallezo.gdpr.ActivityLifecycleAdapter;

import java.lang.ref.WeakReference;

/**
 * The app context and the current activity (a weak reference, so a finished activity is not kept
 * alive), for the code that needs an Activity to show something on.
 */
public final class ActivityHolder {
    public static WeakReference<Activity> currentActivity;
    /** The Remote Config defaults resource. */
    public static final int remoteConfigSettings = R.xml.remote_config_defaults;
    private static ActivityLifecycleAdapter tracker;

    public static Context getContext() {
        return MyApp.instance;
    }

    public static Activity getActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * From now on the resumed activity becomes the current one.
     */
    public static synchronized void prepare() {
        if (tracker == null) {
            tracker = new ActivityLifecycleAdapter(0) {
                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = new WeakReference<>(activity);
                }
            };
            MyApp.instance.registerActivityLifecycleCallbacks(tracker);
        }
    }

    /**
     * Drops the current activity when it is finishing or destroyed.
     */
    public static void refresh() {
        Activity activity = getActivity();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            clear();
        }
    }

    public static void clear() {
        currentActivity = null;
    }
}
