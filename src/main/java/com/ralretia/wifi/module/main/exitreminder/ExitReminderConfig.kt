package com.ralretia.wifi.module.main.exitreminder

import kotlin.reflect.KProperty

/**
 * When the exit reminder last showed: read from the "ExitReminder" prefs through
 * ExitReminderManager.ADS_CACHE (ConfigValueSource 8) under the property's name; MainActivity
 * writes it there under properties[0].name.
 */
class ExitReminderConfig {
    val lastShowTime by ExitReminderManager.ADS_CACHE

    companion object {
        /** At most one exit reminder a day. */
        const val SHOW_INTERVAL = 24 * 60 * 60 * 1000L

        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(ExitReminderConfig::lastShowTime)

        @JvmStatic
        fun canShow(config: ExitReminderConfig): Boolean =
            System.currentTimeMillis() - (config.lastShowTime as Long) >= SHOW_INTERVAL
    }
}
