package com.ralretia.wifi.util

import android.util.Log

/**
 * Log tags of the app's parts.
 */
enum class L {
    APP, BOOST, DETECT, NETWORK, PERMISSION, SELF_AD, WIFI_REMINDER;

    fun debug(message: () -> String) {
        Log.d(name, message())
    }
}
