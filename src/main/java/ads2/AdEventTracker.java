/*
 * Reacts to ad events for one ad slot. On a click or a show, it reads the ad's source from the
 * AdInfo and logs an analytics event, picking the event name and label by that source. On a close,
 * it empties the view container that held the ad. All labels and the container are fixed at
 * construction and never reassigned.
 */
package ads2;

import android.view.ViewGroup;

import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdInfo;
import analytics.AnalyticsLogger;

public final class AdEventTracker extends AdEventListener2 {
   /**
    * Labels passed as the second argument of AnalyticsLogger.logEvent; the click labels go with
    * click events and the impression labels with impression events.
    */
   public final String facebookClickLabel;
   public final String admobClickLabel;
   public final String facebookImpressionLabel;
   public final String admobImpressionLabel;
   public final ViewGroup adContainer;
   /**
    * Selects a switch branch in each callback, but the case-0 and default branches run identical
    * steps, so every int value gives the same behavior.
    */
   public final int variant;

   public AdEventTracker(String facebookClickLabel, String admobClickLabel, String facebookImpressionLabel, String admobImpressionLabel, ViewGroup adContainer, int variant) {
      this.facebookClickLabel = facebookClickLabel;
      this.admobClickLabel = admobClickLabel;
      this.facebookImpressionLabel = facebookImpressionLabel;
      this.admobImpressionLabel = admobImpressionLabel;
      this.adContainer = adContainer;
      this.variant = variant;
   }

   @Override
   public final void onClick(AdInfo info, int code) {
      switch(this.variant) {
      case 0: {
         // getAdSource's result is dereferenced without a null check, so a null source throws
         // NullPointerException here and nothing is logged.
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Clicks", this.facebookClickLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Clicks", this.admobClickLabel);
         }
         return;
      }
      default: {
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Clicks", this.facebookClickLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Clicks", this.admobClickLabel);
         }
         return;
      }
      }
   }

   @Override
   public final void onClose(AdInfo info, int code) {
      switch(this.variant) {
      case 0:
         // The container is cleared whatever the close code is; none of the three callbacks reads
         // its code argument.
         this.adContainer.removeAllViews();
         return;
      default:
         this.adContainer.removeAllViews();
         return;
      }
   }

   @Override
   public final void onShow(AdInfo info, int code) {
      switch(this.variant) {
      case 0: {
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Impressions", this.facebookImpressionLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Impressions", this.admobImpressionLabel);
         }
         return;
      }
      default: {
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Impressions", this.facebookImpressionLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Impressions", this.admobImpressionLabel);
         }
         return;
      }
      }
   }
}
