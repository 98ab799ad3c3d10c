/*
 * Runs the callback once, when the one watched activity stops, and then stops listening.
 */
package com.ralretia.wifi.util

import android.app.Activity
import app.function.OneArgFunction

class ActivityStopListener(@JvmField val activity: Activity, @JvmField val callback: OneArgFunction) :
    SimpleActivityLifecycleCallbacks() {
    override fun onActivityStopped(activity: Activity) {
        if (this.activity == activity) {
            // Unregistering before the callback means later stops of that activity never reach it.
            this.activity.application.unregisterActivityLifecycleCallbacks(this)
            callback.invoke(activity)
        }
    }
}
