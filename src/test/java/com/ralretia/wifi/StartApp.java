package com.ralretia.wifi;
import com.ralretia.wifi.module.main.MainActivityTest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does: the manifest's launcher intent, the Application's onCreate, the
 * launcher activity and each activity it hands on to (a few hops), running the main looper forward
 * for their timed steps. Prints each activity with the texts it shows and saves a PNG of each under
 * target/screens/. A dialog that shows on the way (a full-screen ad, a permission request) is shot
 * too and closed with its first button, as a user would; on the consent screen the user agrees.
 *
 * Runs only when asked: mvn -B test -Dtest=StartApp [-Dextra=KEY:VALUE]. With
 * -Dextra=outer_operation_type:VALUE the app is launched the way its shortcuts and notification
 * launch it: an intent to MainActivity (the screen that reads that extra) carrying it; any other
 * KEY:VALUE is put on the launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final int HOPS = 8;
    private static final long WAIT_MILLIS = 30000L;

    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("runs only with -Dtest=StartApp",
                String.valueOf(System.getProperty("test")).contains("StartApp"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        dir.mkdirs();
        // The user of a WiFi app is on Wi-Fi.
        MainActivityTest.network(ConnectivityManager.TYPE_WIFI);

        Intent first = launchIntent(app);
        Intent next = first;
        boolean agreed = false;
        for (int hop = 0; hop < HOPS && next != null; hop++) {
            String name = next.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).create();
            // As on a device, an activity that finishes in onCreate is neither started nor resumed.
            if (!controller.get().isFinishing()) {
                // As on a device, the shown window gains focus.
                controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
            }
            Activity activity = controller.get();
            idle(2000L);
            report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // A new user taps Agree (the consent screen's first button) to go on.
            if (activity instanceof GdprPrivacyActivity) {
                findButton(activity.getWindow().getDecorView()).performClick();
                agreed = true;
            }
            next = waitForNext(app);
            // Agreeing opens the main screen without the shortcut's extra: the user taps the shortcut again.
            if (agreed && next == null && first.hasExtra("outer_operation_type")) {
                agreed = false;
                next = first;
                System.out.println("launch again: " + first);
            }
        }
    }

    private Intent launchIntent(Application app) {
        String extra = System.getProperty("extra");
        String key = null;
        String value = null;
        if (extra != null && extra.contains(":")) {
            key = extra.substring(0, extra.indexOf(':'));
            value = extra.substring(extra.indexOf(':') + 1);
        }
        Intent intent;
        if ("outer_operation_type".equals(key)) {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app, "com.ralretia.wifi.module.main.MainActivity");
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
    private Intent waitForNext(Application app) throws Exception {
        for (long waited = 0; waited < WAIT_MILLIS; waited += 250L) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                if (started.getComponent() == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
                    if (info == null) {
                        System.out.println("started, not resolved: " + started);
                        continue;
                    }
                    started.setClassName(app, info.activityInfo.name);
                }
                return started;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                View root = dialog.getWindow().getDecorView();
                report("dialog", root);
                Button close = findButton(root);
                if (close != null) {
                    close.performClick();
                } else {
                    dialog.dismiss();
                }
            }
            idle(250L);
            // Background threads and timers run on the real clock: give them real time too.
            Thread.sleep(20L);
        }
        System.out.println("no further activity within " + WAIT_MILLIS / 1000 + " s");
        return null;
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
