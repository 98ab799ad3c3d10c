/*
 * Main screen of the WiFi tool. It shows the network status views and routes the user to the
 * detect, boost and device-list screens. onCreate checks the consent gate, then handles any launch
 * intent from a shortcut, notification or share action. It then inflates the layout, registers a
 * local receiver, asks for permissions, starts a remote-config fetch and records the first launch
 * day for a next-day event. allowsBackPress shows an exit ad or an exit reminder dialog. That
 * dialog suggests the first feature still unopened, tracked by flags that openDetect, openBoost
 * and openDeviceList set on exitReminder. onResume schedules a 60-second task and onStop removes
 * it.
 */
package com.ralretia.wifi.module.main

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adcallback.AdEventRouter
import flags.RemoteFlags
import app.versioning.ObjectWrapper
import prefs.AppPrefs
import analytics.AnalyticsLogger
import app.billing.MembershipStore
import core.ActivityHolder
import dialog.PermissionDialog
import i4.MainStartTask
import app.permission.SettingsClickListener
import app.permission.StartupTask
import app.settings.SettingsPrefs
import app.task.DispatchTask
import permissionhint.UsageStatsPermissionHelper
import butterknife.BindView
import butterknife.ButterKnife
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.R
import com.ralretia.wifi.base.BaseActivity
import com.ralretia.wifi.module.boost.BoostResultActivity
import com.ralretia.wifi.module.boost.BoostScanAnimatorActivity
import com.ralretia.wifi.module.detect.DetectActivity
import com.ralretia.wifi.module.device.DeviceListActivity
import com.ralretia.wifi.module.main.boost.BoostAppManager
import com.ralretia.wifi.module.main.boost.BoostButtonView
import com.ralretia.wifi.module.main.detect.DetectButtonView
import com.ralretia.wifi.module.main.exitreminder.ExitReminderConfig
import com.ralretia.wifi.module.main.exitreminder.ExitReminderContent
import com.ralretia.wifi.module.main.exitreminder.ExitReminderDialog
import com.ralretia.wifi.module.main.exitreminder.ExitReminderManager
import com.ralretia.wifi.module.main.exitreminder.ExitReminderType
import com.ralretia.wifi.module.main.network.NetworkTypeView
import com.ralretia.wifi.module.main.network.OperationView
import com.ralretia.wifi.module.main.titilebar.TitleBar
import com.ralretia.wifi.module.reminder.WifiStateChangeMonitor
import com.ralretia.wifi.notification.NotificationService
import com.ralretia.wifi.util.ActivityJobs
import com.ralretia.wifi.util.AppPrefsState
import com.ralretia.wifi.util.AppStateMonitor
import com.ralretia.wifi.util.LocalResultReceiver
import com.ralretia.wifi.util.NetworkUtils
import com.ralretia.wifi.util.PrefsUtil
import com.ralretia.wifi.util.UiUtils
import com.ralretia.wifi.util.TaggedHandler
import com.ralretia.wifi.ad.remote.RemoteFunctionConfig
import com.google.android.gms.activity
import com.google.android.gms.internal.ads.bz
import com.google.android.gms.internal.ads.AdPlacement
import com.google.firebase.analytics.FirebaseAnalytics
import com.zallezo.gdpr.AppSettings
import com.safedk.android.utils.Logger
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Job

/**
 * 主页面
 */
class MainActivity : BaseActivity(){
    /**
     * These views are set by ButterKnife.bind in onCreate, so onInit, onMode, onRefresh, onResume
     * and openDeviceList must not run before binding, or the lateinit access throws.
     */
    @BindView(R.id.detect_button_view)
    lateinit var mDetectButtonView: DetectButtonView

    @BindView(R.id.network_type_view)
    lateinit var mNetworkTypeView: NetworkTypeView

    @BindView(R.id.boost_button_view)
    lateinit var mBoostButtonView: BoostButtonView

    @BindView(R.id.operation_view)
    lateinit var mOperationView: OperationView

    @BindView(R.id.main_title_bar)
    lateinit var mTitleBar: TitleBar

    /**
     * Supplies the delayed task and the host that posts it. onResume reposts the task and onStop
     * removes it.
     */
    @JvmField
    val resultReceiverHelper: MainStartTask = MainStartTask(this)
    @JvmField
    var usagePermissionHelper: UsageStatsPermissionHelper? = null

    /**
     * Null when the remote exit-reminder switch is off. Every use goes through ?., so the reminder
     * flags and dialog are then skipped.
     */
    @JvmField
    var exitReminder : ExitReminderManager? = null
    @JvmField
    var permissionDialog: PermissionDialog? = null
    @JvmField
    var adLoader: bz? = null
    /**
     * Only ever set to true here, once the reminder dialog is shown. From then on allowsBackPress
     * returns true at its first check for the rest of this instance.
     */
    @JvmField
    var exitAdShown =  false
    /**
     * Type 1 is the only value for which openBoost logs "Tap Network Boost" instead of preparing
     * BoostAppManager.
     */
    @JvmField
    val defaultBoostType = 1

    /**
     * A new monitor is built for each activity instance and is not kept in a field.
     */
    init {
        /* 网络状态变化监听 */
        WifiStateChangeMonitor()
    }

    public override fun onInit() {
        mNetworkTypeView.showInitState()
        mDetectButtonView.setInitState()
        mBoostButtonView.setInitState()
    }

    /**
     * The mode number goes only to the network view. Both buttons take the same active state as in
     * onRefresh.
     */
    override fun onMode(i: Int) {
        mNetworkTypeView.showMode(i)
        mDetectButtonView.setActiveState()
        mBoostButtonView.setActiveState()
    }

    public override fun onRefresh() {
        mNetworkTypeView.showRefreshState()
        mDetectButtonView.setActiveState()
        mBoostButtonView.setActiveState()
    }

    /**
     * 拦截返回键，用于显示广告和弹窗
     */
    override fun allowsBackPress(): Boolean {
        //防止返回键一直响应
        if (exitAdShown) {
            // Returning true here skips both the ad and the reminder, so the dialog cannot be
            // shown twice.
            return true
        }

        // 1. 检查是否展示退出广告
        val adCallback = AdEventRouter(this, 6)
        val exitId = "8"
        // The exit ad is tried only for non-members, with a cached placement for id "8", a
        // connection and the remote flag on. Otherwise the flow falls through to the reminder
        // check.
        val isAdDismissed =
            if (!MembershipStore.isMember() && AdPlacement.hasCache(exitId) && NetworkUtils.isNetworkConnected() && RemoteFlags.exitAdEnabled) {
                val adContainer = LinearLayout(this)
                val rootView = findViewById<View>(android.R.id.content) as ViewGroup
                // The container is added straight under the content root. While it stays attached,
                // the child count below exceeds 1, so later presses return false without a
                // reminder.
                rootView.addView(adContainer)
                AdPlacement(exitId).apply {
                    adEventListener = adCallback
                    loadAndShow(adContainer)
                }
                // Stores the moment the exit ad was shown in AppPrefs.
                PrefsUtil.put("SHOW_EXIT_AD_TIME", System.currentTimeMillis(), AppPrefs.preferences)

                // After showing the ad the method skips the reminder and reaches the final return
                // false.
                false
            } else true

        if (isAdDismissed) {
            // 2. 未展示广告时，检查内容布局是否只剩默认根布局
            val onlyRootViewRemains = (findViewById<View>(android.R.id.content) as ViewGroup).childCount == 1

            if (onlyRootViewRemains) {
                exitReminder?.let {
                    val config = ExitReminderManager.config
                    ExitReminderConfig.canShow(config)
                    val canShow = ExitReminderConfig.canShow(config)
                    // The first feature not yet opened wins. DETECT is picked until openDetect
                    // sets popupShown, then BOOST until openBoost sets exitClicked. CHECK is
                    // picked while reminderEnabled is false and the network type is 1. For
                    // example, after only a detect on a type-1 network the choice is BOOST.
                    var contentType: ExitReminderType? = null
                    if (canShow) {
                        if (!it.popupShown && NetworkUtils.isNetworkConnected()) {
                            contentType = ExitReminderType.DETECT
                        } else if (!it.exitClicked && NetworkUtils.isNetworkConnected()) {
                            contentType = ExitReminderType.BOOST
                        } else if (!it.reminderEnabled && NetworkUtils.getNetworkType() == 1) {
                            contentType = ExitReminderType.CHECK
                        }
                    }
                    // 如果没有弹窗内容，直接退出
                    if (contentType != null && !MembershipStore.isMember()) {
                        val dialog = ExitReminderDialog(it.activity, contentType)
                        dialog.show()
                        val content: ExitReminderContent = dialog.content
                        //分析埋点
                        AnalyticsLogger.logEvent("Exit Reminder", content.eventName)
                        val currentTimeMillis = System.currentTimeMillis()
                        // The key is the name of the first config property, and the value is the
                        // current time in milliseconds.
                        val property = ExitReminderConfig.properties[0]
                        val number: Number = currentTimeMillis
                        val name = property.name
                        // 记录本次弹窗时间
                        if (AppPrefsState.inBatch.get()) {
                            val pending = AppPrefsState.pendingValues as LinkedHashMap<String, Any?>
                            var map = pending["ExitReminder"] as MutableMap<String, Any>?
                            if (map == null) {
                                map = LinkedHashMap()
                                pending["ExitReminder"] = map
                            }
                            map[name] = number
                        } else {
                            // Mode 0 is private mode. apply() writes asynchronously.
                            MyApp.instance.getSharedPreferences("ExitReminder", 0).edit()
                                .putLong(name, number.toLong())
                                .apply()
                        }
                        (dialog.findViewById<View>(R.id.content_view) as TextView).text =
                            dialog.context.getText(content.messageRes)
                        val actionView = dialog.findViewById<View>(R.id.action) as TextView
                        actionView.background = UiUtils.createRoundedDrawable(Color.parseColor("#00C18D"))
                        actionView.text = actionView.context.getText(content.actionRes)
                        // The dialog itself handles clicks on both buttons.
                        actionView.setOnClickListener(dialog)
                        val cancelView: View = dialog.findViewById<View>(R.id.cancel) as TextView
                        cancelView.background = UiUtils.createRoundedDrawable(Color.parseColor("#0d000000"))
                        cancelView.setOnClickListener(dialog)
                        val adContainer = dialog.findViewById<View>(R.id.ad_container) as FrameLayout
                        // A second placement, "13", fills the dialog's own ad container, and the
                        // dialog's callback gets its events.
                        AdPlacement("13").apply {
                            adEventListener = dialog.adCallback
                            loadAndShow(adContainer)
                        }
                        exitAdShown = true
                        return false
                    }
                }
                // Reached when exitReminder is null, no content type was chosen, or the user is a
                // member.
                return true
            }
        }

        // Reached after an exit ad, or when the content root has extra children.
        return false
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        when(i){
            101->{
                // Back from the usage-access hint: still without usage access the result screen
                // opens at once; with it a default boost starts.
                if (UiUtils.hasUsageStatsPermission) {
                    BoostResultActivity.start(this, -1, -1, 4)
                } else {
                    openBoost(defaultBoostType)
                }
            }
            // On this request code the location grant is rechecked and, if given, the connectivity
            // state is refreshed, as in the 1615 permission result.
            1616->{
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) AppStateMonitor.getConnectivityState()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate.
        activity.onCreate(this)

        super.onCreate(bundle)
        // 未通过 GDPR 检查时直接返回
        if (!AppSettings.isAccepted()) return

        exitReminder = when {
            RemoteFunctionConfig.isEnableExitReminderFun() ->
                ExitReminderManager(this)
            else ->
                null
        }

        //outerOperationtype可以用来区分是来自哪个广播跳转打开的MainActivity的
        // 处理外部事件类型，
        // 1.推送通知
        // 2.桌面快捷方式
        var action: String? = null
        // 1.推送通知
        NotificationService.handleIntent(intent)
        intent.let {
            val actionFromIntent = it.getStringExtra("outer_operation_type")
            // The takeIf predicate ignores its argument and tests the intent's action. A share
            // intent therefore always becomes "quick_icon_boost", even when the extra is set.
            action = "quick_icon_boost".takeIf { act ->
                Intent.ACTION_SEND == it.action
            } ?: actionFromIntent
            // 清除 Intent 相关数据，避免使用重复数据
            it.action = null
            // The activity keeps this intent when it is recreated, so clearing it stops a shortcut
            // from reopening its screen on rotation.
            it.removeExtra("outer_operation_type")
        }
        // 2.桌面快捷方式
        if (!TextUtils.isEmpty(action)) {
            // Detect entries pass the action on as "from_type". Boost entries use type 1 for the
            // shortcut, 3 for the reminder and 2 for the quick icon. Unknown actions do nothing,
            // and offline every case returns early inside openDetect or openBoost.
            when (action) {
                //桌面快捷方式检测信号
                "shortcut_detect" -> {
                    openDetect(action!!)
                }
                // 桌面快捷方式 Boost 优化加速按钮
                "shortcut_boost" -> {
                    openBoost(defaultBoostType)
                }

                //提醒加速
                "reminder_boost" -> {
                    openBoost(3)
                }

                // WiFi 提醒检测信号
                "wifi_reminder_detect" -> {
                    openDetect(action!!)
                }
                //快捷图标加速
                "quick_icon_boost" -> {
                    AnalyticsLogger.logEvent(
                        "Quick Icon",
                        "WiFi Boost Quick Icon Click"
                    )
                    openBoost(2)
                }
                "uninstall_detect"->{
                    openDetect(action!!)
                }
            }
        }
        // Inflation happens after any target screen has been started, so the main layout is built
        // behind it.
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        AnalyticsLogger.logEvent("Main Page", "Enter Main Page")
        //注册广播
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(localResultReceiver, IntentFilter("action_from_result"))
        ActivityHolder.prepare()
        ActivityHolder.refresh()
        // Only a weak reference is stored, so this holder does not keep the activity alive.
        ActivityHolder.currentActivity = WeakReference(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //位置信息权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The answer arrives in onRequestPermissionsResult under 1615.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1615
                )
            }
            //用于弹出 system alert window
            if (!Settings.canDrawOverlays(this)) {
                // Any dialog already showing is dismissed before a new one replaces it, so
                // permissionDialog holds a single instance.
                if (permissionDialog != null && permissionDialog!!.isShowing) {
                    permissionDialog!!.dismiss()
                }
                val v = View.inflate(this, R.layout.permisson_dialog_allow_layout, null)
                v.findViewById<View>(R.id.permisson_common_dialog_allow)!!
                    .setOnClickListener(SettingsClickListener(this, 1))
                val dialog =
                    PermissionDialog(
                        this,
                        R.style.custom_dialog2
                    ).apply {
                        contentView = v
                        allowClose = true
                    }
                permissionDialog = dialog
                dialog.show()
            }
        }
        // Reset to false on every create that passes the consent gate.
        PrefsUtil.put(
            "SUPTER_BOOSTER",
            false,
            SettingsPrefs.settingsPrefs
        )
        // The fetch is skipped for members and when this check returns an empty value. Any
        // exception is printed and onCreate carries on. Completion goes to TaggedHandler with tag
        // 17.
        if(!MembershipStore.isMember() && com.google.firebase.g.b().isNotEmpty()) {
            //fetch服务器配置
            try {
                com.google.firebase.remoteconfig.e.e().apply {
                    h(ActivityHolder.remoteConfigSettings)
                    a().addOnCompleteListener(TaggedHandler(this, 17))
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        val eventParams = androidx.fragment.app.BundleHelper.of("View", "MainActivity")
        val prefs = SettingsPrefs.settingsPrefs
        // -1 is the "never stored" default, so only the first launch writes the day.
        if ((PrefsUtil.get(
                "enterApp_time",
                -1,
                prefs
            ) as Int) < 0
        ) {
            // localDay adds the zone and DST offsets before dividing by 86,400,000. For example,
            // 90,000,000 ms at offset +3,600,000 gives 93,600,000 / 86,400,000 = day 1. At offset
            // -7,200,000 it gives 82,800,000, which is day 0.
            val instance: Calendar = Calendar.getInstance()
            instance.time = Date(System.currentTimeMillis())
            // Stores the local day number (days since 1970) only once; the -1 default marks a
            // first launch.
            PrefsUtil.put("enterApp_time", localDay(instance), prefs)
        } else {
            // With a stored day of 19000, a launch on day 19001 logs D1_open once. A first return
            // on day 19002 gives a difference of 2, so it never logs.
            val i = PrefsUtil.get(
                "enterApp_time",
                -1,
                prefs
            ) as Int
            val instanc2 = Calendar.getInstance()
            instanc2.time = Date(System.currentTimeMillis())
            // D1_open is logged on the day after the first launch, across month ends too.
            // SecondEvent_Upload limits this to one event ever.
            if (localDay(instanc2) - i == 1 && !(PrefsUtil.get(
                    "SecondEvent_Upload",
                    false,
                    prefs
                ) as Boolean)
            ) {
                FirebaseAnalytics.getInstance(MyApp.instance).a(eventParams, "D1_open")
                PrefsUtil.put("SecondEvent_Upload", true, prefs)
            }
        }
        // On API 33 and later the notification permission is requested under 10111.
        // onRequestPermissionsResult handles only 1615, so this answer just passes to super.
        if (Build.VERSION.SDK_INT >= 33) {
            val manager = this.getSystemService(NotificationManager::class.java)!!
            if (!manager.areNotificationsEnabled()) {
                //没开权限，先申请权限
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    10111
                )
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localResultReceiver)
        //取消与该页面关联的任务
        val job = (ActivityJobs.jobs.value as HashMap<Any?, Any?>).remove(NetworkUtils.getActivityKey(this)) as Job?
        job?.cancel(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both arrays are checked as non-empty because an interrupted request can return empty
        // results.
        if (requestCode == 1615
            && grantResults.isNotEmpty()
            && permissions.isNotEmpty()
        ) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppStateMonitor.getConnectivityState()
            } else {
                // With no rationale to show after a denial, the user is sent to settings through a
                // dialog instead of being asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permissions[0]
                    )
                ) {
                    if (permissionDialog != null && permissionDialog!!.isShowing) {
                        permissionDialog!!.dismiss()
                    }
                    val v = View.inflate(this, R.layout.permisson_dialog_allow_layout, null)
                    v.findViewById<View>(R.id.permisson_common_dialog_allow)!!
                        .setOnClickListener(SettingsClickListener(this, 0))
                    val dialog =
                        PermissionDialog(
                            this,
                            R.style.custom_dialog2
                        ).apply {
                            contentView = v
                            // Unlike the overlay dialog from onCreate, this one cannot be closed
                            // and uses listener mode 0.
                            allowClose = false
                        }
                    permissionDialog = dialog
                    dialog.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 定时刷新任务，60 秒后执行
        val helper = resultReceiverHelper
        val task = helper.task
        val host = helper.activity
        // The task is removed before it is posted, so repeated resumes keep a single pending run.
        // Because onStop removes it, it runs only if the screen stays started for 60 s.
        host.removeCallbacks2(task)
        host.postDelayed2(task, 60000L)

        // Members have the remove item hidden. Non-members see it only when IS_SUPPORTED_IAB is
        // stored as true. Otherwise its visibility is left unchanged.
        if (MembershipStore.isMember()) {
            mTitleBar.setRemoveItemVisible(false)
        } else if((PrefsUtil.get(
                "IS_SUPPORTED_IAB",
                false,
                MembershipStore.prefs
            ) as Boolean) && !MembershipStore.isMember()) {
            mTitleBar.setRemoveItemVisible(true)
        }

        // A new loader replaces the previous one on every resume.
        adLoader = bz(this, ObjectWrapper(this, 17))
        // The trigger item shows only when connected and not subscribed.
        mTitleBar.setTriggerItemVisible(NetworkUtils.isNetworkConnected() && !MembershipStore.isSubscribed())
    }

    override fun onStop() {
        super.onStop()
        val helper = resultReceiverHelper
        val task = helper.task
        helper.activity.removeCallbacks2(task)
    }

    // 广播接收器
    @JvmField
    val localResultReceiver: LocalResultReceiver = LocalResultReceiver(this, 8)

    fun openDetect(actionType: String) {
        // Offline, nothing opens and popupShown stays false, so DETECT remains a reminder option.
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            this,
            Intent().apply {
                setClass(this@MainActivity, DetectActivity::class.java)
                putExtra("from_type", actionType)
            }
        )
        // Marks detect as used, which removes DETECT from the exit-reminder choices.
        exitReminder?.popupShown = true
    }

    /**
     * Posted by openBoost, 200 ms after a call, when hasUsageStatsPermission is true.
     */
    @JvmField
    val boostTask = StartupTask(this, 0)

    @JvmField
    val refreshTask = StartupTask(this, 1)

    fun openBoost(result: Int) {
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        // Without usage access (hasUsageStatsPermission is true then), boostTask shows the
        // usage-access hint 200 ms later instead of starting the scan screen; removing it first
        // keeps only one pending run.
        if (UiUtils.hasUsageStatsPermission) {
            removeCallbacks2(boostTask)
            postDelayed2(boostTask, 200L)
            return
        }
        // Type 1 is logged as a main-page tap. Every other type first prepares the shared
        // BoostAppManager.
        if (result == 1) {
            AnalyticsLogger.logEvent("Main Page", "Tap Network Boost")
        } else {
            BoostAppManager.getInstance().prepare()
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            this,
            Intent().apply {
                setClass(this@MainActivity, BoostScanAnimatorActivity::class.java)
                putExtra("key_boost_result_type", result)
            }
        )
        // Marks boost as used, which removes BOOST from the exit-reminder choices.
        exitReminder?.exitClicked = true
    }

    fun openDeviceList() {
        // The device list is read from the operation view's tag. A missing or empty list returns
        // without logging or navigation.
        val data = mOperationView.tag as ArrayList<out Parcelable>?
        if (data == null || data.isEmpty()) return

        AnalyticsLogger.logEvent("Main Page", "Tap Device List")
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            this,
            Intent(this, DeviceListActivity::class.java).apply {
                putParcelableArrayListExtra("key_data", data)
            }
        )
        // Marks the device list as opened, which removes CHECK from the exit-reminder choices.
        exitReminder?.reminderEnabled = true
    }

    /** The calendar's local day, counted in days since 1970. */
    private fun localDay(calendar: Calendar): Int =
        ((calendar.timeInMillis + calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET]) / 86_400_000L).toInt()

    companion object {
        const val INITIAL_CODE = 0

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // Every call is logged before the null check, so a null intent is logged and then
            // dropped without starting anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Uses the given context, so callers can start screens from any context.
            context.startActivity(intent)
        }
    }
}
