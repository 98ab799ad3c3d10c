/*
 * Turns a remote config key into an on/off answer. It first reads the key's server status, where
 * ON or OFF decides outright. Failing that, it compares how far the latest version is past the
 * version first installed against a per-key version delta. It logs each step.
 */
package com.ralretia.wifi.ad.remote

import com.library.ad.utils.AdUtil
import com.library.ad.utils.PhoneUtil
import com.library.ad.utils.SharedPre

import p4.AdRemoteConfig

object RemoteFunctionHelper {

    private const val TAG = "RemoteFunction"

    const val SWITCHER_ON = "ON"

    private const val SWITCHER_OFF = "OFF"

    private const val LATEST_VERSION = "latest_version_code"

    private fun firstInstallVersion(): Long {
        return SharedPre.instance().getLong("key_caller_install_version")
    }

    /**
     * Status and delta entries are stored under suffixed keys, e.g. "del_app_ad" becomes
     * "del_app_ad_status" and "del_app_ad_ver_delta".
     */
    private fun keySwitcherStatus(key: String): String {
        return "${key}_status"
    }

    private fun keyVersionDelta(key: String): String {
        return "${key}_ver_delta"
    }

    fun isServerEnable(key: String, defaultValue: String = ""): Boolean {
        AdRemoteConfig.load()?.let {
            val switcherStatus = it.getString(keySwitcherStatus(key), defaultValue)
            AdUtil.log(TAG, "功能:$key 服务器下发的开关状态:$switcherStatus")
            // Uppercasing lets "on" or "Off" match; any other value, including an empty one, goes
            // on to the version check.
            when (switcherStatus.uppercase()) {
                SWITCHER_ON -> return true
                SWITCHER_OFF -> return false
            }
            // Example of the version rule: latest 12, installed at 9 and delta 3 give 12 - 9 = 3
            // >= 3, so the feature opens.
            val firstInstallVersion = firstInstallVersion()
            // 需要加多少个版本再开启功能
            val delta = it.getLong(3, keyVersionDelta(key))
            // 最新版本
            val newVersion = it.getLong(PhoneUtil.getAppVerCode(), LATEST_VERSION)
            // 最新版本减首次安装版本
            val isOpen = (newVersion - firstInstallVersion) >= delta
            AdUtil.log(
                TAG,
                "功能:$key 最新版本：$newVersion",
                " 自动开启需要的版本差值：$delta",
                "首次安装版本：$firstInstallVersion"
            )
            return isOpen
        }
        // When AdRemoteConfig.load() gives null, the feature is off whatever the default.
        return false
    }
}
