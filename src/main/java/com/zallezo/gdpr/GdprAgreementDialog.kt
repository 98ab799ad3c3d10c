/*
 * Dialog whose confirm click withdraws the stored agreement and restarts the app at the privacy
 * screen in a fresh task. It may also ask the notification service to stop. Any click dismisses
 * the dialog. startActivitySafely logs first and returns without starting anything when the intent
 * is null.
 */
package com.zallezo.gdpr

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import app.settings.SettingsPrefs
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.notification.NotificationService
import com.ralretia.wifi.util.NotificationFlags
import com.ralretia.wifi.util.PrefsUtil
import com.safedk.android.utils.Logger

/**
 * On confirm, withdraws the GDPR agreement, opens the privacy screen and
 * stops the notification when it is enabled.
 */
class GdprAgreementDialog(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId), View.OnClickListener {
    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                // apply() updates the in-memory value at once and writes to disk in the
                // background, so the privacy screen already reads false.
                AppSettings.prefs.edit().putBoolean("IS_USER_AGREE", false).apply()
                val privacy = Intent(context, GdprPrivacyActivity::class.java)
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
                // task's existing activities so the privacy screen becomes the root.
                privacy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivitySafely(context, privacy)
                // Stops only when a channel exists and the toggle is on; an unset toggle counts as
                // true.
                if (AppSettings.notificationChannel != null &&
                    PrefsUtil.get("TOGGLE_NOTIFICATION", true, SettingsPrefs.settingsPrefs) as Boolean
                ) {
                    // Set before the stop request so the stop is recorded as the user's choice.
                    NotificationFlags.stoppedByUser = true
                    val appContext = MyApp.instance
                    val stop = Intent(appContext, NotificationService::class.java)
                    stop.action = "com.ralretia.wifi.ACTION_STOP_NOTIFICATION"
                    appContext.startService(stop)
                }
            }
        }

        // Runs for every clicked view, not only confirm.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
