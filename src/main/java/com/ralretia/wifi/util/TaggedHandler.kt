/*
 * Implements several unrelated callbacks in one class: a reflective no-arg constructor, ad show
 * events, a list result for WifiBillingActivity, a task completion listener and a zero-arg
 * function. Each method casts the single delegate field to the type it needs. kind picks the
 * onComplete path, and the secondary constructors fill delegate themselves. Feedback emails from
 * MoreActivity are also built and launched here.
 */
package com.ralretia.wifi.util

import holder.AdHolder
import app.adcallback.AdEventListener
import app.adcallback.AdEventRouter
import app.adcallback.TaskRunnable
import app.function.ZeroArgFunction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.widget.Toast
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.R
import com.ralretia.wifi.boostbilling.WifiBillingActivity
import com.ralretia.wifi.module.more.MoreActivity
import com.google.android.gms.internal.ads.AdPlacement
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.safedk.android.utils.Logger
import flags.RemoteFlags
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import maxads.MaxAdUnit
import org.json.JSONObject
import com.ralretia.wifi.ad.AdPreference
import review.ReviewState

// One class serves many callbacks; kind selects the behaviour where several share a method.
class TaggedHandler(delegate: Any?, kind: Int) :
    ObjectConstructor<Any>,
    MaxAdListener,
    com.android.billingclient.api.m_2,
    OnCompleteListener<Void>,
    ZeroArgFunction {
    /**
     * Fixed at construction. The secondary constructors set 12 (concurrent map) and 4 (byte
     * buffer). Methods that don't check kind assume
     * delegate already holds the type they cast to.
     */
    @JvmField
    val kind: Int

    /**
     * Holds what each method works on, such as a ByteBuffer, Constructor, MaxAdUnit,
     * CancellableContinuation or FirebaseRemoteConfig; a wrong type fails with ClassCastException
     * at the cast.
     */
    @JvmField
    var delegate: Any?

    constructor(kind: Int) : this(null, kind) {
        // Only kind 12 gets a new ConcurrentHashMap of initial capacity 16; any other kind leaves
        // delegate null.
        if (kind == 12) this.delegate = ConcurrentHashMap<Any, Any>(16)
    }

    /**
     * Wraps src big-endian with the limit at seekPosition, so reads see only the first
     * seekPosition bytes; e.g. 10 bytes with seekPosition 6 expose bytes 0 to 5.
     */
    constructor(src: ByteArray, seekPosition: Int) : this(
        (java.nio.ByteBuffer.wrap(src).order(ByteOrder.BIG_ENDIAN) as Buffer)
            .limit(seekPosition) as ByteBuffer,
        4
    )

    /**
     * The primary constructor runs before any secondary body, so kind 12's map replaces the null
     * set here.
     */
    init {
        this.kind = kind
        this.delegate = delegate
    }

    fun readShortAt(index: Int): Short {
        val buf = delegate as ByteBuffer
        // Reads at an absolute index. wrap leaves position at 0, so remaining() equals the limit:
        // with limit 6, index 4 reads bytes 4 and 5 as one big-endian short, and index 5 or more
        // returns -1 instead of throwing.
        return if (buf.remaining() - index >= 2) buf.getShort(index) else -1
    }

    fun openEmailComposer() {
        val activity = delegate as MoreActivity
        try {
            val msg = Intent()
            // SENDTO with a mailto URI goes only to mail apps. The subject is filled from a format
            // resource with the version name, or a fixed fallback text when package info is
            // missing, plus OS release and model. Any failure to start, such as no mail app, shows
            // a toast.
            msg.action = Intent.ACTION_SENDTO

            msg.data = Uri.parse("mailto:feedback@support.example")
            val packageInfo = NetworkUtils.getPackageInfo2(MyApp.instance.packageName)
            msg.putExtra(
                Intent.EXTRA_SUBJECT,
                activity.resources.getString(
                    R.string.feedback_subject_format,
                    if (packageInfo != null) packageInfo.versionName else "未知",
                    Build.VERSION.RELEASE, Build.MODEL
                )
            )
            msg.putExtra(Intent.EXTRA_TEXT, activity.resources.getString(R.string.feedback_extra_text))
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, msg)
        } catch (e: Exception) {
            val string = "Your mobile Email is unavailable. Please install an Email client."
            Toast.makeText(activity, string, Toast.LENGTH_LONG).show()
        }
    }

    override fun h(
        billingResult: com.android.billingclient.api.g,
        purchases: ArrayList<*>?,
    ) {
        val responseCode = billingResult.a
        // Only a response value of 0 is acted on: the list is stored on WifiBillingActivity and
        // TaskRunnable with tag 20 is posted to its UI thread; other values are ignored.
        if (responseCode == 0) {
            val activity = delegate as WifiBillingActivity
            activity.productDetailsList = purchases as ArrayList<com.android.billingclient.api.ProductDetails>
            activity.runOnUiThread(TaskRunnable(this, 20))
        }
    }

    override fun construct(): Any {
        // InvocationTargetException is unwrapped so its cause becomes the RuntimeException cause;
        // the other two failures are wrapped as they are.
        val constructor = delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) +
                        "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                        + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Kind 2: the splash's app-open ad has closed or failed to show
     * (com.google.ads.mediation.SplashAppOpenCallback), which it reports to its AdEventRouter as a
     * failed show, leaving the splash.
     */
    override fun invoke(): Any {
        (delegate as AdEventRouter).onShowFailed(null)
        return Unit
    }

    // region MaxAdListener

    override fun onAdLoaded(ad: MaxAd?) {}

    override fun onAdLoadFailed(
        adUnitId: String?,
        error: MaxError?,
    ) {
    }

    /**
     * Only click, show and hide reach the holder's listener, with its placement and 0; load
     * results and display failures are ignored.
     */
    override fun onAdClicked(ad: MaxAd) {
        val b: AdHolder = delegate as MaxAdUnit
        b.listener.onClicked(b.placement, 0)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}

    override fun onAdDisplayed(ad: MaxAd) {
        val b: AdHolder = delegate as MaxAdUnit
        b.listener.onShown(b.placement, 0)
    }

    override fun onAdHidden(ad: MaxAd) {
        val b: AdHolder = delegate as MaxAdUnit
        b.listener.onClosed(b.placement, 0)
    }

    // endregion

    override fun onComplete(task: Task<Void>) {
        // Kind 14 resumes a suspended coroutine from a Task: an exception resumes it with failure,
        // a cancelled task cancels it, and otherwise it gets the task result. Every other kind
        // treats delegate as FirebaseRemoteConfig.
        when (kind) {
            14 -> {
                val exception = task.exception
                delegate.let {
                    if (exception == null) {
                        if (task.isCanceled) {
                            (it as CancellableContinuation<Any?>).cancel(null)
                        } else {
                            (it as CancellableContinuation<Any?>).resumeWith(Result.success(task.result))
                        }
                    } else {
                        (it as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
                    }
                }
            }
            else -> {
                // A failed fetch leaves preferences and RemoteFlags untouched. On success three
                // flags are copied, and if the exit ad is on and no review is recorded, the exit
                // ad placement is preloaded.
                if (task.isSuccessful()) {
                    val remoteConfig = delegate as FirebaseRemoteConfig
                    val showSplashAd = remoteConfig.getBoolean("SpLash")
                    AdPreference.setSplashAdShow(showSplashAd)
                    val showSplashOpenAd = remoteConfig.getBoolean("SpLashOpenAds")
                    AdPreference.setSplashOpenShow(showSplashOpenAd)
                    RemoteFlags.exitAdEnabled = remoteConfig.getBoolean("Exit")
                    if (RemoteFlags.exitAdEnabled && !ReviewState.hasReviewed()) {
                        val showNativeExitAd =
                            AdPlacement("8")
                        showNativeExitAd.requestListener = AdEventListener(3)
                        showNativeExitAd.preload()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun sendFeedbackEmail(
            activity: MoreActivity,
            gmClassName: String?,
        ) {
            // Targets one component, named by gmClassName, of a fixed package, so gmClassName must
            // be non-null. There is no catch, so a missing component throws from startActivity.
            val msg = Intent()
            msg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            msg.action = Intent.ACTION_SEND

            msg.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>("feedback@support.example"))
            msg.setClassName("com.google.android.gm", gmClassName!!)
            val feedbackSubjectFormat = activity.resources.getString(R.string.feedback_subject_format)
            val packageInfo = NetworkUtils.getPackageInfo2(MyApp.instance.packageName)
            val versionName = if (packageInfo != null) packageInfo.versionName else "未知"

            msg.putExtra(
                Intent.EXTRA_SUBJECT,
                String.format(feedbackSubjectFormat, versionName, Build.VERSION.RELEASE, Build.MODEL)
            )
            msg.putExtra(Intent.EXTRA_TEXT, activity.resources.getString(R.string.feedback_extra_text))
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, msg)
        }

        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(
            activity: Activity,
            intent: Intent?,
        ) {
            // Logs every call before the null check; a null intent is logged and then dropped.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return

            activity.startActivity(intent)
        }
    }
}
