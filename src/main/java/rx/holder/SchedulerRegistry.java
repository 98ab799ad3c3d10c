/*
 * Class initialization passes AppScanTask objects of kinds 5, 2, 3 and 4 to b_2.F in that order,
 * keeping the results for kinds 2 and 3 as primary and secondary, and reads q_2.c before the last
 * call.
 */
package rx.holder;

import com.ralretia.wifi.util.AppScanTask;

import io.reactivex.internal.schedulers.q_2;

import reactive.ActivityTracker;

public abstract class SchedulerRegistry {
   public static final ActivityTracker primary;
   public static final ActivityTracker secondary;

   static {
      com.google.firebase.b_2.F(new AppScanTask(5));
      primary = com.google.firebase.b_2.F(new AppScanTask(2));
      secondary = com.google.firebase.b_2.F(new AppScanTask(3));
      int value = q_2.c;
      com.google.firebase.b_2.F(new AppScanTask(4));
   }
}
