/*
 * Resizes or animates a view once its layout bounds are known, using the values passed to
 * onLayoutChange. Kind picks the target: 0 StartPageAdController, 1 FitWidthImageView, 2 x_2, any
 * other AdTriggerActivity. Kind 0 and the default remove themselves after the run that does their
 * work; kinds 1 and 2 stay registered and repeat on every layout change.
 */
package app.adcallback;

import android.view.View;
import android.widget.ImageView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.trigger.AdTriggerActivity;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.widget.FitWidthImageView;
import com.google.common.reflect.x_2;
import com.library.ad.core.BaseAdView;

public final class AdLayoutListener implements View.OnLayoutChangeListener {
   // Selects which kind of owner is resized on layout.
   public final int kind;
   public final Object target;

   public AdLayoutListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch(this.kind) {
      case 0: {
         StartPageAdController controller = (StartPageAdController)target;
         // Nothing happens until the ad view has been added as the container's first child; the
         // listener then removes itself so the sizing runs once. Example: a container height of
         // 1000, a bottom part of 300 and a dpToPx(16) result of 32 give a top part of 668.
         if(controller.adContainer.getChildCount() > 0) {
            controller.adContainer.removeOnLayoutChangeListener(this);
            BaseAdView adView = (BaseAdView)controller.adContainer.getChildAt(0);
            View rootContainer = controller.adContainer.findViewById(R.id.root_container);
            View topPart = controller.adContainer.findViewById(R.id.top_part);
            View bottomPart = controller.adContainer.findViewById(R.id.bottom_part);
            rootContainer.getLayoutParams().height = controller.adContainer.getHeight();
            topPart.getLayoutParams().height = controller.adContainer.getHeight() - bottomPart.getHeight() - NetworkUtils.dpToPx(16.0F);
            adView.checkIsShow();
            topPart.post(new TaskRunnable(topPart, 0));
         }
         return;
      }
      case 1: {
         FitWidthImageView imageView = (FitWidthImageView)target;
         imageView.getLayoutParams().width = right - left;
         imageView.updateHeight();
         return;
      }
      case 2: {
         x_2 helper = (x_2)target;
         ((ImageView)helper.c_3).getLayoutParams().width = right - left;
         helper.i();
         return;
      }
      default: {
         AdTriggerActivity activity = (AdTriggerActivity)target;
         activity.topLayout.removeOnLayoutChangeListener(this);
         // Starting at minus the view's bottom edge puts the whole layout above its final place;
         // with bottom 400 it starts at -400 and slides down to 0 over 600 ms.
         activity.topLayout.setTranslationY((float)(-bottom));
         activity.enterAnimStarted = true;
         activity.topLayout.animate().translationY(0.0F).setListener(activity.enterAnimListener).setDuration(600L).start();
         return;
      }
      }

   }
}
