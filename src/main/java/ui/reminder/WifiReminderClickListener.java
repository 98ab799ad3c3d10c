/*
 * Click handler for a WifiReminderActivity whose kind picks the action: kind 0 calls onClickClose
 * and any other kind calls onClickDetect. The clicked view is not read.
 */
package ui.reminder;

import android.view.View;

import click.ViewClickBase;

import com.ralretia.wifi.module.reminder.WifiReminderActivity;

public final class WifiReminderClickListener extends ViewClickBase {
   public final int kind;
   public final WifiReminderActivity activity;

   public WifiReminderClickListener(WifiReminderActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
	public final void onViewClick(View view) {
      switch(this.kind) {
      case 0:
         this.activity.onClickClose();
         return;
      default:
         this.activity.onClickDetect();
      }
   }
}
