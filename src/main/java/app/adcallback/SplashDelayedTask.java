package app.adcallback;

import com.ralretia.wifi.module.splash.SplashActivity;

/**
 * Delayed task posted by
 * [com.ralretia.wifi.module.splash.SplashActivity].
 */
public final class SplashDelayedTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashDelayedTask(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 0 shows the splash ad (or leaves the splash); action 1 and any other value
        // advance the splash progress.
        switch (this.action) {
            case 0:
                this.activity.adLoader.showAd();
                return;
            case 1:
                this.activity.advanceProgress();
                return;
            default:
                this.activity.advanceProgress();
                return;
        }
    }
}
