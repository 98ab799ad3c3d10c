package androidx.fragment.app;

import android.os.Bundle;

/**
 * Static helpers of the app.
 */
public final class BundleHelper {
    /** A Bundle holding the one pair key = value. */
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
