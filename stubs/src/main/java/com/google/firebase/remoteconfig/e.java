// Stand-in for Firebase Remote Config under the short names the code uses: e() getInstance, h() setDefaultsAsync, a() fetchAndActivate (no server: the defaults are the values), f() getString, c() getBoolean.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.g;

import java.util.List;
import java.util.Map;

public final class e extends FirebaseRemoteConfig {
    private static e instance;
    private final g app;

    private e(g app) {
        super(app.a);
        this.app = app;
    }

    /** getInstance for the default FirebaseApp; throws when none is initialized, as Firebase does. */
    public static synchronized e e() {
        List<g> apps = g.b();
        if (apps.isEmpty()) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        if (instance == null || instance.app != apps.get(0)) instance = new e(apps.get(0));
        return instance;
    }

    /** setDefaultsAsync(int xmlResId), or with a Map of defaults; any other settings object has nothing to set without a server. */
    public Task<Void> h(Object defaultsOrSettings) {
        if (defaultsOrSettings instanceof Integer) {
            setDefaults((Integer) defaultsOrSettings);
        } else if (defaultsOrSettings instanceof Map) {
            setDefaults((Map<String, ?>) defaultsOrSettings);
        }
        return Tasks.forResult(null);
    }

    /**
     * fetchAndActivate: there is no server, so the activated values are the defaults; completes successfully at once.
     * Typed Task<Void> as the code's listeners take it (OnCompleteListener<Void>); they read only isSuccessful.
     */
    public Task<Void> a() {
        Log.i("FirebaseRemoteConfig", "fetchAndActivate: no server, using the in-app defaults");
        return Tasks.forResult(null);
    }

    public String f(String key) {
        return getString(key);
    }

    public boolean c(String key) {
        return getBoolean(key);
    }
}
