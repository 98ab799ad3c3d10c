/*
 * Lookup table from AdError ordinal to a case number: NO_NETWORK gives 1, SERVER_ERROR 2,
 * NO_OFFERS 3, any other constant 0. Each entry is guarded, so a constant absent at run time is
 * skipped.
 */
package ads.errormap;

import com.etap.AdError;

public abstract class AdErrorMapTwo {
   public static final int[] $SwitchMap$com$etap$AdError = new int[AdError.values().length];

   static {
      try {
         $SwitchMap$com$etap$AdError[AdError.NO_NETWORK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$etap$AdError[AdError.SERVER_ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$etap$AdError[AdError.NO_OFFERS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
