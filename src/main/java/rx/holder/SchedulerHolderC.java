/*
 * Holds one shared j_2 instance, created once at class initialization.
 */
package rx.holder;

import io.reactivex.internal.schedulers.j_2;

public abstract class SchedulerHolderC {
   public static final j_2 instance = new j_2();
}
