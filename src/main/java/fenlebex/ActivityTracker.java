/*
 * Lifecycle callback whose behaviour is fixed by the constructor that created it. In mode 1 it
 * posts an AdEvent when the launcher activity is created. It also keeps a process-wide count of
 * created activities in AdPlacement.activityCount and calls AdStatsBus.release once that count
 * drops to zero or below. In mode 0, destruction is passed to the adapter and resume does nothing.
 */
package fenlebex;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.internal.ads.AdPlacement;
import com.zallezo.gdpr.ActivityLifecycleAdapter;
import com.library.ad.utils.PhoneUtil;

import kotlin.collections.AdStatsBus;
import core.ActivityHolder;
import event.AdEvent;

/**
 * Field mode picks the behaviour. Mode 0 comes from the InterstitialAdBinder constructor and adds
 * nothing. Mode 1 counts live activities.
 */
public final class ActivityTracker extends ActivityLifecycleAdapter {
    public final int mode;

    public ActivityTracker(InterstitialAdBinder interstitialAdBinder) {
        // Both constructors pass 1 to the adapter, and the InterstitialAdBinder argument is not
        // kept.
        super(1);
        this.mode = 0;
    }

    public ActivityTracker() {
        super(1);
        this.mode = 1;
    }

    private final void handleActivity(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 1:
                // Compares fully qualified class names. If getLauncherActivity returns null,
                // equals is simply false.
                String launcherActivity = PhoneUtil.getLauncherActivity(ActivityHolder.getContext());
                if (activity.getClass().getName().equals(launcherActivity)) {
                    AdStatsBus.post(new AdEvent(null, 100, String.valueOf(0)));
                }
                // Counted for every created activity, launcher or not. Lifecycle callbacks come on
                // the main thread, so the plain increment is not raced.
                AdPlacement.activityCount++;
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 1:
                // Pairs with the increment in onActivityCreated. The <= 0 test also fires when the
                // count has gone negative.
                int i = AdPlacement.activityCount - 1;
                AdPlacement.activityCount = i;
                if (i <= 0) {
                    AdStatsBus.release();
                    return;
                }
                return;
            default:
                super.onActivityDestroyed(activity);
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                return;
            default:
                activity.toString();
                return;
        }
    }
}
