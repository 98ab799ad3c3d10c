package app.storage

import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats

/**
 * Sums a package's cache, code and data sizes and stores the total under packageName, which must
 * be set before the callback arrives.
 */
class PackageSizeObserver : IPackageStatsObserver.Stub() {
    lateinit var packageName: String

    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
        val sum = pStats.cacheSize + pStats.codeSize + pStats.dataSize
        UninstallHelper.saveCacheSize(sum, packageName)
    }
}
