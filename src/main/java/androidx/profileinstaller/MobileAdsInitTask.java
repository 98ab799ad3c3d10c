package androidx.profileinstaller;

import android.content.Context;

import com.ralretia.wifi.ad.admob.AdMobInitializer;

/**
 * Starts the AdMob SDK (kind 2) with the context, on the thread that runs it.
 */
public final class MobileAdsInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public MobileAdsInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdMobInitializer.initializeMobileAds(context);
    }
}
