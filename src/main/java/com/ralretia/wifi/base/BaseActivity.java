/*
 * Shared base for the app's activities. onCreate deals with the Android 8.0 translucent-window
 * orientation case and otherwise locks portrait. It keeps the soft keyboard hidden and draws under
 * a transparent status bar, padding the content by the status-bar height. It then records the
 * creation time and registers the activity in ActivityHolder. Back presses are dropped within 500
 * ms of creation and for activities whose allowsBackPress returns false. Subclasses customise it
 * through hooks such as getContentBackground and allowsBackPress.
 */
package com.ralretia.wifi.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.reminder.BoostReminderActivity;
import com.ralretia.wifi.util.ActivityCallbacks;
import com.ralretia.wifi.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import core.ActivityHolder;

public class BaseActivity extends FragmentActivity implements ActivityCallbacks {

    public long lastCreateTime;

    @Override
    public void onMode(int modeCode) {
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Drawable getContentBackground() {
        return null;
    }

    /**
     * Reads the internal Window styleable array by reflection and passes the theme's window
     * attributes to the hidden static ActivityInfo.isTranslucentOrFloating; any reflection failure
     * is logged and treated as opaque.
     */
    public final boolean isWindowTranslucent() {
        try {
            @SuppressLint("PrivateApi") Class<?> styleableRClass = Class.forName("com.android.internal" +
                    ".R$styleable");
            Field windowField = styleableRClass.getField("Window");

            int[] windowStyleable = (int[]) windowField.get(null);
            final TypedArray windowArray = obtainStyledAttributes(windowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            method.setAccessible(true);
            boolean isTranslucent = (boolean) method.invoke(null, windowArray);
            method.setAccessible(false);
            return isTranslucent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 透明主题, 屏幕强制方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            try {
                // 不允许设置屏幕方向
                Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
                activityInfoField.setAccessible(true);
                ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
                activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                activityInfoField.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        lastCreateTime = System.currentTimeMillis();
        final Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The same check is repeated so that portrait is only requested when the 8.0 translucent
        // case does not apply.
        if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent())) {
            // 设置屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        final ViewGroup contentView = findViewById(android.R.id.content);

        // 设置窗口背景
        if (getContentBackground() != null)
            NetworkUtils.setViewBackground(contentView, getContentBackground());

        // 状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Adding and then clearing the flag leaves FLAG_TRANSLUCENT_STATUS unset, which
        // setStatusBarColor below needs in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View decorView = window.getDecorView();
        if (decorView != null) {
            // LAYOUT_FULLSCREEN lets the content draw behind the status bar; the top padding set
            // below then moves the views back under it.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        final int statusHeight = getStatusBarHeight();
        contentView.setPadding(0, statusHeight, 0, 0);
        // With clipping off, children can still draw into the padded status-bar area, such as
        // backgrounds.
        contentView.setClipToPadding(false);

        // A weak reference lets ActivityHolder point at the current activity without keeping it
        // alive after it is destroyed.
        ActivityHolder.currentActivity = new WeakReference<>(this);
    }

    @Override
    public void onBackPressed() {
        if (isBackPressAllowed())
            super.onBackPressed();
    }

    public int getStatusBarHeight() {
        final Resources res = MyApp.instance.getResources();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height",
                "dimen", "android"));
    }

    public boolean allowsBackPress() {
        return !(this instanceof BoostReminderActivity);
    }

    public boolean isMainScreen() {
        return this instanceof MainActivity;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onRefresh() {
    }

    public final boolean isBackPressAllowed() {
        // A press 300 ms after onCreate is ignored; one at 600 ms goes through only if
        // allowsBackPress also returns true.
        return System.currentTimeMillis() - lastCreateTime > 500 && allowsBackPress();
    }

    /**
     * Posting on the decor view runs the task on the UI thread; removeCallbacks2 must be given the
     * same Runnable instance to cancel it.
     */
    public final void postDelayed2(Runnable runnable, long delayMillis) {
        getWindow().getDecorView().postDelayed(runnable, delayMillis);
    }

    public final void removeCallbacks2(Runnable runnable) {
        getWindow().getDecorView().removeCallbacks(runnable);
    }
}
