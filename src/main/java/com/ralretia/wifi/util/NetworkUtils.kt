/*
 * Gathers static helpers for a Wi‑Fi app: they read connectivity, network type, Wi‑Fi IP and SSID
 * from system services through the MyApp.instance application object, convert units and IP
 * integers, style text, and open store pages or URLs. Every helper sits in the companion object
 * with @JvmStatic, so callers need no instance; onStateChanged is the only member a subclass
 * supplies. putLocalDeviceFirst chains getWifiIpAddress into intToIp. openPlayStore checks
 * isNetworkConnected and isPackageInstalled before it builds an intent, and falls back to openUrl;
 * both launch paths end in the same start helper, which drops null intents. launchActivityJob
 * keeps one Job per activity key in a shared map, so coroutines from the same activity share a
 * parent.
 */
package com.ralretia.wifi.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import com.bumptech.glide.load.resource.bitmap.SystemCompat
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.R
import com.ralretia.wifi.model.DeviceInfo
import com.safedk.android.utils.Logger

import app.function.OneArgFunction
import core.ActivityHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class NetworkUtils {

    abstract fun onStateChanged(value: Any?, flag: Boolean)

    companion object {
        private const val BASE_URL =
            "http://play.google.com/store/apps/details?id="
        private const val MARKET_URL = "market://details?id="
        @JvmField
        var initialized = false
        @JvmField
        var lastTime: Long = 0

        // Builds the key that launchActivityJob uses from the class's simple name and the
        // instance's hashCode, e.g. "MainActivity_12345". Repeated calls for one instance return
        // the same key, and another live instance of the same class normally gets its own entry.
        @JvmStatic
        fun getActivityKey(activity: Activity): String {
            return activity.javaClass.simpleName
                .toString() + "_" + activity.hashCode()
        }

        // Builds an entry for this device from the current Wi‑Fi IP, the placeholder MAC
        // "LOCAL_MAC" and the localized my_device name, then puts it at index 0. Whether an
        // existing entry counts as this device depends on DeviceInfo's equals, and remove drops
        // only the first equal entry. With no Wi‑Fi connection the IP reads 0.0.0.0.
        @JvmStatic
        fun putLocalDeviceFirst(list: ArrayList<DeviceInfo>) {
            val localIp = intToIp(getWifiIpAddress())
            val localDeviceInfo = DeviceInfo().apply {
                ip = localIp
                mac = "LOCAL_MAC"
                name = MyApp.instance.getString(R.string.my_device)
            }
            // 该设备已经在 list 中，要删除
            if (list.contains(localDeviceInfo)) {
                list.remove(localDeviceInfo)
            }
            list.add(0, localDeviceInfo)
        }

        // Scales by the display density and rounds to the nearest pixel, e.g. 3dp at density 1.5
        // gives 4.5, which rounds to 5.
        @JvmStatic
        fun dpToPx(dp: Float): Int {
            return Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp, MyApp.instance.getResources().getDisplayMetrics()
                )
            )
        }

        @JvmStatic
        fun openPlayStore(context: Context, packageName: String, str: String) {
            // Shows a short toast and stops when no connection is active, so no store page is
            // opened offline.
            if (!isNetworkConnected()) {
                Toast.makeText(
                    context.applicationContext, R.string.disconnection,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            try {
                if (isPackageInstalled("com.android.vending")) {
                    val str2 = "$MARKET_URL$packageName$str"
                    L.APP.debug { "GP market: $str2" }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str2))
                    // Lists every activity that can handle the market URI and pins the intent to
                    // the Play Store's own handler, so another installed store cannot take the
                    // link.
                    val queryIntentActivities =
                        context.getPackageManager().queryIntentActivities(intent, 0)
                    for (i in queryIntentActivities.indices) {
                        val resolveInfo = queryIntentActivities[i]
                        if (resolveInfo.activityInfo.packageName == "com.android.vending") {
                            intent.component = ComponentName(
                                "com.android.vending",
                                resolveInfo.activityInfo.name
                            )
                            // NEW_TASK is needed because the intent is started from the
                            // application context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                                context.applicationContext,
                                intent
                            )
                        }
                    }
                    // Returns even when no Play Store handler matched; the web fallback below is
                    // reached only when the Play Store package is not installed.
                    return
                }
                // Without the Play Store app, the same id and suffix go to the web details page
                // through openUrl.
                openUrl("$BASE_URL$packageName$str")
            } catch (ignored: Exception) {
            }
        }

        // Styles the first occurrence of str inside str2: a nonzero i adds that colour and z adds
        // bold. str2 must contain str, because indexOf yields -1 otherwise. E.g. str "Wi" in "My
        // Wi-Fi" gives the range 3..5. The inclusive-exclusive flag stretches the span over text
        // inserted at its start but not at its end.
        @JvmStatic
        fun highlightText(
            str: String, i: Int, str2: String,
            z: Boolean
        ): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder(str2)
            val indexOf = str2.indexOf(str)
            val length = str.length
            // A colour of 0 means no colour span, so a fully transparent colour can't be applied
            // here.
            if (i != 0) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(i),
                    indexOf,
                    indexOf + length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            if (z) {
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf,
                    indexOf + length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spannableStringBuilder
        }

        // Returns null instead of throwing when the package is not installed or not visible;
        // GET_CONFIGURATIONS also requests the package's configuration preferences.
        @JvmStatic
        fun getPackageInfo2(name: String): PackageInfo? {
            return try {
                MyApp.instance.packageManager.getPackageInfo(
                    name,
                    PackageManager.GET_CONFIGURATIONS
                )
            } catch (unused: PackageManager.NameNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun getScreenWidth(): Int {
            return MyApp.instance.resources.displayMetrics.widthPixels
        }

        // Sorts the active connection into a code: 0 for none or another transport, 1 for Wi‑Fi,
        // and for mobile 2, 3 or 4 by numeric subtype. An unlisted subtype is matched by name for
        // 3, and anything else gives 5. E.g. mobile subtype 13 returns 4; an unlisted subtype
        // named "WCDMA" returns 3.
        @JvmStatic
        fun getNetworkType(): Int {
            val connectivityManager =
                MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return 0
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null) return 0
            if (!activeNetworkInfo.isConnected) return 0
            val state = activeNetworkInfo.state
            if (state == null || !(state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return 0
            }
            if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) return 1
            // Transports other than Wi‑Fi and mobile, such as Ethernet, fall into the 0 code.
            if (activeNetworkInfo.type != ConnectivityManager.TYPE_MOBILE) return 0
            L.NETWORK.debug {
                activeNetworkInfo.subtype.toString() + activeNetworkInfo.subtypeName
            }
            val subtype = activeNetworkInfo.subtype
            if (subtype == 1 || subtype == 2 || subtype == 4 || subtype == 7 || subtype == 11) {
                return 2
            }
            if (subtype == 3 || subtype == 5 || subtype == 6 || subtype == 8 || subtype == 9 ||
                subtype == 10 || subtype == 12 || subtype == 14 || subtype == 15
            ) {
                return 3
            }
            if (subtype == 13) {
                return 4
            }
            // Subtypes outside the numeric lists are matched by name, ignoring case, across the
            // hyphen, underscore and bare spellings.
            val subtypeName =
                activeNetworkInfo.subtypeName
            if (subtypeName.equals("TDSCDMA", true) || subtypeName.equals("TD-SCDMA", true) ||
                subtypeName.equals("TD_SCDMA", true) || subtypeName.equals("WCDMA", true) ||
                subtypeName.equals("W-CDMA", true) || subtypeName.equals("W_CDMA", true) ||
                subtypeName.equals("CDMA2000", true)
            ) {
                return 3
            }
            return 5
        }

        // Returns the raw IPv4 int from WifiInfo, or 0 when the Wi‑Fi service or connection info
        // is missing; intToIp turns it into dotted form.
        @JvmStatic
        fun getWifiIpAddress(): Int {
            val connectionInfo = (MyApp.instance.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
            return connectionInfo?.ipAddress ?: 0
        }

        // Returns the joined network's SSID without quotes, or the literal "unknown" on every
        // failure path: Wi‑Fi off, no connection info, no sticky broadcast or extras, no BSSID, a
        // network not CONNECTED, or an SSID that itself contains "unknown".
        @JvmStatic
        fun getWifiSsid(): String {
            var ssid: String? = null
            val wifiManager = (MyApp.instance.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?)
            if (wifiManager?.isWifiEnabled == true) {
                val connectionInfo = wifiManager.connectionInfo
                if (connectionInfo != null) {
                    // The platform can report a placeholder containing "unknown" in place of the
                    // real name; in that case the sticky network-state broadcast is read instead.
                    if (!connectionInfo.ssid.contains("unknown")) {
                        ssid = connectionInfo.ssid.stripQuotes()
                    } else {
                        val intentFilter =
                            IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                        val intent: Intent?
                        if (Build.VERSION.SDK_INT >= 33) {
                            // reads the sticky wifi state broadcast on newer platforms
                            intent = SystemCompat.stickyIntent(MyApp.instance, intentFilter)
                        } else {
                            // Registering a null receiver registers nothing and just returns the
                            // last sticky broadcast matching the filter, or null if none was sent.
                            intent = MyApp.instance.registerReceiver(null, intentFilter)
                        }
                        if (intent != null) {
                            val extras = intent.extras
                            if (extras != null) {
                                val string = extras.getString(WifiManager.EXTRA_BSSID)
                                val networkInfo = extras
                                    .getParcelable<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                                // The broadcast is used only when it carries a BSSID and reports a
                                // CONNECTED network; the SSID then comes from its WifiInfo extra.
                                if (!TextUtils.isEmpty(string) && networkInfo != null
                                    && networkInfo.state == NetworkInfo.State.CONNECTED
                                ) {
                                    val wifiInfo =
                                        extras.getParcelable<WifiInfo>(WifiManager.EXTRA_WIFI_INFO)
                                    if (wifiInfo == null || wifiInfo.ssid
                                            .contains("unknown")
                                    ) {
                                        return "unknown"
                                    }
                                    ssid = wifiInfo.ssid.stripQuotes()
                                } else {
                                    return "unknown"
                                }
                            } else {
                                return "unknown"
                            }
                        } else {
                            return "unknown"
                        }
                    }
                    // Catches an SSID that is empty after stripping, e.g. a raw value of just two
                    // quote marks.
                    return if (TextUtils.isEmpty(ssid)) "unknown" else ssid!!
                }
                return "unknown"
            }
            return "unknown"
        }

        @JvmStatic
        fun intToIp(i: Int): String {
            return (i and 0xFF).toString() + "." +
                    (i shr 8 and 0xFF) + "." +
                    (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
        }

        // True for any connected transport, not only Wi‑Fi; openPlayStore uses it as its offline
        // check.
        @JvmStatic
        fun isNetworkConnected(): Boolean {
            val activeNetworkInfo =
                (MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        // A package that can't be found raises NameNotFoundException, which maps to false.
        @JvmStatic
        fun isPackageInstalled(str: String): Boolean {
            return try {
                val applicationInfo = MyApp.instance.packageManager.getApplicationInfo(str, 0)
                applicationInfo != null
            } catch (ignored: PackageManager.NameNotFoundException) {
                false
            }
        }

        // False when the Wi‑Fi service is missing or the radio is off; it says nothing about
        // whether a network is joined.
        @JvmStatic
        fun isWifiEnabled(): Boolean {
            val wifiManager =
                (MyApp.instance.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager?)
            return wifiManager != null && wifiManager.isWifiEnabled
        }

        // Runs function1 on the main dispatcher as a child of the activity's shared Job, so
        // cancelling that Job cancels every coroutine launched for the activity. coroutineContext
        // is added last, so a dispatcher or Job inside it replaces the main dispatcher or the
        // shared Job for that launch.
        @JvmStatic
        fun launchActivityJob(
            activity: Activity,
            coroutineContext: CoroutineContext,
            function1: OneArgFunction
        ) {
            val activityJobMap = ActivityJobs.jobs
            val activityKey = getActivityKey(activity)
            // One job is created per activity key and reused by later launches for the same
            // activity instance; the activity cancels it when destroyed.
            if (null == activityJobMap.value[activityKey]) {
                activityJobMap.value[activityKey] = Job()
            }
            CoroutineScope(Dispatchers.Main + activityJobMap.value[activityKey]!! + coroutineContext)
                .launch { function1.invoke(this) }
        }

        /**
         * open web site.
         */
        @JvmStatic
        fun openUrl(uri: String) {
            // Starts from the application object, hence NEW_TASK; a URI no app can handle throws,
            // and the catch swallows it.
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(MyApp.instance, intent)
            } catch (ignored: Exception) {
            }
        }

        // Removes every double quote, not just surrounding ones, e.g. "\"Home\"" becomes Home;
        // null and empty input come back unchanged.
        @JvmStatic
        fun String?.stripQuotes(): String? {
            return if (!TextUtils.isEmpty(this) && this!!.contains("\"")) {
                replace("\"", "")
            } else {
                this
            }
        }

        @JvmStatic
        fun clearAll() {
            ActivityHolder.clear()
        }

        // A null view is ignored; a null drawable removes the view's background.
        @JvmStatic
        fun setViewBackground(view: View?, drawable: Drawable?) {
            if (view != null) {
                view.background = drawable
            }
        }

        // openPlayStore and openUrl both start activities here. It logs a fixed debug line,
        // ignores a null intent and otherwise starts with the given context, so the intent must
        // already carry NEW_TASK when that context is not an Activity.
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
