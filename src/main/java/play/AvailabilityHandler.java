/*
 * Handles messages by their what code on the creating thread's looper. Code 1 passes the stored
 * application context and GoogleApiAvailabilityLight.a to availability.c. For the returned
 * statuses 1, 2, 3 or 9, it calls availability.g with a value from availability.b. Any other code
 * only logs a warning.
 */
package play;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.base.zau;

public final class AvailabilityHandler extends zau {
   public final GoogleApiAvailability availability;
   public final Context appContext;

   public AvailabilityHandler(GoogleApiAvailability availability, Context context) {
      // A thread without a looper returns null from myLooper; for example, a handler built on a
      // plain background thread falls back to the main looper.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.availability = availability;
      // Keeps the application context rather than the given one, so later checks do not hold the
      // caller's context.
      this.appContext = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         int minVersion = GoogleApiAvailabilityLight.a;
         GoogleApiAvailability availability = this.availability;
         Context context = this.appContext;
         int status = availability.c(context, minVersion);
         if (status == 1 || status == 2 || status == 3 || status == 9) {
            availability.g(context, status, availability.b(context, status, "", 0));
            return;
         }

         // Any other status, for example 0, returns with no further call.
         return;
      default:
         StringBuilder builder = new StringBuilder();
         builder.append("Don't know how to handle this message: ");
         builder.append(message.what);
         // For example, message.what 5 logs "Don't know how to handle this message: 5" under the
         // GoogleApiAvailability tag.
         Log.w("GoogleApiAvailability", builder.toString());
      }
   }
}
