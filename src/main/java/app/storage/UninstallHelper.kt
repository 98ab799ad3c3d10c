/*
 * Scans launchable apps and records each non-system package's storage size in the "uninstall_info"
 * preferences. On Android O and later, size work goes to ClearCacheTask on StorageHelper's pool.
 * On older versions, getPackageSizeInfo is called by reflection, and PackageSizeObserver writes
 * the result back through saveCacheSize.
 */
package app.storage

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Build
import app.core.ClearCacheTask
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.util.NetworkUtils
import com.ralretia.wifi.util.PrefsUtil
import com.ralretia.wifi.util.UiUtils
import crashreport.PermissionCheck
import java.util.ArrayList

object UninstallHelper {

    @JvmField
    val uninstallPrefs: SharedPreferences = PrefsUtil.getPrefs("uninstall_info")

    // Collects the storage size of every launchable, non-system app.
    fun clearAppCaches() {
        // Returns before any query when PermissionCheck reports that it is disabled.
        if (!PermissionCheck.isEnabled()) {
            return
        }
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = MyApp.instance.packageManager
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        val packageInfos: MutableList<ResolveInfo> = ArrayList<ResolveInfo>()
        for (resolveInfo in resolveInfoList) {
            val packageName = if (resolveInfo?.activityInfo == null) null
            else resolveInfo.activityInfo.packageName
            if (packageName != null) {
                val packageInfo: PackageInfo? = NetworkUtils.getPackageInfo2(packageName)
                // Apps flagged as system or updated-system are skipped, but a package whose info
                // lookup returns null is still kept.
                if (packageInfo != null && (packageInfo.applicationInfo!!.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                    continue
                }
                // A package with several launcher activities is added once per activity, so its
                // size is gathered more than once.
                packageInfos.add(resolveInfo)
            }
        }
        for (packageInfo in packageInfos) {
            val packageName: String = packageInfo.activityInfo.packageName
            val packageManager = MyApp.instance.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, a task is queued only when UiUtils.hasUsageStatsPermission is
                // false; otherwise this loop does nothing for the package.
                if (!UiUtils.hasUsageStatsPermission) {
                    StorageHelper.pool.execute(ClearCacheTask(packageName, 6))
                }
            } else {
                try {
                    val observerMethod = packageManager.javaClass.getMethod(
                        "getPackageSizeInfo", *arrayOf<Class<*>>(
                            String::class.java, IPackageStatsObserver::class.java
                        )
                    )
                    val observerSize = PackageSizeObserver()
                    observerSize.packageName = packageName
                    // The result arrives later through the observer's callback. Any reflection
                    // failure is swallowed, and that package gets no stored size.
                    observerMethod.invoke(packageManager, *arrayOf<Any?>(packageName, observerSize))
                } catch (e: Exception) {
                }
            }
        }
    }


    fun saveCacheSize(cacheSize: Long, packageName: String) {
        val edit = uninstallPrefs.edit()
        // The entry is keyed by package name, so a later size overwrites the earlier one, and
        // apply writes to disk asynchronously.
        edit.putLong(packageName, cacheSize)
        edit.apply()
    }
}
