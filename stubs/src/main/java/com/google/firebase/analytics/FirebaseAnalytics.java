// Stand-in for Firebase Analytics: records each logged event (a(bundle, name) is logEvent) in EVENTS and in the log under the tag FirebaseAnalytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /** Every event logged in this process, oldest first: (name, parameters). */
    public static final List<Pair<String, Bundle>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** The same as a(params, name): the screens' analytics.logEvent(bundle, name) calls. */
    public void logEvent(Bundle params, String name) {
        a(params, name);
    }

    /** logEvent(name, params) */
    public void a(Bundle params, String name) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        EVENTS.add(Pair.create(name, copy));
        Log.i("FirebaseAnalytics", "event " + name + " " + copy);
    }
}
