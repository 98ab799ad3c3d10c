package com.ralretia.wifi;
import com.ralretia.wifi.module.main.MainActivityTest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zallezo.gdpr.GdprPrivacyActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.List;

/**
 * Starts the app as a user does: the manifest's launcher intent, the Application's onCreate, the
 * launcher activity and each activity it hands on to (a few hops), running the main looper forward
 * for their timed steps. Prints each activity with the texts it shows and saves a PNG of each under
 * target/screens/. A dialog that shows on the way (a full-screen ad, a permission request) is shot
 * too and closed with its first button, as a user would; on the consent screen the user agrees. As
 * the system would, it runs the services the app starts and the jobs it schedules to run at once.
 *
 * Runs only when asked: mvn -B test -Dtest=StartApp [-Dextra=KEY:VALUE]. With
 * -Dextra=outer_operation_type:VALUE the app is launched the way its shortcuts and notification
 * launch it: the intent of the launcher shortcut in shortcuts.xml that carries VALUE, else an intent
 * to MainActivity (the screen that reads that extra) carrying it; any other KEY:VALUE is put on the
 * launcher intent. With -Dtap=X[,X...] the user then taps, in turn, the view with each id name, or
 * else with each text, on the screen or dialog shown at that moment ("back" presses Back), and each
 * screen that follows is shown too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final int HOPS = 8;
    private static final long WAIT_MILLIS = 30000L;
    private static final long TAP_WAIT_MILLIS = 3000L;

    private final File dir = new File("target/screens");
    private int shot;
    /** Once the user taps (-Dtap), a screen that starts nothing by itself waits for the next tap. */
    private boolean tapping;
    private Dialog reported;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<ActivityController<? extends Activity>> resumed = new HashSet<>();

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("runs only with -Dtest=StartApp",
                String.valueOf(System.getProperty("test")).contains("StartApp"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        dir.mkdirs();
        // The user of a WiFi app is on Wi-Fi, on a phone that has been up for a while (elapsedRealtime).
        MainActivityTest.network(ConnectivityManager.TYPE_WIFI);
        ShadowSystemClock.advanceBy(Duration.ofHours(1));

        Intent first = launchIntent(app);
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                taps.add(tap);
            }
        }
        Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
        Intent next = first;
        boolean agreed = false;
        int steps = HOPS + 2 * taps.size();
        for (int step = 0; step < steps && (next != null || !taps.isEmpty()); step++) {
            if (next == null) {
                tapping = true;
                next = tap(app, shown, taps.poll());
                continue;
            }
            String name = next.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).create();
            // As on a device, an activity that finishes in onCreate is neither started nor resumed.
            if (!controller.get().isFinishing()) {
                // As on a device, the shown window gains focus.
                controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
                resumed.add(controller);
            }
            Activity activity = controller.get();
            shown.push(controller);
            idle(2000L);
            report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // A new user taps Agree (the consent screen's first button) to go on.
            if (activity instanceof GdprPrivacyActivity) {
                findButton(activity.getWindow().getDecorView()).performClick();
                agreed = true;
            }
            next = waitForNext(app, tapping ? TAP_WAIT_MILLIS : WAIT_MILLIS);
            // Agreeing opens the main screen without the shortcut's extra: the user taps the shortcut again.
            if (agreed && next == null && first.hasExtra("outer_operation_type")) {
                agreed = false;
                next = first;
                System.out.println("launch again: " + first);
            }
        }
    }

    /**
     * The user's next tap (-Dtap): the view of that id name, or else that text, on the dialog or
     * screen shown now, or the Back key for "back". Returns the activity that the tap starts, or
     * null (the screen is shown again).
     */
    private Intent tap(Application app, Deque<ActivityController<? extends Activity>> shown, String tap) throws Exception {
        dropFinished(shown);
        Activity activity = shown.peek().get();
        System.out.println("tap: " + tap + " on " + activity.getClass().getSimpleName());
        if ("back".equals(tap)) {
            // A screen ignores Back in its first half second (BaseActivity.isBackPressAllowed).
            Thread.sleep(600L);
            activity.onBackPressed();
            idle(500L);
            dropFinished(shown);
            activity = shown.peek().get();
        } else {
            // A dialog that shows takes the tap.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
            View view = id != 0 ? root.findViewById(id) : findText(root, tap);
            if (view == null) {
                System.out.println("   no view " + tap + " on this screen");
                return null;
            }
            view.performClick();
        }
        Intent next = waitForNext(app, TAP_WAIT_MILLIS);
        if (next == null) {
            report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
        return next;
    }

    private Intent launchIntent(Application app) throws Exception {
        String extra = System.getProperty("extra");
        String key = null;
        String value = null;
        if (extra != null && extra.contains(":")) {
            key = extra.substring(0, extra.indexOf(':'));
            value = extra.substring(extra.indexOf(':') + 1);
        }
        Intent intent;
        if ("outer_operation_type".equals(key)) {
            // A launcher shortcut sends the intent that shortcuts.xml gives it.
            intent = MainActivityTest.shortcut(value);
            if (intent == null) {
                intent = new Intent(Intent.ACTION_MAIN).setClassName(app, "com.ralretia.wifi.module.main.MainActivity");
            }
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest has no launcher activity");
            }
            intent.setClassName(app, found.get(0).activityInfo.name);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (key != null) {
            intent.putExtra(key, value);
        }
        System.out.println("launch: " + intent + (key != null ? " " + key + "=" + value : ""));
        return intent;
    }

    /** Runs the main looper forward until an activity is started (or a dialog shows and is closed). */
    private Intent waitForNext(Application app, long maxMillis) throws Exception {
        for (long waited = 0; waited < maxMillis; waited += 250L) {
            runSystem(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                if (started.getComponent() == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
                    if (info == null) {
                        System.out.println("started, not resolved: " + started + " " + started.getExtras());
                        continue;
                    }
                    started.setClassName(app, info.activityInfo.name);
                }
                return started;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && dialog != reported) {
                View root = dialog.getWindow().getDecorView();
                report("dialog", root);
                reported = dialog;
                // Before the user's own taps, a dialog is closed with its first button; after, the taps do.
                Button close = findButton(root);
                if (tapping) {
                    return null;
                } else if (close != null) {
                    close.performClick();
                } else {
                    dialog.dismiss();
                }
            }
            idle(250L);
            // Background threads and timers run on the real clock: give them real time too.
            Thread.sleep(20L);
        }
        System.out.println("no further activity within " + maxMillis / 1000 + " s");
        return null;
    }

    /**
     * What the system does meanwhile on a device: it runs each service that the app starts, and
     * each job that it schedules to run at once. Prints each, with the notifications shown.
     */
    @SuppressWarnings("unchecked")
    private void runSystem(Application app) throws Exception {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), started).create();
                services.put(name, controller);
            }
            controller.withIntent(started).startCommand(0, 1);
            if (shadowOf(controller.get()).isStoppedBySelf()) {
                controller.destroy();
                services.remove(name);
            }
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            System.out.println("service: " + started.getComponent().getShortClassName() + " " + started.getAction()
                    + "; notifications shown: " + shadowOf(manager).getAllNotifications().size());
        }
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getMinLatencyMillis() > 0) {
                continue;
            }
            scheduler.cancel(job.getId());
            System.out.println("job " + job.getId() + ": " + job.getService().getShortClassName() + " " + job.getExtras());
            JobService service = (JobService) Robolectric.buildService(
                    (Class<? extends Service>) Class.forName(job.getService().getClassName())).create().get();
            service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                    null, 0, false, false, false, null, null, null));
        }
    }

    /** As the system does, finished screens are taken down, down to the one shown now. */
    private void dropFinished(Deque<ActivityController<? extends Activity>> shown) {
        while (shown.size() > 1 && shown.peek().get().isFinishing()) {
            ActivityController<? extends Activity> finished = shown.pop();
            if (resumed.remove(finished)) {
                finished.pause().stop();
            }
            finished.destroy();
        }
    }

    private void report(String title, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + title + ": " + texts);
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d_%s.png", ++shot, title.replace(' ', '_')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown view with that text, or the clickable view that holds it, as a user's finger finds it. */
    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
