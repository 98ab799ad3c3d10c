/*
 * Holds a final reference to one WifiReminderActivity, set by the constructor.
 */
package ui.reminder;

import com.ralretia.wifi.module.reminder.WifiReminderActivity;

public final class WifiReminderActivityRef {
   public final WifiReminderActivity activity;

   public WifiReminderActivityRef(WifiReminderActivity activity) {
      this.activity = activity;
   }
}
