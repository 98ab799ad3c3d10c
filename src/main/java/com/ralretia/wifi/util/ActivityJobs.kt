package com.ralretia.wifi.util

import kotlinx.coroutines.Job

/**
 * The coroutine job of each activity, keyed by NetworkUtils.getActivityKey.
 */
object ActivityJobs {
    @JvmField
    val jobs: Lazy<HashMap<String, Job>> = lazy { HashMap() }
}
