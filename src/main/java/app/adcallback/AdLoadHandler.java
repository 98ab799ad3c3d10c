/*
 * Receives ad load results and turns them into owner-specific work, chosen by kind: 0
 * StartPageAdController, 1 AdTriggerActivity, 2 AdLoadStrategy, 3 SerialParallelStrategy, any
 * other a View. Kinds 2 and 3 forward success and start to the strategy's adListener and, on
 * failure, try a fallback AdQueue before reporting failure. For a View target, onStart shows it
 * only for kind 4, while success or failure hides it for any kind other than 0 to 3.
 */
package app.adcallback;

import android.view.View;
import android.view.ViewGroup;

import app.ad.request.AdLoadStrategy;
import app.ad.request.SerialParallelStrategy;
import analytics.AnalyticsLogger;
import app.anim.AnimatorListenerAction;
import app.settings.GdprClickListener;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.family.NqFamilyRequest;
import com.ralretia.wifi.ad.family.NqFamilyTriggerView;
import com.ralretia.wifi.module.main.trigger.AdTriggerActivity;
import com.ralretia.wifi.util.NetworkUtils;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdListenerAdapter;
import com.library.ad.core.AdQueue;
import com.library.ad.core.AdStateListener;
import com.library.ad.core.BaseAd;

import java.util.ArrayList;

public final class AdLoadHandler extends AdListenerAdapter {
   // Selects which kind of owner the callbacks are routed to.
   public final int kind;
   public final Object target;

   public AdLoadHandler(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onSuccess(AdInfo info) {
      switch(this.kind) {
      case 0: {
         // adType is stored before the check so that AdEventRouter kind 1 can later choose native
         // or interstitial event names from it; only type 1 gets the close button and the layout
         // sizing.
         int adType = info.getAdType();
         StartPageAdController controller = (StartPageAdController)target;
         controller.adType = adType;
         AnalyticsLogger.logEvent("Start Page", "Show Start Page");
         if(1 == controller.adType) {
            View closeButton = controller.activity.findViewById(R.id.close_button);
            if(closeButton != null) {
               closeButton.setOnClickListener(new GdprClickListener(this, 1));
            }

            // The layout listener sizes the ad's parts once the ad view lands in the container;
            // the container's parent loses its background and the container fades to full opacity.
            AdLayoutListener layoutListener = new AdLayoutListener(controller, 0);
            View container = controller.adContainer;
            container.addOnLayoutChangeListener(layoutListener);
            NetworkUtils.setViewBackground((ViewGroup)container.getParent(), null);
            container.animate().alpha(1.0F).start();
         }
         return;
      }
      case 1: {
         AdTriggerActivity activity = (AdTriggerActivity)target;
         activity.giftImage.clearAnimation();
         activity.giftOverlay.clearAnimation();
         activity.giftImage.setImageResource(R.drawable.christmas_gift_success);
         // 8 is View.GONE, so the overlay is hidden after its animation is cleared.
         activity.giftOverlay.setVisibility(8);
         View child = activity.adContainer.getChildAt(0);
         // Only a NqFamilyTriggerView ad moves the layouts: the top layout slides up by its bottom
         // after 1000 ms over 300 ms, and the bottom layout moves to 0 after 1400 ms, when the top
         // slide (ending at 1300 ms) is already done.
         if(child != null && child instanceof NqFamilyTriggerView) {
            activity.topLayout.animate().translationY((float)(-activity.topLayout.getBottom())).setStartDelay(1000L).setDuration(300L).start();
            activity.bottomLayout.animate().translationY(0.0F).setStartDelay(1400L).setListener(new AnimatorListenerAction(activity, 2)).start();
         }
         return;
      }
      case 2: {
         AdStateListener listener = ((AdLoadStrategy)target).adListener;
         if(listener != null) {
            listener.onSuccess(info);
         }
         return;
      }
      case 3: {
         AdStateListener listener = ((SerialParallelStrategy)target).adListener;
         if(listener != null) {
            listener.onSuccess(info);
         }
         return;
      }
      default:
         ((View)target).setVisibility(8);
         return;
      }

   }

   @Override
   public final void onFail(AdInfo info) {
      switch(this.kind) {
      case 0: {
         StartPageAdController controller = (StartPageAdController)target;
         // isLoading is cleared after leaving, so a later showAd call can start again.
         controller.activity.startTargetActivity();
         controller.isLoading = false;
         return;
      }
      case 1: {
         AdTriggerActivity activity = (AdTriggerActivity)target;
         activity.adFailed = true;
         activity.giftOverlay.setImageResource(R.drawable.christmas_gift_fail);
         activity.showFailState();
         return;
      }
      case 2: {
         AdLoadStrategy strategy = (AdLoadStrategy)target;
         NqFamilyRequest familyRequest = strategy.familyRequest;
         // With a family request present, the failure is retried as a one-item AdQueue in the same
         // container, with the listener registered to hear that queue start; without one, the
         // listener gets onFail with null info, so it must accept null.
         if(familyRequest != null) {
            BaseAd[] requests = {familyRequest};
            AdQueue queue = new AdQueue(requests);
            queue.bindContainer(strategy.container);
            AdStateListener listener = strategy.adListener;
            if(listener != null) {
               queue.startListeners.add(listener);
            }

            queue.start(false);
         } else {
            AdStateListener listener = strategy.adListener;
            if(listener != null) {
               listener.onFail(null);
            }
         }
         return;
      }
      case 3: {
         SerialParallelStrategy strategy = (SerialParallelStrategy)target;
         if(strategy.requests.size() > 0) {
            // The pending requests are copied and the original list cleared. If the new queue
            // fails too, the list is empty and the failure falls through to the strategy's
            // callback rather than replaying the same requests.
            ArrayList list = new ArrayList<>(0);
            list.addAll(strategy.requests);
            strategy.requests.clear();
            AdQueue queue = new AdQueue(list);
            queue.bindContainer(strategy.container);
            queue.addCallback(strategy.adapter);
            queue.start(true);
         } else {
            // With no pending requests left, the failure goes to the strategy's callback, which
            // must be non-null here.
            strategy.callback.onFail(info);
         }
         return;
      }
      default:
         ((View)target).setVisibility(8);
         return;
      }
   }

   @Override
   public void onStart() {
      AdStateListener listener;
      // Only kinds 2, 3 and 4 react to a start; kind 4 makes the View visible (0 is View.VISIBLE),
      // which the default branches of onSuccess and onFail undo with GONE.
      switch(this.kind) {
      case 2:
         listener = ((AdLoadStrategy)this.target).adListener;
         break;
      case 3:
         listener = ((SerialParallelStrategy)this.target).adListener;
         break;
      case 4:
         ((View)this.target).setVisibility(0);
         return;
      default:
         return;
      }

      if(listener != null) {
         listener.onStart();
      }

   }
}
