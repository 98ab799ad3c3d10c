package com.ralretia.wifi.module.external;

import android.view.View;

import com.ralretia.wifi.base.BaseDialogActivity;

import lifecycle.AdCacheStore;

/**
 * A reminder window shown over other apps while this app is in the background. Its hooks are
 * BaseDialogActivity's under the reminders' names: createView builds the content, initViews runs
 * once it is bound, getPixelFormat is the window format, isCancelable tells whether a touch outside
 * closes it. Opened while the app is in the foreground it closes at once (closedEarly).
 */
public abstract class BaseExternalActivity extends BaseDialogActivity {

    public abstract View createView();

    public abstract void initViews();

    public int getPixelFormat() {
        return super.getWindowFormat();
    }

    public boolean isCancelable() {
        return super.shouldFinishOnTouchOutside();
    }

    public boolean isFullscreen() {
        return false;
    }

    public boolean shouldShowToolbar() {
        return false;
    }

    /**
     * Closes the reminder; WifiReminderActivity's ActionReceiver calls it on CLOSE_ACTION.
     */
    public void closeReminder() {
        finish();
    }

    @Override
    public final View createContentView() {
        return createView();
    }

    @Override
    public final void onContentReady() {
        AdCacheStore.instance.externalActivityMap.put(getClass().getName(), this);
        initViews();
    }

    @Override
    public final int getWindowFormat() {
        return getPixelFormat();
    }

    @Override
    public final boolean shouldFinishOnTouchOutside() {
        return isCancelable();
    }

    @Override
    public final boolean shouldSkipDisplay() {
        return true;
    }

    @Override
    public void onDestroy() {
        AdCacheStore.instance.externalActivityMap.remove(getClass().getName(), this);
        super.onDestroy();
    }
}
