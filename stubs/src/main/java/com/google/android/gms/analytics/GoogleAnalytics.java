// Stand-in for Google Analytics v4's GoogleAnalytics: b(activity) / c() (reportActivityStart / reportActivityStop) log the screen starts and stops; h is the dry-run switch.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public final class GoogleAnalytics {
    /** Pending start-up hooks, as the callers read them (none in the stand-in). */
    public static final ArrayList<Runnable> j = new ArrayList<>();
    private static GoogleAnalytics instance;

    /** Dry run: when true the callers report nothing. */
    public boolean h;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance() {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** reportActivityStart */
    public void b(Activity activity) {
        Log.i("GoogleAnalytics", "activity start " + activity.getClass().getSimpleName());
    }

    /** reportActivityStop */
    public void c() {
        Log.i("GoogleAnalytics", "activity stop");
    }
}
