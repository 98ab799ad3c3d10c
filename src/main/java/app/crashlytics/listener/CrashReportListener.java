/*
 * Single-method callback interface whose implementations receive one n_2 argument.
 */
package app.crashlytics.listener;

import com.google.firebase.crashlytics.internal.common.n_2;

public interface CrashReportListener {
    void onReport(n_2 crashlyticsReport);
}
