/*
 * Holds process-wide storage services, resolved from the application instance when the object is
 * first accessed. It also provides a shared ForkJoinPool for background work and the current user
 * handle.
 */
package app.storage

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import com.ralretia.wifi.MyApp
import java.util.concurrent.ForkJoinPool

object StorageHelper {
    val pool = ForkJoinPool()

    val storageStatsManager =
        MyApp.instance.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

    val storageManager = MyApp.instance.getSystemService(Context.STORAGE_SERVICE) as StorageManager

    val userHandle: UserHandle = Process.myUserHandle()
}
