// Stand-in for the build-injected pre-onCreate hook com.google.android.gms.activity: onCreate(activity) only notes the activity in the debug log.
package com.google.android.gms;

import android.app.Activity;
import android.util.Log;

public final class activity {
    private activity() {
    }

    public static void onCreate(Activity created) {
        Log.d("activity", "onCreate " + created.getClass().getName());
    }
}
