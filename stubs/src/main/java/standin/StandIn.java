// Shared by the stand-ins for the ad networks (AdMob, AppLovin, Pangle, Facebook, Batmobi): main-thread callbacks, the offline check, the plain placeholder ad views.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class StandIn {
    public static final String TAG = "StandInAds";

    private static Application application;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private StandIn() {
    }

    /** Runs r on the main thread, after the caller returns (SDK callbacks arrive asynchronously). */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Remembers the application and follows its resumed activity, for SDK calls that get no Context or Activity. */
    public static void attach(Context context) {
        if (context == null) return;
        if (resumed.get() == null && context instanceof Activity && !((Activity) context).isFinishing()) {
            resumed = new WeakReference<>((Activity) context);
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application && app != application) {
            application = (Application) app;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { resumed = new WeakReference<>(a); }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    if (resumed.get() == a) resumed = new WeakReference<>(null);
                }
            });
        }
    }

    public static Activity activity() {
        return resumed.get();
    }

    /** True when the device has a connected active network. */
    public static boolean online(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Answers a load the way the stand-in networks do: loaded when the device is online, else offline; both on the main thread. */
    public static void load(Context context, String label, Runnable loaded, Runnable offline) {
        attach(context);
        boolean ok = online(context);
        Log.i(TAG, label + (ok ? " loaded" : " failed: no network"));
        post(ok ? loaded : offline);
    }

    /** The plain placeholder ad: the label in white on a solid colour. */
    public static TextView placeholder(Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        int minHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        view.setMinHeight(minHeight);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Shows a full-screen placeholder ad over the activity with a Close button. shown runs once it is up, clicked on a
     * tap on the ad, closed when it is dismissed (Close or back). Returns false when the activity cannot show it.
     */
    public static boolean showFullScreen(Activity activity, String label, int color,
                                         final Runnable shown, final Runnable clicked, final Runnable closed) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        TextView ad = placeholder(activity, label, color);
        ad.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (clicked != null) {
            ad.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { clicked.run(); }
            });
        }
        root.addView(ad);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dialog.dismiss(); }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            Log.i(TAG, label + " closed");
            if (closed != null) closed.run();
        });
        dialog.show();
        Log.i(TAG, label + " shown over " + activity.getClass().getSimpleName());
        if (shown != null) post(shown);
        return true;
    }
}
