/*
 * Records which ad network an ad came from by storing 0 in SharedPre under a key named after one
 * native view class. The source string is first mapped to a small kind code, and that kind then
 * picks the key to write. Sources the switch does not recognize cause no write.
 */
package ads2;

import com.ralretia.wifi.ad.admob.BoostAdMobAdvancedNativeView;
import com.ralretia.wifi.ad.facebook.BoostFacebookNativeView;
import com.ralretia.wifi.ad.family.NqFamilyAdViewBoostResultPage;
import com.library.ad.core.AdInfo;
import com.library.ad.utils.SharedPre;

import java.util.ArrayList;

import adchain.AdChainHandler;

public final class AdSourceRecorder extends AdChainHandler {
   public final int variant;

   /**
    * sources and key go unchanged to the AdChainHandler constructor; variant only selects a branch
    * in recordAdSource, and both branches are identical.
    */
   public AdSourceRecorder(String[] sources, String key, int variant) {
      super(sources, key);
      this.variant = variant;
   }

   @Override
   public final void recordAdSource(AdInfo info, ArrayList list) {
      switch(this.variant) {
      case 0: {
         byte kind;
         // For example, "FB" gives kind 1, so only BoostFacebookNativeView's class name gets 0,
         // while an unrecognized source gives -1 and nothing is stored. A null source throws
         // NullPointerException in this string switch.
         switch(info.getAdSource()) {
         case "AM":
            kind = 0;
            break;
         case "FB":
            kind = 1;
            break;
         case "FM":
            kind = 2;
            break;
         default:
            kind = -1;
            break;
         }

         switch(kind) {
         case 0:
            SharedPre.instance().saveInt(BoostAdMobAdvancedNativeView.class.getName(), 0);
            break;
         case 1:
            SharedPre.instance().saveInt(BoostFacebookNativeView.class.getName(), 0);
            break;
         case 2:
            SharedPre.instance().saveInt(NqFamilyAdViewBoostResultPage.class.getName(), 0);
            // Only the "FM" kind also hands info and list to the superclass's recordAdSource; the
            // other kinds stop after the save.
            super.recordAdSource(info, list);
            break;
         default:
            break;
         }
         return;
      }
      default: {
         byte kind;
         switch(info.getAdSource()) {
         case "AM":
            kind = 0;
            break;
         case "FB":
            kind = 1;
            break;
         case "FM":
            kind = 2;
            break;
         default:
            kind = -1;
            break;
         }

         switch(kind) {
         case 0:
            SharedPre.instance().saveInt(BoostAdMobAdvancedNativeView.class.getName(), 0);
            break;
         case 1:
            SharedPre.instance().saveInt(BoostFacebookNativeView.class.getName(), 0);
            break;
         case 2:
            SharedPre.instance().saveInt(NqFamilyAdViewBoostResultPage.class.getName(), 0);
            super.recordAdSource(info, list);
            break;
         default:
            break;
         }
         return;
      }
      }
   }
}
