package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.wifi.MyApp;

/**
 * Sends a category / action / label event to Firebase Analytics. The event is named by the action
 * (characters other than letters, digits and '_' become '_').
 */
public final class AnalyticsLogger {

    public static void logEvent(String category, String action) {
        logEvent(category, action, null);
    }

    public static void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        if (label != null) {
            params.putString("label", label);
        }
        FirebaseAnalytics.getInstance(MyApp.instance).a(params, action.replaceAll("[^A-Za-z0-9_]", "_"));
    }
}
