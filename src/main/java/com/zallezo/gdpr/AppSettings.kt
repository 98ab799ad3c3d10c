package com.zallezo.gdpr

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

/**
 * The GDPR module's state: whether the user agreed (IS_USER_AGREE in [prefs]), and what the app
 * gives it before [init]: the activity that needs the agreement and that agreeing leads on to, the
 * channel of a notification that withdrawing stops, and a listener for start-up work that waits
 * for the agreement.
 */
object AppSettings {
    @JvmField
    var targetActivityClass: Class<*>? = null

    @JvmField
    var notificationChannel: String? = null

    @JvmField
    var agreementListener: Any? = null

    val prefs: SharedPreferences by lazy {
        GdprApp.appContext.getSharedPreferences("gdpr", Context.MODE_PRIVATE)
    }

    /** Opens the consent screen in place of the target activity while the user has not agreed. */
    private val watcher = object : ActivityLifecycleAdapter(0) {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity.javaClass == targetActivityClass && !isAccepted()) {
                val privacy = Intent(activity, GdprPrivacyActivity::class.java)
                privacy.putExtra(GdprPrivacyActivity.ORIGIN_INTENT, activity.intent)
                activity.startActivity(privacy)
                activity.finish()
            }
        }
    }

    @JvmStatic
    fun isAccepted(): Boolean = prefs.getBoolean("IS_USER_AGREE", false)

    @JvmStatic
    fun init(app: Application) {
        GdprApp.appContext = app
        // Registered once however often init runs.
        app.unregisterActivityLifecycleCallbacks(watcher)
        app.registerActivityLifecycleCallbacks(watcher)
    }
}
