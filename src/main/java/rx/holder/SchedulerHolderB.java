/*
 * Holds one shared i_2 instance, created once at class initialization.
 */
package rx.holder;

import io.reactivex.internal.schedulers.i_2;

public abstract class SchedulerHolderB {
   public static final i_2 instance = new i_2();
}
