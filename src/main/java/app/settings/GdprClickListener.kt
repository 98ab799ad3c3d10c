/*
 * A single click listener whose behaviour is picked by the integer passed at construction, with
 * obj cast to whatever type that branch needs. Branch 0 opens the consent platform's privacy
 * options form from the settings screen, and branch 1 forwards a close click to the ad handler's
 * controller. Branch 2 stores the user's agreement, may restart the notification service, then
 * opens the next screen and finishes the privacy activity. Branch 3 finds the Activity behind a
 * settings item and shows the agreement dialog. Any other value finishes a back-capable activity
 * when it allows it.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PixelFormat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adcallback.AdLoadHandler
import app.adcallback.StartPageAdController
import com.ralretia.wifi.base.BaseBackActivity
import com.ralretia.wifi.module.setting.SettingsActivity
import com.ralretia.wifi.util.NetworkUtils
import com.ralretia.wifi.util.NotificationFlags
import com.google.android.ump.UserMessagingPlatform
import com.zallezo.gdpr.AppSettings
import com.zallezo.gdpr.GdprAgreementDialog
import com.zallezo.gdpr.GdprApp
import com.zallezo.gdpr.GdprLayoutIds
import com.zallezo.gdpr.GdprPrivacyActivity
import com.zallezo.gdpr.GdprSettingsItem
import com.zallezo.gdpr.GdprStringIds
import com.zallezo.gdpr.GdprStyleIds
import com.zallezo.gdpr.GdprViewIds

/**
 * Callers must pair each switch value with the matching obj type; a mismatch throws
 * ClassCastException at click time, not at construction.
 */
class GdprClickListener(val obj: Any, val switch: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (switch) {
            0 -> {
                val cMmsActivity = obj as SettingsActivity
                UserMessagingPlatform.showPrivacyOptionsForm(
                    cMmsActivity,
                    ConsentFormDismissListener()
                )
            }

            1 -> {
                obj as AdLoadHandler
                (obj.target as StartPageAdController).onCloseClicked()
            }

            2 -> {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see true.
                AppSettings.prefs.edit().putBoolean("IS_USER_AGREE", true).apply()
                val listener = AppSettings.agreementListener

                val exitActivity = obj as GdprPrivacyActivity
                // The registered listener is never invoked here; its presence only gates the
                // notification restart below.
                if (listener != null) {
                    // one-time initialization after the user agrees
                    if (NotificationFlags.stoppedByUser) {
                        // The flag is cleared before the service starts, so a second click on
                        // agree does not start it again.
                        NotificationFlags.stoppedByUser = false
                        com.google.firebase.AppHelper.startNotificationService()
                    }
                }
                // With no configured target class, the intent that originally opened the privacy
                // activity is reused; otherwise an explicit intent to the target class is built.
                var intent = if (AppSettings.targetActivityClass == null) {
                    exitActivity.originIntent
                } else {
                    Intent(exitActivity, AppSettings.targetActivityClass!!)
                }
                exitActivity.startActivity(intent)
                // Finishing after startActivity keeps the privacy screen off the back stack.
                exitActivity.finish()
            }

            3 -> {
                val obj=obj as GdprSettingsItem
                val context = (obj.context);
                var activity: Activity? = null;
                if (context is Activity) {
                    activity = obj.context as Activity
                } else if (context is ContextWrapper) {
                    val ctx: Context? = (obj.context as ContextWrapper).baseContext
                    if (ctx is Activity) {
                        activity = ctx
                    }
                }
                if (activity != null) {
                    val dialog = GdprAgreementDialog(activity, GdprStyleIds.Custom_Dialog);
                    dialog.setContentView(GdprLayoutIds.dialog_gdpr);
                    val window = dialog.window;
                    if (window != null) {
                        // Width is the screen width minus a 20dp margin on each side (shl 1
                        // doubles it); at 1080 px and density 2.75, 20dp rounds to 55 px, giving
                        // 1080 - 110 = 970.
                        val width = window.context.resources.displayMetrics.widthPixels -
                                (Math.round(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        20f,
                                        GdprApp.appContext.resources.displayMetrics
                                    )) shl 1)
                        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setFormat(PixelFormat.TRANSPARENT);
                        window.setDimAmount(0.8f);
                    }
                    // The app label fills both placeholders in the content string.
                    val appName =
                        dialog.context.applicationInfo.loadLabel(dialog.context.packageManager);
                    (dialog.findViewById<View>(GdprViewIds.title) as TextView).text =
                        dialog.context.getString(GdprStringIds.dialog_title);
                    (dialog.findViewById<View>(GdprViewIds.content) as TextView).text =
                        dialog.context.getString(
                            GdprStringIds.dialog_content,
                            appName,
                            appName
                        );
                    // The dialog itself handles both buttons; the !! throws if the layout lacks
                    // either id.
                    dialog.findViewById<View>(GdprViewIds.cancel)!!.setOnClickListener(dialog);
                    dialog.findViewById<View>(GdprViewIds.confirm)!!.setOnClickListener(dialog);
                    dialog.show();
                }
            }

            else -> {
                val baseBackActivity = (obj as BaseBackActivity)
                if (baseBackActivity.isBackPressAllowed()) {
                    baseBackActivity.finish()
                }
            }
        }
    }

}
