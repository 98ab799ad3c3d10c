/*
 * Shows the start-page ad on the splash screen and makes sure the splash moves on when no ad is
 * shown or the ad ends. The constructor wires one AdLoadHandler and one AdEventRouter back to this
 * controller; a close or failed show reaches onCloseClicked through the router, and a load failure
 * reaches startTargetActivity through the handler's kind 0. isLoading blocks repeat calls to
 * showAd until one of those paths clears it.
 */
package app.adcallback;

import android.util.Log;
import android.widget.LinearLayout;

import ads.appopen.AppOpenAdManager;
import analytics.AnalyticsLogger;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.splash.SplashActivity;
import com.ralretia.wifi.util.PrefsUtil;
import com.ralretia.wifi.util.TaggedHandler;
import com.google.ads.mediation.SplashAppOpenCallback;
import com.google.android.gms.internal.ads.AdPlacement;
import com.zallezo.gdpr.ActivityLifecycleAdapter;

public final class StartPageAdController extends ActivityLifecycleAdapter {
   public static final int defaultState = 0;
   /**
    * 0 until a load succeeds, then the ad type reported through AdLoadHandler; 1 selects the
    * Native event names and the close-button setup.
    */
   public int adType;
   public final SplashActivity activity;
   public final LinearLayout adContainer;
   public final AdEventRouter fallbackCallback;
   public boolean isLoading;
   public final AdLoadHandler showListener;

   public StartPageAdController(SplashActivity activity) {
      super(0);
      this.activity = activity;
      this.isLoading = false;
      this.showListener = new AdLoadHandler(this, 0);
      this.fallbackCallback = new AdEventRouter(this, 1);
      // findViewById needs the activity's layout to be set already; otherwise adContainer is null.
      this.adContainer = (LinearLayout)activity.findViewById(R.id.ad_container);
      MyApp.instance.registerActivityLifecycleCallbacks(this);
   }

   public final void onCloseClicked() {
      AnalyticsLogger.logEvent("Start Page", "Tap Close Icon On Start Page");
      this.activity.startTargetActivity();
      this.isLoading = false;
   }

   public final void showAd() {
      if(!this.isLoading) {
         this.isLoading = true;
         AdLoadHandler loadListener = this.showListener;
         AdEventRouter callback = this.fallbackCallback;
         // Two paths: SDK placement "11" when the OpenadsFromSDK preference is true, otherwise the
         // app open manager; on either path, when no ad can be shown, callback is told so and the
         // splash proceeds.
         if(((Boolean)PrefsUtil.get(Boolean.valueOf(true), "OpenadsFromSDK")).booleanValue()) {
            if(AdPlacement.hasCache("11")) {
               AdPlacement loader = new AdPlacement("11");
               loader.requestListener = loadListener;
               loader.adEventListener = callback;
               loader.loadAndShow(this.adContainer);
               return;
            }

            // With no cached ad, a close with null info is reported, which kind 1 handles without
            // reading info.
            callback.onClose(null, 0);
         } else {
            AppOpenAdManager manager = MyApp.appOpenAdManager;
            if(manager != null) {
               TaggedHandler handler = new TaggedHandler(callback, 2);
               // When no ad can be shown, this is reported as a failed show so that the splash
               // still moves on.
               if(manager.loading || !manager.isAdAvailable()) {
                  Log.d("AppOpenManager", "Can not show ad.");
                  callback.onShowFailed(null);
                  return;
               }

               Log.d("AppOpenManager", "Will show ad.");
               SplashAppOpenCallback contentCallback = new SplashAppOpenCallback(manager, handler);
               // The content callback is attached before show so that events from this show reach
               // the SplashAppOpenCallback holding the handler built around callback.
               manager.ad.setFullScreenContentCallback(contentCallback);
               manager.ad.show(this.activity);
            } else {
               callback.onShowFailed(null);
            }
         }

      }
   }
}
