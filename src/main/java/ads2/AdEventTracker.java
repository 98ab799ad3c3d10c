package ads2;

import android.view.ViewGroup;

import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdInfo;
import analytics.AnalyticsLogger;

public final class AdEventTracker extends AdEventListener2 {
   public final String facebookClickLabel;
   public final String admobClickLabel;
   public final String facebookImpressionLabel;
   public final String admobImpressionLabel;
   public final ViewGroup adContainer;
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
   public final void onAdLoadFailed(AdInfo info, int code) {
      switch(this.variant) {
      case 0: {
         String admobLabel = this.admobClickLabel;
         String facebookLabel = this.facebookClickLabel;
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Clicks", facebookLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Clicks", admobLabel);
         }
         return;
      }
      default: {
         String admobLabel = this.admobClickLabel;
         String facebookLabel = this.facebookClickLabel;
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Clicks", facebookLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Clicks", admobLabel);
         }
         return;
      }
      }
   }

   @Override
   public final void onAdShowFailed(AdInfo info, int code) {
      switch(this.variant) {
      case 0:
         this.adContainer.removeAllViews();
         return;
      default:
         this.adContainer.removeAllViews();
         return;
      }
   }

   @Override
   public final void onAdPlayFailed(AdInfo info, int code) {
      switch(this.variant) {
      case 0: {
         String admobLabel = this.admobImpressionLabel;
         String facebookLabel = this.facebookImpressionLabel;
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Impressions", facebookLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Impressions", admobLabel);
         }
         return;
      }
      default: {
         String admobLabel = this.admobImpressionLabel;
         String facebookLabel = this.facebookImpressionLabel;
         String adSource = info.getAdSource();
         if (!adSource.equals("")) {
            if (adSource.equals("")) {
               AnalyticsLogger.logEvent("Facebook Ad Impressions", facebookLabel);
            }
         } else {
            AnalyticsLogger.logEvent("Admob Ad Impressions", admobLabel);
         }
         return;
      }
      }
   }
}
