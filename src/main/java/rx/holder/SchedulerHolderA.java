/*
 * Holds one shared d instance, created once at class initialization.
 */
package rx.holder;

public abstract class SchedulerHolderA {
   public static final io.reactivex.internal.schedulers.d instance = new io.reactivex.internal.schedulers.d();
}
