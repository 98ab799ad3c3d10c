package app.adconfig;

import com.ralretia.wifi.MyApp;
import com.zallezo.gdpr.AppSettings;

import task.TaskBase;

public final class GdprInitTask extends TaskBase {
    @Override
    public final void run() {
        // Initializes AppSettings with the application-wide MyApp instance whenever this task
        // runs.
        AppSettings.init(MyApp.instance);
    }
}
