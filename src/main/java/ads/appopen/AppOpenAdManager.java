package ads.appopen;

import com.ralretia.wifi.MyApp;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
   public AppOpenAd ad;
   public AppOpenLoadCallback loadCallback;
   public boolean loading;
   public long loadTime;
   public final MyApp app;

   public AppOpenAdManager(MyApp app) {
      // Starts with no ad and loadTime 0, so isAdAvailable is false until a load succeeds.
      this.ad = null;
      this.loadTime = 0;
      this.app = app;
   }

   // An ad counts as available for four hours after it was loaded.
   public final boolean isAdAvailable() {
      // 14400000 ms is 4 × 3600000 ms.
      return this.ad != null && (new Date()).getTime() - this.loadTime < 14400000L;
   }
}
