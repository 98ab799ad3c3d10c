/*
 * Overrides the start, success and failure callbacks of AdListenerAdapter with empty bodies, so
 * those events are ignored.
 */
package ads2;

import com.library.ad.core.AdInfo;
import com.library.ad.core.AdListenerAdapter;

public final class NoOpAdListener extends AdListenerAdapter {
   @Override
   public final void onStart() {
   }

   @Override
   public final void onSuccess(AdInfo info) {
   }

   @Override
   public final void onFail(AdInfo info) {
   }
}
