/*
 * Holds shared exit-reminder helpers and per-activity flags. If MembershipStore.isEnabled() is
 * false, it queues an ad warm-up for the next time this thread is idle.
 */
package com.ralretia.wifi.module.main.exitreminder;

import android.os.Looper;

import app.billing.MembershipStore;
import app.config2.ConfigValueSource;

import com.ralretia.wifi.module.main.MainActivity;

public final class ExitReminderManager {

    public final static AdStateChecker INSTANCE_HOLDER = new AdStateChecker();
    public final static ConfigValueSource ADS_CACHE = new ConfigValueSource(8);
    public final static ExitReminderConfig config = new ExitReminderConfig();

    public final MainActivity activity;

    public boolean reminderEnabled;
    public boolean popupShown;
    public boolean exitClicked;

    public ExitReminderManager(MainActivity activity) {
        this.activity = activity;
        // Looper.myQueue() needs a Looper on the calling thread, so this must be constructed on a
        // looper thread such as the main thread.
        if (!MembershipStore.isEnabled())
            Looper.myQueue().addIdleHandler(new IdleAdWarmupHandler());
    }
}
