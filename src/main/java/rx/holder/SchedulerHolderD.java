/*
 * Holds one shared p_2 instance, created once at class initialization.
 */
package rx.holder;

import io.reactivex.internal.schedulers.p_2;

public abstract class SchedulerHolderD {
   public static final p_2 instance = new p_2();
}
