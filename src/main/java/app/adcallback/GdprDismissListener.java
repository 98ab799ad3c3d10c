/*
 * After the consent form closes, reads the splash activity's consent status and sends one
 * analytics event named after that status, with the number as a string parameter. Nothing is read
 * or sent if the activity is already destroyed or finishing.
 */
package app.adcallback;

import android.os.Bundle;
import android.util.Log;

import com.ralretia.wifi.module.splash.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the consent status to analytics once the consent form is dismissed.
 */
public final class GdprDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public GdprDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError it) {
        SplashActivity activity = this.activity;
        // This check runs first, so an activity that is being torn down is never asked for its
        // consent status or used to fetch an analytics instance.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        int status = activity.consentInformation.getConsentStatus();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Logged at error level under the SplashActivity tag for every status, including statuses
        // that send no event.
        Log.e("SplashActivity", "onCreate: " + status);
        // Status 0 maps to Unknown, 1 to Unnecessary, 2 to GdprDisagree and 3 to GdprAgree; any
        // other value sends nothing. For example, status 2 passes the first two checks, fails the
        // third, and takes its else branch, which logs GdprDisagree with ConsentStatus "2".
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        Bundle gdprAgreeBundle = new Bundle();
                        gdprAgreeBundle.putString("ConsentStatus", "3");
                        // Here the bundle is passed first and the event name second.
                        mFirebaseAnalytics.a(gdprAgreeBundle, "GdprAgree");
                    }
                } else {
                    Bundle europeanDemandBundle = new Bundle();
                    europeanDemandBundle.putString("ConsentStatus", "2");
                    mFirebaseAnalytics.a(europeanDemandBundle, "GdprDisagree");
                }
            } else {
                Bundle nonEuropeanDemandBundle = new Bundle();
                nonEuropeanDemandBundle.putString("ConsentStatus", "1");
                mFirebaseAnalytics.a(nonEuropeanDemandBundle, "Unnecessary");
            }
        } else {
            Bundle unknownBundle = new Bundle();
            unknownBundle.putString("ConsentStatus", "0");
            mFirebaseAnalytics.a(unknownBundle, "Unknown");
        }
    }
}
