/*
 * Chooses the MediaBrowser implementation by platform level. API 26 and up gets an e, stored in
 * the d-typed field, and older versions get d directly.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

public final class h_2 {
    /**
     * Computed once at class load; level 3 is Log.DEBUG.
     */
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", 3);

    public final d a;

    public h_2(
            @NonNull Context context,
            @NonNull ComponentName serviceComponent,
            @NonNull c callback) {
        if (Build.VERSION.SDK_INT >= 26) {
            this.a = new e(context, serviceComponent, callback);
        } else {
            this.a = new d(context, serviceComponent, callback);
        }
    }
}
