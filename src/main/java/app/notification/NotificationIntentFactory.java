/*
 * Produces, on each invoke, an object chosen by the kind fixed at construction, all tied to the
 * given NotificationService. Kind 0 yields a NotificationService$networkMonitor$2$1 for the
 * service; kind 1 wraps an ACTION_WIFI_CONTROLLER intent aimed at NotificationService. Kinds 2 and
 * 3 open SplashActivity, while kind 4 and every other value open MainActivity, each as an
 * immutable activity PendingIntent carrying source extras. Callers must cast the returned Object
 * to the type their kind produces.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.function.ZeroArgFunction;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.splash.SplashActivity;
import com.ralretia.wifi.notification.NotificationService;
import com.ralretia.wifi.notification.NotificationService$networkMonitor$2$1;
import com.google.android.gms.internal.ads.ForegroundServiceIntents;

public final class NotificationIntentFactory implements ZeroArgFunction {
    /**
     * Selects the branch in invoke; values other than 0 to 4 fall to the default, so kind 9 builds
     * the MainActivity shortcut_detect intent with request code 5.
     */
    public final int kind;
    public final NotificationService service;

    public NotificationIntentFactory(NotificationService notificationService, int i) {
        this.kind = i;
        this.service = notificationService;
    }

    @Override
    public final Object invoke() {
        NotificationService service = this.service;
        switch (this.kind) {
            case 0:
                return new NotificationService$networkMonitor$2$1(service);
            case 1:
                // The intent is built against MyApp.instance, but the PendingIntent below is
                // created from the service's application context.
                Intent intent = new Intent(MyApp.instance, NotificationService.class);
                intent.setAction("com.ralretia.wifi.ACTION_WIFI_CONTROLLER");
                Log.e("TAG", "1122: ");
                // From API 26 this case goes through ForegroundServiceIntents.startService; older
                // versions take the plain service PendingIntent below.
                if (Build.VERSION.SDK_INT >= 26) {
                    return ForegroundServiceIntents.startService(service.getApplicationContext(), intent);
                }
                // The receiver cannot alter the wrapped intent.
                return PendingIntent.getService(service.getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
            case 2:
                Intent intent2 = new Intent(MyApp.instance, SplashActivity.class);
                // The launch replaces the existing task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra("key_source", "source_logo");
                // Request codes 1 to 5 differ per case; because PendingIntent matching ignores
                // extras, cases 2 and 3, which differ only in key_source, would otherwise share
                // one PendingIntent.
                return PendingIntent.getActivity(service.getApplicationContext(), 2, intent2, PendingIntent.FLAG_IMMUTABLE);
            case 3:
                Intent intent3 = new Intent(MyApp.instance, SplashActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent3.putExtra("key_source", "source_more");
                return PendingIntent.getActivity(service.getApplicationContext(), 3, intent3, PendingIntent.FLAG_IMMUTABLE);
            case 4:
                Intent intent4 = new Intent(MyApp.instance, MainActivity.class);
                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // MainActivity cases carry an operation type alongside the source: boost here,
                // detect in the default branch.
                intent4.putExtra("outer_operation_type", "quick_icon_boost");
                intent4.putExtra("key_source", "source_boost");
                return PendingIntent.getActivity(service.getApplicationContext(), 4, intent4, PendingIntent.FLAG_IMMUTABLE);
            default:
                Intent intent5 = new Intent(MyApp.instance, MainActivity.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent5.putExtra("outer_operation_type", "shortcut_detect");
                intent5.putExtra("key_source", "source_detect");
                return PendingIntent.getActivity(service.getApplicationContext(), 5, intent5, PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
