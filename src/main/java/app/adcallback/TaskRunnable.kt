/*
 * Runs one of many small view, ad, billing and boost-screen actions, chosen by an integer type, so
 * callers can post a single Runnable class to a Handler or View and have it act on the object
 * passed as target. Each branch casts target to the class it expects and then reads or changes
 * that object's fields directly. Some branches chain further work: type 22 walks a list of apps
 * through the system app-details screen and schedules a type 26 instance for each listener.
 * Several boost branches stop by cancelling a timer on their host. Any type not listed in the when
 * goes to the final branch, which expects an AnimationEndListener.
 */
package app.adcallback

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.R
import com.ralretia.wifi.base.BaseDialogActivity
import com.ralretia.wifi.boostbilling.WifiBillingActivity
import com.ralretia.wifi.model.AppInfo
import com.ralretia.wifi.module.boost.AccessibilityActivity
import com.ralretia.wifi.module.boost.BoostActivity
import com.ralretia.wifi.module.boost.BoostResultActivity
import com.ralretia.wifi.module.boost.BoostScanAnimatorActivity
import com.ralretia.wifi.module.boost.SuperBoostAppListView
import com.ralretia.wifi.module.boost.SuperBoostBackground
import com.ralretia.wifi.module.main.network.NetworkTypeView
import com.ralretia.wifi.module.main.network.WaveManager
import com.ralretia.wifi.util.PrefsUtil
import com.ralretia.wifi.util.TaggedHandler
import com.ralretia.wifi.widget.FitWidthImageView
import com.google.android.gms.internal.ads.bz
import com.google.common.reflect.x_2
import com.zallezo.gdpr.GdprApp
import com.zallezo.gdpr.GdprPrivacyActivity
import com.library.ad.core.BaseAd
import com.library.ad.core.BaseAdView
import com.library.ad.utils.AdUtil
import com.safedk.android.utils.Logger
import app.adholder.AdViewHolderBase
import app.boost.HostTask
import app.boost.ListViewStopListener
import event.AdEvent
import app.storage.AnimationEndListener
import app.billing.MembershipStore
import app.task.SingletonHolder
import ui.reminder.AppEventDispatcher
import java.util.Collections
import java.util.regex.Pattern
import kotlin.collections.AdStatsBus

/**
 * Pairs a target object with a type code; the type alone decides how target is cast, so a
 * mismatched pair throws ClassCastException when run, not when built.
 */
class TaskRunnable(val target: Any?, val type: Int) :
    Runnable {
    /**
     * Most branches touch views, so this must run on the thread that owns them; a return inside a
     * branch ends the whole run.
     */
    override fun run() {
        when (type) {
            // Types 0 and 3 only request a new layout pass, but type 3 also requires target to be
            // a ViewGroup.
            0 -> {
                (target as View).requestLayout()
            }

            1 -> {
                // Types 1, 2 and 4 post the same AdEvent carrying 301 and the holder's id as a
                // string.
                target as AdViewHolderBase
                AdStatsBus.post(
                    AdEvent(
                        target.source,
                        301,
                        target.info.id.toString() + ""
                    )
                )
            }

            2 -> {
                target as AdViewHolderBase
                AdStatsBus.post(
                    AdEvent(
                        target.source,
                        301,
                        target.info.id.toString() + ""
                    )
                )
            }

            3 -> {
                (target as ViewGroup).requestLayout()
            }

            4 -> {
                target as AdViewHolderBase
                AdStatsBus.post(
                    AdEvent(
                        target.source,
                        301,
                        target.info.id.toString() + ""
                    )
                )
            }

            // Marks the wave manager running and restamps every ripple's elapsed time with the
            // current animation clock, so each ripple's timing restarts from this moment.
            8 -> {
                target as WaveManager
                target.running = true
                for (ripple in target.waves) {
                    ripple.elapsed = android.view.animation.AnimationUtils.currentAnimationTimeMillis()
                }
            }

            // Starts the circle animation only when none exists or the existing one has stopped,
            // so posting this repeatedly never stacks animators.
            9 -> {
                val renderer = (target as NetworkTypeView).circleDrawable
                val animator = renderer.animator
                if (animator == null || !animator.isRunning) {
                    // pendingStop is cleared before the new animator starts, so a stop request
                    // left from an earlier run does not end this one at once.
                    renderer.pendingStop = false
                    // The animated 0 to 1 value is only a tick source; renderer.valueListener gets
                    // a callback on each frame.
                    val newAnimator = ValueAnimator.ofInt(0, 1)
                    renderer.animator = newAnimator
                    // A repeat count of -1 equals ValueAnimator.INFINITE, so this animator runs
                    // until something cancels it.
                    newAnimator.repeatCount = -1
                    newAnimator.addUpdateListener(renderer.valueListener)
                    // ValueAnimator treats a null interpolator as linear interpolation.
                    newAnimator.interpolator = null
                    newAnimator.start()
                    // Restarts the renderer's wave manager the same way type 8 does, so ripples
                    // and circle begin together.
                    val waveManager = renderer.waveManager
                    waveManager.running = true
                    for (ripple in waveManager.waves) {
                        ripple.elapsed = AnimationUtils.currentAnimationTimeMillis()
                    }
                }
            }

            // Shows the image and relayouts it, because a view that was GONE needs a fresh measure
            // before it has a size.
            10 -> {
                target as FitWidthImageView
                target.visibility = View.VISIBLE
                target.requestLayout()
            }

            14 -> {
                target as GdprPrivacyActivity
                // "activity" is the value of Context.ACTIVITY_SERVICE; a failed lookup or cast
                // yields null and the branch does nothing.
                val manager = GdprApp.getContext().getSystemService("activity") as? ActivityManager
                if (manager != null) {
                    val runningAppProcesses = manager.runningAppProcesses
                    if (runningAppProcesses != null) {
                        for (info in runningAppProcesses) {
                            // A process matches when the first entry of its package list equals
                            // the activity's package name; if the calling process matches,
                            // killProcess ends it and nothing after this line runs.
                            if (info != null && info.pkgList[0] == target.packageName) {
                                android.os.Process.killProcess(info.pid)
                            }
                        }
                    }
                }
            }

            // Reports a load failure with reason "local_timeout" to the ad.
            15 -> {
                target as BaseAd
                target.onLoadFailed(null, "local_timeout")
                // isTimeout is set only after onLoadFailed returns, so code run inside that
                // callback still sees the earlier value.
                target.isTimeout = true
            }

            // Registers the ad view for interaction, then logs that the click runnable has made it
            // clickable.
            16 -> {
                target as BaseAdView<*>
                target.onRegisterViewForInteraction()
                AdUtil.info("mClickRunnable isClickable:", true)
            }

            // Removes the layout-change listener held in d from the image view held in c_3, then
            // asks that image view for a new layout.
            17 -> {
                target as x_2
                (target.c_3 as ImageView).removeOnLayoutChangeListener(target.d as AdLayoutListener)
                (target.c_3 as ImageView).requestLayout()
            }

            // Closes the dialog activity.
            18 -> {
                target as BaseDialogActivity
                target.finish()
            }

            // Records whether the Play Store package is present and, when it is, may trigger a
            // purchase check at most once per 24 hours.
            19 -> {
                val pm: PackageManager? = MyApp.instance.getPackageManager()
                if (TextUtils.isEmpty("com.android.vending") || (pm == null)) {
                    PrefsUtil.put("IS_SUPPORTED_IAB", false, MembershipStore.prefs)
                } else {
                    try {
                        // GET_UNINSTALLED_PACKAGES also finds a package that has been uninstalled
                        // but whose data was kept.
                        pm.getApplicationInfo(
                            "com.android.vending",
                            PackageManager.GET_UNINSTALLED_PACKAGES
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        // A missing store package stores IS_SUPPORTED_IAB as false and returns;
                        // when the package is found, that flag is not written here.
                        PrefsUtil.put("IS_SUPPORTED_IAB", false, MembershipStore.prefs)
                        return
                    }

                    // CHECK_PURCHASE_TIME defaults to 0, so with no stored time the difference is
                    // always over the limit and the check runs.
                    val lastTime = PrefsUtil.get("CHECK_PURCHASE_TIME", 0L, MembershipStore.prefs) as Long
                    // 86400000 ms is 24 hours; for example, a stored time 25 hours ago passes, one
                    // 23 hours ago does not.
                    if (System.currentTimeMillis() - lastTime > 86400000L) {
                        // target must be an AppEventDispatcher only on this path; a wrong type
                        // throws here and not earlier.
                        target as AppEventDispatcher
                        bz(MyApp.instance, com.google.android.gms.measurement.internal.o_2(13))
                    }
                }
            }

            // Fills the subscription screen from the product details on the billing activity,
            // choosing the offer phase by how many entries there are.
            20 -> {
                target as TaggedHandler
                // Flattens the h lists of every product into one list of entries.
                val skuDetailsList = (target.delegate as WifiBillingActivity).productDetailsList.flatMap { it.h }
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    return
                }
                // With exactly six entries the second phase, index 1, is read; entries with fewer
                // than two phases are skipped so that index never goes out of range.
                if (6 == skuDetailsList.size) {
                    for (skuDetail in skuDetailsList) {
                        if (skuDetail.b.a.size < 2) continue
                        // The period string in field b is matched against ISO 8601 durations: P1M
                        // is one month, P3M is three months and P1Y is one year.
                        val period = skuDetail.b.a[1].b
                        val priceNow = skuDetail.b.a[1].a
                        // Only the monthly price also fills the three-month and twelve-month
                        // totals, derived from it, so those totals stay unchanged when no P1M
                        // entry exists.
                        if ("P1M" == period) {
                            val tip = (target.delegate as WifiBillingActivity).getString(
                                R.string.subs_free_one_month, priceNow
                            )
                            (target.delegate as WifiBillingActivity).oneMonthTipText!!.text =
                                tip
                            (target.delegate as WifiBillingActivity).oneMonthPriceText!!.text =
                                priceNow

                            // The pattern needs a digit, at least one digit, comma or dot, and a
                            // final digit, so a price with one or two digits and no separator,
                            // such as "$5" or "$59", never matches and no totals are written.
                            val m = Pattern.compile("(\\d+[,.\\d]+\\d+)")
                                .matcher(priceNow)
                            var purePrice: String? = null
                            // Keeps only the last match in the price text.
                            while (m.find()) {
                                purePrice = m.group()
                            }
                            if (!TextUtils.isEmpty(purePrice)) {
                                var `val` = purePrice
                                // A comma with no dot is read as a decimal comma ("4,99" becomes
                                // "4.99"); a comma with a dot is read as a thousands separator
                                // ("1,234.56" becomes "1234.56").
                                if (`val`!!.contains(",") && !`val`!!.contains(".")) {
                                    `val` = `val`!!.replace(",", ".")
                                } else if (`val`!!.contains(",") && `val`!!.contains(".")) {
                                    `val` = `val`!!.replace(",", "")
                                }

                                // Example: "$4.99" gives 4.99, then 14.97 and 59.88, shown as
                                // "$14.97" and "$59.88"; the matched digits in the original text
                                // are replaced, so the currency sign and its position stay as they
                                // were.
                                try {
                                    val val3tag =
                                        `val`!!.toFloat() * 3
                                    // String.format uses the default locale, so the totals may
                                    // print with a decimal comma even after the price was parsed
                                    // with a dot.
                                    val val12tag =
                                        `val`!!.toFloat() * 12
                                    (target.delegate as WifiBillingActivity).threeMonthTotalText!!.text = (priceNow.replace(
                                        purePrice!!, String.format("%.2f", val3tag)
                                    ))
                                    (target.delegate as WifiBillingActivity).twelveMonthTotalText!!.text =
                                        (priceNow.replace(
                                            purePrice!!, String.format("%.2f", val12tag)
                                        ))
                                } catch (e: NumberFormatException) {
                                    // An amount that still fails to parse, such as "1.234.567", is
                                    // only logged and leaves the totals as they were.
                                    e.printStackTrace()
                                }
                            }
                        } else if ("P3M" == period) {
                            val tip = (target.delegate as WifiBillingActivity).getString(
                                R.string.subs_free_three_month, priceNow
                            )
                            (target.delegate as WifiBillingActivity).threeMonthTipText!!.text =
                                tip
                            (target.delegate as WifiBillingActivity).threeMonthPriceText!!.text =
                                priceNow
                        } else if ("P1Y" == period) {
                            val tip = (target.delegate as WifiBillingActivity).getString(
                                R.string.subs_free_one_year, priceNow
                            )
                            (target.delegate as WifiBillingActivity).oneYearTipText!!.text =
                                tip
                            (target.delegate as WifiBillingActivity).oneYearPriceText!!.text =
                                priceNow
                        }
                    }
                } else {
                    // With any count other than six, the first phase, index 0, is read; there is
                    // no size check on this path.
                    for (skuDetail in skuDetailsList) {
                        val period = skuDetail.b.a[0].b
                        val priceNow = skuDetail.b.a[0].a
                        when (period) {
                            "P1M" -> {
                                val tip = (target.delegate as WifiBillingActivity).getString(
                                    R.string.subs_free_one_month, priceNow
                                )
                                (target.delegate as WifiBillingActivity).oneMonthTipText!!.text =
                                    tip
                                (target.delegate as WifiBillingActivity).oneMonthPriceText!!.text =
                                    priceNow

                                // Same extraction, separator handling and three- and twelve-month
                                // totals as the six-entry path above.
                                val m = Pattern.compile("(\\d+[,.\\d]+\\d+)")
                                    .matcher(priceNow)
                                var purePrice: String? = null
                                while (m.find()) {
                                    purePrice = m.group()
                                }
                                if (!TextUtils.isEmpty(purePrice)) {
                                    var `val` = purePrice
                                    if (`val`!!.contains(",") && !`val`!!.contains(".")) {
                                        `val` = `val`!!.replace(",", ".")
                                    } else if (`val`!!.contains(",") && `val`!!.contains(".")) {
                                        `val` = `val`!!.replace(",", "")
                                    }

                                    try {
                                        val val3 =
                                            `val`!!.toFloat() * 3
                                        val val12 =
                                            `val`!!.toFloat() * 12
                                        (target.delegate as WifiBillingActivity).threeMonthTotalText!!.text =
                                            (priceNow.replace(
                                                purePrice!!, String.format("%.2f", val3)
                                            ))
                                        (target.delegate as WifiBillingActivity).twelveMonthTotalText!!.text =
                                            (priceNow.replace(
                                                purePrice!!, String.format("%.2f", val12)
                                            ))
                                    } catch (e: NumberFormatException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            "P3M" -> {
                                val tip = (target.delegate as WifiBillingActivity).getString(
                                    R.string.subs_free_three_month, priceNow
                                )
                                (target.delegate as WifiBillingActivity).threeMonthTipText!!.text =
                                    tip
                                (target.delegate as WifiBillingActivity).threeMonthPriceText!!.text =
                                    priceNow
                            }
                            "P1Y" -> {
                                val tip = (target.delegate as WifiBillingActivity).getString(
                                    R.string.subs_free_one_year, priceNow
                                )
                                (target.delegate as WifiBillingActivity).oneYearTipText!!.text =
                                    tip
                                (target.delegate as WifiBillingActivity).oneYearPriceText!!.text =
                                    priceNow
                            }
                        }
                    }
                }
            }

            // Types 5, 6, 7, 11, 12, 13 and 21 do nothing.
            5, 6, 7, 11, 12, 13, 21 -> {
            }

            // Sends the user, one app at a time, to the system app-details page for each app in
            // the accessibility list view, and when no apps are left, schedules the list view's
            // stop.
            22 -> {
                target as AccessibilityActivity
                val listView = target.appListView
                // With no shared helper instance, nothing happens.
                val app = SingletonHolder.instance
                if (app != null) {
                    val activity: Activity = listView.context as Activity
                    // The single listener for this pass wraps the list view, so the end of the
                    // pass can reach it again.
                    val listArr = arrayOf(
                        ListViewStopListener(listView)
                    )
                    val apps = listView.apps
                    if (!apps.isEmpty()) {
                        val pendingApps = app.pendingApps
                        val listeners = app.listeners
                        // A pass starts while no activity holds the helper: pendingApps is built
                        // from the list view's apps once, and each later run (after the Settings
                        // page of the last app closed) goes on with the apps left.
                        if (app.activity == null) {
                            app.activity = activity
                            if (!pendingApps.isEmpty()) {
                                pendingApps.clear()
                            }
                            listeners.clear()
                            Collections.addAll(
                                listeners, *listArr
                            )
                            // pendingApps holds the apps still to be opened; each run below
                            // removes one.
                            pendingApps.addAll(apps)
                        }
                        // This loop does nothing but assert that each listener is non-null; a null
                        // entry throws here.
                        if (!listeners.isEmpty()) {
                            var i: Int = 0
                            val size: Int = listeners.size
                            while (i < size) {
                                listeners.get(i)!!
                                ++i
                            }
                        }
                        val mHandler = app.handler
                        val mRunnable = app.clickRunnable
                        // Any click runnable still queued from the previous app is removed before
                        // the next step is chosen, so only one is ever pending.
                        mHandler.removeCallbacks(mRunnable)
                        // When pendingApps is empty, every app has been opened, and the pass ends.
                        if (pendingApps.isEmpty()) {
                            app.tries = 0
                            if (!listeners.isEmpty()) {
                                var j: Int = 0
                                while (j < listeners.size) {
                                    val listener = listeners.get(j) as ListViewStopListener
                                    val view = listener.listView
                                    // Example: totalCount 5 and currentIndex 3 give (5 - 3 + 2) *
                                    // 3000 = 12000 ms before the list view is stopped.
                                    val delay = ((view.totalCount - view.currentIndex + 2) * 3000).toLong()
                                    view.postDelayed(TaskRunnable(listener, 26), delay)
                                    ++j
                                }
                                listeners.clear()
                            }
                            // Clearing activity, appInfo and listeners lets the next run start a
                            // fresh pass from the list view's apps.
                            mHandler.removeCallbacks(mRunnable)
                            pendingApps.clear()
                            app.activity = null
                            app.appInfo = null
                            app.listeners.clear()
                        } else {
                            // appInfo is set to the next app before the intent is built from
                            // getTargetPackage.
                            app.appInfo = pendingApps.removeFirst() as AppInfo
                            // tries is set to 10 for each opened app and reset to 0 when the pass
                            // ends.
                            app.tries = 10
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The flags keep the settings page out of the back stack and recents
                            // and suppress the open animation.
                            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY or android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or android.content.Intent.FLAG_ACTIVITY_NO_USER_ACTION or android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            val uri: Uri =
                                Uri.parse("package:" + app.getTargetPackage())
                            intent.setData(uri)
                            try {
                                // Starts the settings page through the companion helper below; any
                                // exception is caught and ignored.
                                startActivityForResult(activity, intent, 133)
                                // Passing 0 for both animations turns off the transition for this
                                // launch.
                                activity.overridePendingTransition(
                                    0,
                                    0
                                )
                                if (!listeners.isEmpty()) {
                                    var j2: Int = 0
                                    while (j2 < listeners.size) {
                                        app.getTargetPackage()
                                        ++j2
                                    }
                                }
                                app.getTargetPackage()
                            } catch (exception: Exception) {
                            }
                            // The click runnable is posted 3000 ms later even when the launch
                            // failed.
                            mHandler.postDelayed(mRunnable, 3000L)
                        }
                    }
                }
            }

            // Opens the boost result screen with the total app count and the summed memory of the
            // selected apps, then closes this screen.
            23 -> {
                target as BoostActivity
                // The app count is read outside the lock, so it can differ from the items walked
                // inside it if the repository changes in between.
                val allSize = target.appRepository.allApps().size
                var selectSize = 0
                val repository = target.appRepository
                // Locks the repository so the selection sum is taken from one consistent state of
                // its items.
                synchronized(repository) {
                    for (justSelect in repository.items) {
                        if (justSelect.selected) {
                            selectSize += justSelect.memorySize
                        }
                    }
                }
                BoostResultActivity.start(
                    target,
                    allSize,
                    selectSize,
                    target.launchSource
                )
                target.finish()
            }

            // Starts the scan animation only if none was created yet, so a repeated post does not
            // restart it.
            24 -> {
                val singleBoostAnimatorActivity =
                    (target as HostTask).host as BoostScanAnimatorActivity
                if (singleBoostAnimatorActivity.scanAnimator == null) {
                    singleBoostAnimatorActivity.startScanAnimation()
                }
            }

            // Shows the next app icon with a pop-in animation, or cancels the host's timer once
            // every icon has been shown.
            25 -> {
                target as HostTask
                val x = target.host as SuperBoostAppListView
                // currentIndex is not advanced here; iconAnimListener or other code on the host
                // must move it on, or the same icon repeats.
                if (x.currentIndex >= x.totalCount) {
                    x.timer.cancel()
                    return
                }
                // Scale and alpha are reset to 0 first so each icon grows and fades in from
                // nothing.
                x.iconView.scaleX = 0f
                x.iconView.scaleY = 0f
                x.iconView.alpha = 0f
                if (x.currentIndex < x.totalCount) {
                    x.iconView
                        .setImageDrawable(x.icons[x.currentIndex] as Drawable)
                }
                // Grows the icon back to full size and full opacity over 800 ms.
                x.iconView.animate().scaleX(1f)
                    .scaleY(1f).alpha(1f)
                    .setDuration(800).setListener(x.iconAnimListener)
                    .start()
            }

            // Ends a list view's run: unless it was cancelled, it is marked completed and message
            // 100 is sent to its handler after 300 ms.
            26 -> {
                val listView = (target as ListViewStopListener).listView
                if (!listView.cancelled) {
                    listView.completed = true
                    listView.messageHandler.sendEmptyMessageDelayed(100, 300L)
                }
                // The timer is cancelled in both cases; it may be null.
                listView.timer?.cancel()
            }

            // Plays the exit animation: the circle shrinks away, the ring and halo grow, both fade
            // to 0.3, and the center view flies up and vanishes.
            27 -> {
                target as SuperBoostAppListView
                target.circleView.animate().scaleX(0f).scaleY(0f)
                    .setDuration(500)
                    .start()
                target.ringView.animate().scaleX(1.2f).scaleY(1.2f)
                    .setDuration(500).start()
                target.haloView.animate().alpha(0.7f).scaleX(1.1f)
                    .scaleY(1.1f).setDuration(500)
                    .start()
                // A second pair of animations fades the ring and halo to alpha 0.3 over 200 ms.
                target.ringView.animate().alpha(0.3f).setDuration(200).start()
                target.haloView.animate().alpha(0.3f).setDuration(200)
                    .start()
                // Screen height comes from the default display's metrics and sets how far the
                // center view travels.
                val size =
                    (target.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val outMetrics = DisplayMetrics()
                size.getMetrics(outMetrics)
                val height = outMetrics.heightPixels
                // Example: heightPixels 1920 gives translationY -640, a third of the screen
                // upward, over 350 ms after a 100 ms delay; exitAnimListener gets its callbacks.
                target.centerView.animate()
                    .translationY(
                        -(height / 3).toFloat()
                    ).alpha(0f).scaleX(0f).scaleY(0f)
                    .setDuration(350).setStartDelay(100)
                    .setListener(target.exitAnimListener).start()
            }

            // Fades the background layer at currentIndex to transparent over 1800 ms, with
            // fadeListener on the animation.
            28 -> {
                target as HostTask
                val mVar = target.host as SuperBoostBackground
                val index = mVar.currentIndex
                // An index outside 0 until layerCount cancels the timer and ends; the range is
                // checked against layerCount, not against the size of layers.
                if (index >= mVar.layerCount || index < 0) {
                    mVar.timer.cancel()
                    return
                }
                // currentIndex is not changed here; fadeListener or other host code must advance
                // it for the next layer.
                val view = mVar.layers[index] as View
                view.animate().alpha(0f).setDuration(1800).setListener(mVar.fadeListener)
                    .start()
            }

            else -> {
                // Every type not named above lands here, so a new type code must be added to the
                // when or it will be cast as an AnimationEndListener; the background's views,
                // timer and layers are cleared before rebuild runs.
                target as AnimationEndListener
                (target.target as SuperBoostBackground).removeAllViews()
                (target.target as SuperBoostBackground).timer?.cancel()
                (target.target as SuperBoostBackground).layers.clear()
                (target.target as SuperBoostBackground).rebuild()
            }
        }
    }

    companion object {
        /**
         * Static helper used by type 22 to start an activity for a result: it writes one fixed
         * debug line, returns without doing anything on a null intent, and otherwise starts the
         * intent from the given activity with the given request code.
         */
        @JvmStatic
        fun startActivityForResult(activity: Activity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
            if (intent == null)
                return;

            activity.startActivityForResult(intent, requestCode);
        }
    }
}
