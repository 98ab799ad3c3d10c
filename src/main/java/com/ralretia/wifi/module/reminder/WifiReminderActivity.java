/*
 * Shows a dimmed, non-fullscreen reminder that names a detected Wi-Fi network, taken from the
 * WIFI_NAME extra and highlighted inside the title, plus a detect button. initViews registers the
 * receiver with LocalBroadcastManager for CLOSE_ACTION, so components in the same process can
 * close the reminder by broadcast. onDestroy undoes that registration and cancels view animations.
 * onNewIntent rebinds the name when the activity receives a new intent with extras. The detect
 * button opens MainActivity with outer_operation_type "wifi_reminder_detect" and the clear-task
 * flag, then finishes.
 */
package com.ralretia.wifi.module.reminder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.external.BaseExternalActivity;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.receiver.ActionReceiver;
import com.ralretia.wifi.util.NetworkUtils;
import com.safedk.android.utils.Logger;

import analytics.AnalyticsLogger;

import java.util.Collections;
import java.util.HashSet;

import logging.LogUtil;

import ui.reminder.WifiReminderActivityRef;

public class WifiReminderActivity extends BaseExternalActivity {

    /**
     * The class's full name followed by "_ACTION_CLOSE", so the action string belongs to this
     * activity alone.
     */
    public static final String CLOSE_ACTION = WifiReminderActivity.class.getName().concat("_ACTION_CLOSE");

    @BindView(R.id.wifi_reminder_close)
    ImageView mClose;
    @BindView(R.id.ad_container)
    LinearLayout mAdContainer;
    @BindView(R.id.wifi_name)
    TextView mWifiName;
    @BindView(R.id.detect)
    TextView mDetect;
    @BindView(R.id.logo)
    View mLogo;
    @BindView(R.id.content_view)
    View mContentView;

    /**
     * The receiver's actions set also serves as its registration flag: it is empty while
     * unregistered and filled once registered.
     */
    public final ActionReceiver receiver = new ActionReceiver(new WifiReminderActivityRef(this));

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final View createView() {
        return View.inflate(this, R.layout.activity_wifi_reminder, null);
    }

    @Override
    public final float getDimAmount() {
        return 0.65f;
    }

    @Override
    public final int getPixelFormat() {
        return -3;
    }

    @Override
    public final void initViews() {
        // the receiver may only be registered once
        HashSet<String> actions = receiver.actions;
        // A non-empty set means registration already happened on this receiver, so a second
        // initViews throws IllegalAccessError instead of registering twice.
        if (!actions.isEmpty()) {
            throw new IllegalAccessError("\u76d1\u542c\u5668\u4e0d\u5141\u8bb8\u91cd\u590d\u6ce8\u518c");
        }
        // The action is added to the set before the filter is built, because the filter is filled
        // from that set.
        Collections.addAll(actions, CLOSE_ACTION);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // Registered against the application instance, not this activity, through the local
        // broadcast manager, so only broadcasts from within the app process reach it.
        LocalBroadcastManager.getInstance(MyApp.instance).registerReceiver(receiver, filter);
        bindWifiName(getIntent().getExtras());

        Drawable closeDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.close));
        DrawableCompat.setTint(closeDrawable, Color.parseColor("#b2b2b2"));
        mClose.setImageDrawable(closeDrawable);
        // A 3dp radius repeated for all eight corner values gives the detect button uniformly
        // rounded corners.
        int radius = NetworkUtils.dpToPx(3.0F);
        TextView detectView = mDetect;
        int backgroundColor = Color.parseColor("#0093f1");
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        Paint paint = drawable.getPaint();
        paint.setColor(backgroundColor);
        NetworkUtils.setViewBackground(detectView, drawable);
        // The ad container starts at zero vertical scale, so it cannot be seen until its scale is
        // changed; onDestroy cancels any animation running on it.
        mAdContainer.setScaleY(0);
    }

    /**
     * Called from initViews and onNewIntent, so every new intent with extras logs another
     * impression. The raw name is formatted into the title string, and highlightText then colours
     * the name within that title.
     */
    public final void bindWifiName(Bundle extras) {
        AnalyticsLogger.logEvent("Reminder Impressions", "Detect WiFi Reminder Show");
        String wifiName = extras.getString("WIFI_NAME");
        LogUtil.log(wifiName);
        String titleStr = getString(R.string.wifi_reminder_title, wifiName);
        mWifiName.setText(NetworkUtils.highlightText(wifiName, Color.parseColor("#ff7200"), titleStr, false));
    }

    @OnClick(R.id.wifi_reminder_close)
    public void onClickClose() {
        finish();
    }

    @OnClick(R.id.detect)
    public void onClickDetect() {
        AnalyticsLogger.logEvent("Reminder Clicks", "Detect WiFi Reminder Click");
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // The boost reminder's launch does not clear the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("outer_operation_type", "wifi_reminder_detect");
        startActivitySafely(this, intent);
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or null extras leave the shown name as it was.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                bindWifiName(bundle);
            }
        }
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final void onDestroy() {
        // A reminder that closed itself at once (closedEarly) registered and bound nothing.
        if (!closedEarly) {
            // Unregistering happens only when the actions set is non-empty, so it is never
            // attempted for a receiver that was never registered. Clearing the actions resets the
            // flag that initViews checks, and clearing the handlers releases them.
            HashSet<String> actions = receiver.actions;
            if (!actions.isEmpty()) {
                LocalBroadcastManager.getInstance(MyApp.instance).unregisterReceiver(receiver);
                actions.clear();
                receiver.handlers.clear();
            }
            // Stops any pending view animations before the activity goes away.
            mContentView.animate().cancel();
            mLogo.animate().cancel();
            mAdContainer.animate().cancel();
        }
        super.onDestroy();
    }
}
