package core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ralretia.wifi.module.splash.SplashActivity;

import app.adcallback.GdprDismissListener;

/**
 * UMP consent-info success listener; kind 6 is the splash, which then shows the consent form when
 * one is required.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public final int kind;

    public ConsentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity activity = (SplashActivity) target;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new GdprDismissListener(activity));
    }
}
