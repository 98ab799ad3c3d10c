/*
 * Shows a dimmed, cancelable reminder that offers to boost the device. When the HAS_PERMISSION
 * extra is true, it lists the first BoostConstants.APP_COUNT apps from BoostAppManager; when it is
 * false, it shows a no-permission message instead. initViews also styles the close icon and the
 * boost button, stores the show time and logs an impression. Tapping boost opens MainActivity with
 * outer_operation_type "reminder_boost" and finishes. The close icon and closeReminder only
 * finish.
 */
package com.ralretia.wifi.module.reminder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.external.BaseExternalActivity;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.boost.BoostAppManager;
import com.ralretia.wifi.util.CustomGridView;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;
import com.safedk.android.utils.Logger;

import analytics.AnalyticsLogger;

import uidialog.SimpleListAdapter;

import boost.BoostAppAdapter;
import boost.BoostConstants;

import java.util.ArrayList;

public class BoostReminderActivity extends BaseExternalActivity {

    public static final int DEFAULT_MODE = View.VISIBLE;

    @BindView(R.id.boost_reminder_close)
    ImageView mClose;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.grid_view)
    CustomGridView mGridView;
    @BindView(R.id.boost_now)
    TextView mBoostNow;

    /**
     * Logs a fixed message, then starts the activity from the given context; a null intent is
     * ignored, so nothing is started and nothing is thrown.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final View createView() {
        // Inflated with no parent; the view is returned to the base class, which places it.
        return View.inflate(this, R.layout.activity_boost_reminder, null);
    }

    @Override
    public final float getDimAmount() {
        return 0.7f;
    }

    @Override
    public final int getPixelFormat() {
        return -3;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void initViews() {
        // A missing HAS_PERMISSION key reads as true, so only an explicit false leads to the
        // no-permission text.
        boolean hasPermission = getIntent().getExtras().getBoolean("HAS_PERMISSION", true);
        if (hasPermission) {
            ArrayList items = BoostAppManager.getInstance().apps;
            int size = items.size();
            int count = BoostConstants.APP_COUNT;
            // not enough apps to fill the reminder
            if (size < count) {
                finish();
                return;
            }
            mDescription.setText(R.string.boost_reminder_text);
            SimpleListAdapter adapter = new BoostAppAdapter(R.layout.boost_reminder_app_item, 1);
            mGridView.setAdapter(adapter);
            // The adapter is attached to the grid before its items are set, and it receives only
            // the first count apps of the manager's list.
            adapter.setItems(items.subList(0, count));
        } else {
            // Hiding the grid leaves only the description and the boost button in view.
            mGridView.setVisibility(View.GONE);
            mDescription.setText(R.string.boost_reminder_no_permission);
        }
        // Wrapping gives a drawable that setTint works on across API levels.
        Drawable closeDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.close));
        DrawableCompat.setTint(closeDrawable, Color.parseColor("#a4e2cc"));
        mClose.setImageDrawable(closeDrawable);
        int radius = NetworkUtils.dpToPx(6.0F);
        TextView boostView = mBoostNow;
        int backgroundColor = Color.parseColor("#ffffff");
        // A RoundRectShape takes an x and a y radius for each of the four corners, so the same 6dp
        // value eight times rounds every corner equally. A null inset leaves the shape filled.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        Paint paint = drawable.getPaint();
        paint.setColor(backgroundColor);
        NetworkUtils.setViewBackground(boostView, drawable);
        SharedPreferences prefs = BoostConstants.prefs;
        // Stored in BoostConstants.prefs in both permission branches, but only once the app-count
        // check has passed.
        PrefsUtil.put("BOOST_REMINDER_TIME", System.currentTimeMillis(), BoostConstants.prefs);
        AnalyticsLogger.logEvent("Reminder Impressions", "Boost Reminder Show");
    }

    @OnClick(R.id.boost_reminder_close)
    public void onClickClose() {
        finish();
    }

    @Override
    public final void closeReminder() {
        finish();
    }

    @OnClick(R.id.boost_now)
    public void onClickBoost() {
        // The click is logged before MainActivity is started, and the reminder then finishes so it
        // does not stay behind the main screen.
        AnalyticsLogger.logEvent("Reminder Clicks", "Boost Reminder Click");
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.putExtra("outer_operation_type", "reminder_boost");
        startActivitySafely(this, intent);
        finish();
    }
}
