/*
 * Adapts a Loader to the String-returning a(). Each call runs task.call() and casts the result to
 * String. Any exception, including a failed cast, is rethrown wrapped in a RuntimeException.
 */
package play;

import com.google.android.gms.common.zzy;

public final class StringTaskResolver extends zzy {
   public final Loader task;

   public StringTaskResolver(Loader task) {
      super(false, null, null);
      this.task = task;
   }

   @Override
   public final String a() {
      try {
         String result = (String)this.task.call();
         return result;
      } catch (Exception exception) {
         throw new RuntimeException(exception);
      }
   }
}
