package app.adconfig;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.notification.NotificationService;
import com.zallezo.gdpr.AppSettings;

import task.TaskBase;

public final class GdprInitTask extends TaskBase {
    @Override
    public final void run() {
        // The main screen needs the agreement; withdrawing it stops the notification.
        AppSettings.targetActivityClass = MainActivity.class;
        AppSettings.notificationChannel = NotificationService.CHANNEL_ID;
        // Agreeing runs the start-up work that waits for it (the notification).
        AppSettings.agreementListener = this;
        // Initializes AppSettings with the application-wide MyApp instance whenever this task
        // runs.
        AppSettings.init(MyApp.instance);
    }
}
