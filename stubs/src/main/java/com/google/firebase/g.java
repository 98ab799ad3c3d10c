// Stand-in for Firebase's FirebaseApp, under the name g that the code uses: b() lists the apps, g(context, options) initializes the default one; a is its context, c its options.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class g {
    private static final List<g> APPS = new ArrayList<>();

    public final Context a;
    public final i_2 c;

    private g(Context context, i_2 options) {
        this.a = context;
        this.c = options;
    }

    /** getApps */
    public static synchronized List<g> b() {
        return new ArrayList<>(APPS);
    }

    /** initializeApp: the default app; a second call keeps the first. */
    public static synchronized g g(Context context, i_2 options) {
        if (APPS.isEmpty()) APPS.add(new g(context.getApplicationContext(), options));
        return APPS.get(0);
    }
}
