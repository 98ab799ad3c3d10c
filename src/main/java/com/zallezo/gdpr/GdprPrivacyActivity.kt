package com.zallezo.gdpr

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adcallback.TaskRunnable
import app.settings.GdprClickListener

/**
 * The consent screen, shown in place of the activity that needs the agreement: agreeing stores it
 * and leads on (GdprClickListener 2), Exit closes the app (TaskRunnable 14).
 */
class GdprPrivacyActivity : AppCompatActivity() {
    /** The intent of the activity this screen stands in for, else the app's launch intent. */
    @JvmField
    var originIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GdprLayoutIds.gdpr_privacy)
        originIntent = intent.getParcelableExtra<Intent>(ORIGIN_INTENT)
            ?: packageManager.getLaunchIntentForPackage(packageName)
        val appName = applicationInfo.loadLabel(packageManager)
        findViewById<TextView>(GdprViewIds.title)!!.text = getString(GdprStringIds.privacy_title, appName)
        findViewById<TextView>(GdprViewIds.content)!!.text = getString(GdprStringIds.privacy_content, appName)
        findViewById<View>(GdprViewIds.confirm)!!.setOnClickListener(GdprClickListener(this, 2))
        findViewById<View>(GdprViewIds.cancel)!!.setOnClickListener {
            finish()
            TaskRunnable(this, 14).run()
        }
    }

    companion object {
        const val ORIGIN_INTENT = "origin_intent"
    }
}
