/*
 * Answers one of two background queries chosen by mType: whether a host name resolves, or which
 * recently running user apps request risky permissions. For the app list it gathers package names
 * from running services before Android 8.0, or from the last five minutes of usage stats from 8.0
 * on. It then filters each name and builds AppInfo entries through the package manager, capping
 * the returned list at 50.
 */
package com.ralretia.wifi.util

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.model.AppInfo
import java.net.InetAddress
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Callable

/**
 * mType 0 returns a Boolean (internet reachable), 1 an ArrayList of AppInfo (running apps), so
 * callers must know the type they asked for.
 */
class AppScanTask(@JvmField val mType: Int) : Callable<Any> {
    override fun call(): Any {
        when (mType) {
            // Resolving the name is the whole check: any exception, such as no network, gives
            // false, and so does a resolved address whose host string is empty.
            0 -> return try {
                val address = InetAddress.getByName("www.google.com")
                !TextUtils.isEmpty(address.hostAddress)
            } catch (e: Exception) {
                false
            }

            1 -> {
                val info = PackageHelper.packageManager
                val listInfo = java.util.ArrayList<AppInfo>()
                val packageArr = java.util.ArrayList<String>()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    val usageStatsService =
                        MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val serviceList = usageStatsService.getRunningServices(Int.MAX_VALUE)
                    val runningAppProcessesInfo = java.util.ArrayList<RunningAppProcessInfo>()
                    val appProcessInfo = java.util.ArrayList<RunningAppProcessInfo>()
                    for (app in serviceList) {
                        // A process name may carry a suffix after a colon, e.g. "pkg.name:remote"
                        // becomes "pkg.name", so each service maps back to its package.
                        var pkgName = app.process
                        if (pkgName.contains(":")) {
                            pkgName = pkgName.substring(0, pkgName.indexOf(":"))
                        }
                        try {
                            // Each service becomes a RunningAppProcessInfo with a one-entry
                            // package list, so the loop below can read pkgList[0]; a package
                            // appears once per running service.
                            val info = RunningAppProcessInfo().apply {
                                pkgList = arrayOf(pkgName)
                                pid = app.pid
                                processName = app.process
                                uid = app.uid
                            }
                            appProcessInfo.add(info)
                        } catch (e: Exception) {
                        }
                    }
                    runningAppProcessesInfo.addAll(appProcessInfo)
                    for (appProcess in runningAppProcessesInfo) {
                        val packagename = appProcess.pkgList[0]
                        packageArr.add(packagename)
                    }
                } else {
                    val usageStatsService = MyApp.instance.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    val currentTime = System.currentTimeMillis()
                    // The window is 1000 * 60 * 5 = 300000 ms before now. A null result, as when
                    // usage access is not granted, leaves packageArr empty, so an empty list is
                    // returned.
                    val usageStatsList =
                        usageStatsService.queryUsageStats(UsageStatsManager.INTERVAL_BEST, currentTime - 1000 * 60 * 5, currentTime)
                    val packageArrNew = usageStatsList?.map { usageStats -> usageStats.packageName }
                    if (null != packageArrNew) {
                        packageArr.addAll(packageArrNew)
                    }
                }
                if (!packageArr.isEmpty()) {
                    // map holds only packages already added to listInfo, so an accepted name seen
                    // again is skipped, while a rejected name is checked again.
                    val map = HashMap<String, AppInfo>(packageArr.size)
                    for (packageName in packageArr) {
                        if (TextUtils.isEmpty(packageName)) {
                            continue
                        }
                        val pm = MyApp.instance.packageManager
                        try {
                            // A package declaring any service guarded by BIND_INPUT_METHOD is
                            // treated as an input method and dropped. A failed lookup here is
                            // swallowed, and the package goes on to the next checks.
                            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES)
                            val servicearr = packageInfo.services
                            if (servicearr != null) {
                                var isInputMethod = false
                                b@ for (service in servicearr) {
                                    val permission = service.permission
                                    if (permission != null && permission == "android.permission.BIND_INPUT_METHOD") {
                                        isInputMethod = true
                                        break@b
                                    }
                                }
                                if (isInputMethod) {
                                    continue
                                }
                            }
                        } catch (e: Exception) {
                        }
                        if (packageName.startsWith("com.google.android") || PackageHelper.ignoredPackages.contains(
                                packageName
                            )
                        ) {
                            continue
                        }
                        if (map.containsKey(packageName)) {
                            continue
                        }
                        var packageInfo: PackageInfo? = null
                        // A package that is no longer installed leaves packageInfo null, and no
                        // AppInfo is built for it.
                        try {
                            packageInfo = MyApp.instance.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                        var appInfo: AppInfo? = null
                        // Only apps with neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP qualify:
                        // flags ANDed with both bits must give 0.
                        if (packageInfo != null && packageInfo.applicationInfo!!.flags and (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or ApplicationInfo.FLAG_SYSTEM) == 0) {
                            val applicationInfo = packageInfo.applicationInfo!!
                            appInfo = AppInfo().apply {
                                running = true
                                this.packageName = packageInfo.packageName
                                name = applicationInfo.loadLabel(info).toString()
                                icon = applicationInfo.loadIcon(info)
                                selected = false
                                try {
                                    val res = info.getPackageInfo(this.packageName, PackageManager.GET_PERMISSIONS)
                                    val permissionNames = res.requestedPermissions
                                    // A package requesting no permissions is marked without risk;
                                    // return@apply leaves only the apply block, not call.
                                    if (permissionNames == null) {
                                        hasRiskPermission = false
                                        return@apply
                                    }
                                    // binarySearch needs a sorted array, so the shared
                                    // RISK_PERMISSIONS array is sorted in place first. A package
                                    // has a risk permission when any requested name is found at
                                    // index 0 or above.
                                    Arrays.sort(AppInfo.RISK_PERMISSIONS)
                                    hasRiskPermission = permissionNames.any { searchedPermission ->
                                        Arrays.binarySearch(AppInfo.RISK_PERMISSIONS, searchedPermission) >= 0
                                    }
                                } catch (ensure: PackageManager.NameNotFoundException) {
                                }
                            }
                        }
                        // Only entries with a risk permission are kept. The size check runs before
                        // adding, so once 50 entries are held the whole loop stops.
                        if (appInfo != null && appInfo.hasRiskPermission) {
                            if (listInfo.size > 49) break
                            map[packageName] = appInfo
                            listInfo.add(appInfo)
                        }
                    }
                    map.clear()
                }
                // For mType 1 the result is always an ArrayList, possibly empty; any mType other
                // than 0 or 1 falls to the branch below and returns false.
                return listInfo
            }

            else -> return false
        }
    }
}
