/*
 * Turns ad lifecycle callbacks (impression, click, close, failed show, show, reward) into
 * owner-specific actions: analytics events, screen changes or forwarding. Each callback switches
 * on kind and casts target there, so a router keeps one behavior for its whole life. Kinds 2 and 7
 * relay every event to their owner's current listener, read again at each callback and skipped
 * when null; kind 2 also calls AdStatsBus.release() after a click. StartPageAdController builds a
 * kind 1 router and hands it to the ad loader, and AdLoadHandler's kind 0 stores the adType that
 * this router reads for kind 1.
 */
package app.adcallback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ad.show.AdShowRelay;
import analytics.AnalyticsLogger;
import app.storage.AnimationEndListener;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.boost.BoostActivity;
import com.ralretia.wifi.module.boost.BoostResultActivity;
import com.ralretia.wifi.module.detect.DetectResultActivity;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.trigger.AdTriggerActivity;
import com.ralretia.wifi.module.splash.SplashActivity;
import com.google.android.gms.internal.ads.AdPlacement;
import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdInfo;

import kotlin.collections.AdStatsBus;

/**
 * One listener class serves several owners. `kind` picks how `target` is cast: 0 SplashActivity, 1
 * StartPageAdController, 2 AdShowRelay, 3 BoostActivity, 4 BoostResultActivity, 5
 * DetectResultActivity, 6 MainActivity, 7 AdPlacement, 8 AdTriggerActivity. In onClose any other
 * kind is a ViewGroup. A target of the wrong type fails with ClassCastException on the first
 * callback that casts it.
 */
public final class AdEventRouter extends AdEventListener2 {
   // Selects which kind of owner the callbacks are routed to.
   public final int kind;
   /**
    * Set once by the constructor and never reassigned; every callback casts it according to kind.
    */
   public final Object target;

   public AdEventRouter(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   private final void logAdClick(AdInfo info) {
   }

   private final void logAdImpression(AdInfo info) {
   }

   private final void logAdClosed(AdInfo info) {
   }

   private final void logAdFailed(AdInfo info) {
   }

   private final void logAdRequested(AdInfo info) {
   }

   private final void logAdError(AdInfo info, int code) {
   }

   private final void logAdShown(AdInfo info, int code) {
   }

   private final void logAdDismissed(AdInfo info) {
   }

   @Override
   public void onImpression(AdInfo info) {
      // Only the relay kinds act on an impression; kind 0 breaks out and every other kind returns,
      // so both end with nothing done.
      switch(this.kind) {
      case 0:
         break;
      case 2: {
         // The chain owner.eventListener is read when the event arrives, so a listener set on the
         // owner after this router was built still receives it; owner itself must be non-null or
         // this throws NullPointerException.
         AdEventListener2 listener = ((AdShowRelay)target).owner.eventListener;
         if(listener != null) {
            listener.onImpression(info);
         }
         break;
      }
      case 7: {
         // The placement's adEventListener field is cast to AdEventListener2, so whatever is
         // stored there must be of that type; StartPageAdController stores its kind 1 router
         // there.
         AdEventListener2 listener = (AdEventListener2)((AdPlacement)target).adEventListener;
         if(listener != null) {
            listener.onImpression(info);
         }
         return;
      }
      default:
         return;
      }

   }

   @Override
   public final void onClick(AdInfo info, int code) {
      // Click handling splits three ways: kinds 1, 6 and the default log to AnalyticsLogger with a
      // category and an event name, kinds 3, 4, 5 and 8 log a Bundle through their activity's
      // analytics object, and kinds 2 and 7 forward.
      switch(this.kind) {
      case 0:
         break;
      case 1: {
         // adType is the value AdLoadHandler stored on load success; 1 picks the native event
         // names, and any other value, including the initial 0 when no success has arrived, picks
         // the interstitial names. Example: adType 1 with source AM logs
         // Wifi_StartPage_Native_AM_Click.
         if(1 == ((StartPageAdController)target).adType) {
            String adSource = info.getAdSource();
            // Only the sources AM and FB are logged; any other source string logs nothing.
            // getAdSource must not return null here, since equals is called on its result.
            if(adSource.equals("AM")) {
               AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_StartPage_Native_AM_Click");
            } else if(adSource.equals("FB")) {
               AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_StartPage_Native_FB_Click");
            }
         } else {
            String adSource = info.getAdSource();
            if(adSource.equals("AM")) {
               AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_StartPage_Interstitial_AM_Click");
            } else if(adSource.equals("FB")) {
               AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_StartPage_Interstitial_FB_Click");
            }
         }
         break;
      }
      case 2: {
         AdEventListener2 listener = ((AdShowRelay)target).owner.eventListener;
         if(listener != null) {
            listener.onClick(info, code);
         }

         // Kind 2 calls AdStatsBus.release() after forwarding a click, whether or not a listener
         // was present; none of its other callbacks do.
         AdStatsBus.release();
         return;
      }
      case 3:
         // Kinds 3, 4, 5 and 8 log only AM clicks, with a content_type of BoostPage for both boost
         // screens, ResultPage for kind 5 and TriggerPage for kind 8; info must be non-null
         // because getAdSource is called on it.
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "BoostPage");
            ((BoostActivity)target).analytics.logEvent(bundle, "Admob_InterstitialClick");
         }

         return;
      case 4:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "BoostPage");
            ((BoostResultActivity)target).analytics.logEvent(bundle, "Admob_InterstitialClick");
         }

         return;
      case 5:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "ResultPage");
            ((DetectResultActivity)target).analytics.logEvent(bundle, "Admob_InterstitialClick");
         }

         return;
      case 6: {
         String adSource = info.getAdSource();
         // The exit screen logs only AM clicks; an FB click is ignored here, unlike in kind 1 and
         // the default.
         if(adSource.equals("AM")) {
            AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_Exit_Interstitial_AM_Click");
         }

         return;
      }
      case 7: {
         info.getAdSource();
         AdEventListener2 listener = (AdEventListener2)((AdPlacement)target).adEventListener;
         if(listener != null) {
            listener.onClick(info, code);
         }

         return;
      }
      case 8:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "TriggerPage");
            ((AdTriggerActivity)target).analytics.logEvent(bundle, "Admob_InterstitialClick");
         }

         return;
      default: {
         // Every kind not listed, negative values included, logs under the MorePage native names,
         // checking AM first and FB second.
         String adSource = info.getAdSource();
         if(adSource.equals("AM")) {
            AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_MorePage_Native_AM_Click");
            return;
         }

         if(adSource.equals("FB")) {
            AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_MorePage_Native_FB_Click");
         }
         return;
      }
      }

   }

   /**
    * Kinds 0 and 1 leave the splash flow when the ad closes, the same way they do in
    * onShowFailed. A closed or failed ad therefore never holds the user on the start page.
    */
   @Override
   public final void onClose(AdInfo info, int code) {
      switch(this.kind) {
      case 0:
         ((SplashActivity)target).startTargetActivity();
         return;
      case 1:
         ((StartPageAdController)target).onCloseClicked();
         return;
      case 2: {
         AdEventListener2 listener = ((AdShowRelay)target).owner.eventListener;
         if(listener != null) {
            listener.onClose(info, code);
         }
         return;
      }
      case 3:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "BoostPage");
            ((BoostActivity)target).analytics.logEvent(bundle, "Admob_InterstitialClosed");
         }
         return;
      case 4:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "BoostPage");
            ((BoostResultActivity)target).analytics.logEvent(bundle, "Admob_InterstitialClosed");
         }
         return;
      case 5: {
         // The adClosed flag is set before logging, so it is already true when onAdFinished runs
         // at the end of this branch.
         DetectResultActivity activity = (DetectResultActivity)target;
         activity.adClosed = true;
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "ResultPage");
            activity.analytics.logEvent(bundle, "Admob_InterstitialClosed");
         }

         activity.onAdFinished();
         return;
      }
      case 6: {
         Activity activity = (MainActivity)target;
         // The leaving view is inflated with no parent and then appended to the decor view's
         // children, so it is drawn over what is already there; if the decor view is not a
         // ViewGroup it is never attached, but the animation below is still started on it.
         View leavingView = View.inflate(activity, R.layout.leaving_layout, null);
         View decorView = activity.getWindow().getDecorView();
         if(decorView instanceof ViewGroup) {
            ((ViewGroup)decorView).addView(leavingView);
         }

         // leaving_img makes two full turns (720 degrees) over 3000 ms; the end of the animation
         // goes to an AnimationEndListener built with the activity and 3.
         leavingView.findViewById(R.id.leaving_img).animate().rotation(720.0F).setDuration(3000L).setListener(new AnimationEndListener(activity, 3));
         return;
      }
      case 7: {
         AdEventListener2 listener = (AdEventListener2)((AdPlacement)target).adEventListener;
         if(listener != null) {
            listener.onClose(info, code);
         }
         return;
      }
      case 8: {
         // The activity finishes whether or not the ad came from AM, so closing the trigger ad
         // always leaves that screen; only the logging depends on the source.
         boolean isAdmob = info.getAdSource().equals("AM");
         AdTriggerActivity activity = (AdTriggerActivity)target;
         if(isAdmob) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "TriggerPage");
            activity.analytics.logEvent(bundle, "Admob_InterstitialClosed");
         }

         activity.finish();
         return;
      }
      // Any other kind empties the ViewGroup target, removing the closed ad view along with every
      // other child.
      default:
         ((ViewGroup)target).removeAllViews();
         return;
      }

   }

   @Override
   public void onShowFailed(AdInfo info) {
      // Only four kinds react to a failed show: 0 and 1 leave the splash flow exactly as on close,
      // and 2 and 7 forward; the analytics kinds ignore it, so no failure event is logged.
      // StartPageAdController calls this with null info, which kind 1 never reads.
      switch(this.kind) {
      case 0:
         ((SplashActivity)target).startTargetActivity();
         return;
      case 1:
         ((StartPageAdController)target).onCloseClicked();
         return;
      case 2: {
         AdEventListener2 listener = ((AdShowRelay)target).owner.eventListener;
         if(listener != null) {
            listener.onShowFailed(info);
         }
         return;
      }
      case 7: {
         AdEventListener2 listener = (AdEventListener2)((AdPlacement)target).adEventListener;
         if(listener != null) {
            listener.onShowFailed(info);
         }
         return;
      }
      default:
         return;
      }

   }

   /**
    * Kinds 1, 3 to 6, 8 and the default log impression events here, using the same source matching
    * as onClick.
    */
   @Override
   public final void onShow(AdInfo info, int code) {
      switch(this.kind) {
      case 0:
         break;
      case 1: {
         // Same adType split as in onClick: 1 gives the Native show names, anything else gives the
         // Interstitial ones.
         if(1 == ((StartPageAdController)target).adType) {
            String adSource = info.getAdSource();
            if(adSource.equals("AM")) {
               AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_StartPage_Native_AM_Show");
            } else if(adSource.equals("FB")) {
               AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_StartPage_Native_FB_Show");
            }
         } else {
            String adSource = info.getAdSource();
            if(adSource.equals("AM")) {
               AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_StartPage_Interstitial_AM_Show");
            } else if(adSource.equals("FB")) {
               AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_StartPage_Interstitial_FB_Show");
            }
         }
         break;
      }
      case 2: {
         AdEventListener2 listener = ((AdShowRelay)target).owner.eventListener;
         if(listener != null) {
            listener.onShow(info, code);
         }
         return;
      }
      case 3:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "BoostPage");
            ((BoostActivity)target).analytics.logEvent(bundle, "Admob_InterstitialImpression");
         }
         return;
      case 4:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "BoostPage");
            ((BoostResultActivity)target).analytics.logEvent(bundle, "Admob_InterstitialImpression");
         }
         return;
      case 5:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "ResultPage");
            ((DetectResultActivity)target).analytics.logEvent(bundle, "Admob_InterstitialImpression");
         }
         return;
      case 6: {
         String adSource = info.getAdSource();
         if(adSource.equals("AM")) {
            AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_Exit_Interstitial_AM_Show");
         }
         return;
      }
      case 7: {
         AdEventListener2 listener = (AdEventListener2)((AdPlacement)target).adEventListener;
         if(listener != null) {
            listener.onShow(info, code);
         }
         return;
      }
      case 8:
         if(info.getAdSource().equals("AM")) {
            Bundle bundle = androidx.fragment.app.BundleHelper.of("content_type", "TriggerPage");
            ((AdTriggerActivity)target).analytics.logEvent(bundle, "Admob_InterstitialImpression");
         }
         return;
      default: {
         String adSource = info.getAdSource();
         if(adSource.equals("AM")) {
            AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_MorePage_Native_AM_Show");
            return;
         }

         if(adSource.equals("FB")) {
            AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_MorePage_Native_FB_Show");
         }
         return;
      }
      }

   }

   /**
    * As in onImpression, only kinds 2 and 7 forward. The rest drop the event.
    */
   @Override
   public void onReward(AdInfo info) {
      switch(this.kind) {
      case 0:
         break;
      case 2: {
         AdEventListener2 listener = ((AdShowRelay)target).owner.eventListener;
         if(listener != null) {
            listener.onReward(info);
         }
         break;
      }
      case 7: {
         AdEventListener2 listener = (AdEventListener2)((AdPlacement)target).adEventListener;
         if(listener != null) {
            listener.onReward(info);
         }
         return;
      }
      default:
         return;
      }

   }
}
