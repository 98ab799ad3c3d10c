/*
 * Two remote feature switches, each a Boolean check handed to RemoteFunctionHelper.isServerEnable
 * under its own config key.
 */
package com.ralretia.wifi.ad.remote

private const val EXIT_REMINDER_FUN = "exit_reminder_fun" // 退出提醒功能开关

private const val UNINSTALL_REMINDER_AD = "del_app_ad" // 卸载APP广告开关

object RemoteFunctionConfig {

    /**
     * 是否开启退出弹窗
     */
    @JvmStatic
    fun isEnableExitReminderFun(): Boolean {
        // Passing SWITCHER_ON makes the exit reminder turn on when the server sends no status for
        // this key.
        return RemoteFunctionHelper.isServerEnable(
            EXIT_REMINDER_FUN,
            RemoteFunctionHelper.SWITCHER_ON
        )
    }

    /**
     * 是否开启卸载广告
     */
    @JvmStatic
    fun isEnableUninstallReminderAd(): Boolean {
        // No default is given, so a missing status skips the ON/OFF check and is settled by the
        // version-delta rule.
        return RemoteFunctionHelper.isServerEnable(UNINSTALL_REMINDER_AD)
    }
}
