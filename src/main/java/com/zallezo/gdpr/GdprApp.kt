package com.zallezo.gdpr

import android.content.Context

/** The GDPR module's hold on the application, given by [AppSettings.init]. */
object GdprApp {
    @JvmStatic
    lateinit var appContext: Context

    @JvmStatic
    fun getContext(): Context = appContext
}
