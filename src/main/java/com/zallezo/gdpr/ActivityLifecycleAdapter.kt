/*
 * Gives ActivityLifecycleCallbacks implementations an empty body for every callback, so a subclass
 * overrides only the ones it needs. Only the created, resumed and destroyed callbacks are open.
 * Started, paused, stopped and save-state are final, so no subclass can react to them. The
 * constructor's type value is exposed as a public field.
 */
package com.zallezo.gdpr

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle callbacks with empty defaults.
 *
 * @see Application.ActivityLifecycleCallbacks
 */
abstract class ActivityLifecycleAdapter(
    @JvmField val type: Int,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Open hook with an empty body, so an override gains nothing by calling super.
     */
    open override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    /**
     * Final, so subclasses cannot observe starts; the when has no branches and does nothing for
     * any type value.
     */
    final override fun onActivityStarted(activity: Activity) {
        when (type) {}
    }

    open override fun onActivityResumed(activity: Activity) {
    }

    final override fun onActivityPaused(activity: Activity) {
        when (type) {}
    }

    final override fun onActivityStopped(activity: Activity) {
        when (type) {}
    }

    final override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        when (type) {}
    }

    /**
     * Open like created and resumed; its when has no branches, so the default does nothing.
     */
    open override fun onActivityDestroyed(activity: Activity) {
        when (type) {}
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dispatchActivityCreated(activity: Activity) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dispatchActivityStarted(activity: Activity) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dispatchActivitySaveState(
        activity: Activity,
        bundle: Bundle,
    ) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dispatchActivityPaused(activity: Activity) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dispatchActivityStopped(activity: Activity) {
    }
}
