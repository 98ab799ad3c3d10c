/*
 * Load callback bound to one AppOpenAdManager: a successful load stores the ad and the current
 * time on that manager, which sets the time its four-hour availability check counts from, while a
 * failed load leaves the manager unchanged.
 */
package ads.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AppOpenAdManager owner;

   public AppOpenLoadCallback(AppOpenAdManager adManager) {
      this.owner = adManager;
   }

   @Override
   public final void onAdLoaded(AppOpenAd ad) {
      owner.ad = ad;
      owner.loadTime = (new Date()).getTime();
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      StringBuilder builder = new StringBuilder("onAppOpenAdFailedToLoad_");
      String error = loadAdError.toString();
      builder.append(error);
   }
}
