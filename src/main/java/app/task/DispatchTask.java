/*
 * Runs one of several unrelated jobs, picked by the integer type fixed at construction, against a
 * target object that each branch casts to its own class. Several branches repost themselves or
 * another DispatchTask, so one instance can drive a repeating loop: type 2 steps a detect list
 * every 2000 ms, type 3 rereads the ARP table every 400 ms for up to five passes, and type 4
 * reschedules a main-screen task every 60000 ms. Type 11 is an app-start routine that records
 * first-run and upgrade state, registers ad placement configs and starts ad init by handing a type
 * 6 task to an executor.
 */
package app.task;

import app.adconfig.AdProviderConfig;
import app.adconfig.AppConfigHolder;
import app.adconfig.GdprInitTask;
import app.adconfig.InterstitialAdConfig;
import app.settings.SettingsPrefs;
import app.adcallback.AdLoadHandler;
import ui.reminder.AppEventDispatcher;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.self.SelfAdManager;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.model.DeviceInfo;
import com.ralretia.wifi.module.detect.DetectActivity;
import com.ralretia.wifi.module.detect.DetectResultActivity;
import com.ralretia.wifi.module.detect.DetectTextView;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.trigger.AdTriggerActivity;
import com.ralretia.wifi.util.AppStateMonitor;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;
import com.google.android.gms.internal.ads.AdPlacement;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.PhoneUtil;

import fenlebex.ActivityTracker;
import app.billing.MembershipStore;
import i4.MainStartTask;
import j1.FlagsHolder;
import j7.AppLifecycleManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.AdStatsBus;

import l1.AnimationListener;
import l1.AnimationState;
import l1.DetectItemLayout;
import l1.DetectItemView;

import app.config.ConfigResponseHandler;

import m1.ArpScanTask;
import m1.MacVendors;

import p6.ActivityHolder;
import p6.AdManager;


import app.adconfig.PlaceConfigRegistry;


import w1.RateGuidePrefs;


import x0.PangleInitCallback;


import x8.SdkInitHelper;

import ads.appopen.AppOpenAdManager;

/**
 * One Runnable for many jobs, chosen by type. target must be the class that the chosen branch
 * casts to. Types 5, 8, 10 and any type above 12 do nothing.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run(); because it never changes, a reposted instance repeats
     * the same job each time.
     */
    public final int type;
    /**
     * Each branch casts this to its own class, so a mismatch fails with ClassCastException when
     * run() reaches the cast; only type 12 checks it for null.
     */
    public final Object target;

    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so exactly one branch runs per call and unlisted types
        // reach the empty default.
        switch (type) {
            case 0 -> {
                ForceStopHelper forceStopHelper = (ForceStopHelper) target;
                // Runs when a force-stop of the target package times out. It resets the helper.
                forceStopHelper.reset(false);
            }
            case 1 -> {
                DetectResultActivity detectResultActivity = (DetectResultActivity) target;
                // While an ad is awaited, the result shows only if the ad has already finished;
                // otherwise this call does nothing.
                if (detectResultActivity.waitForAd) {
                    if (detectResultActivity.adFinished) {
                        detectResultActivity.showResult();
                    }
                } else {
                    detectResultActivity.showResult();
                }
            }
            case 2 -> {
                DetectTextView detectTextView = (DetectTextView) target;
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the list is revealed on its
                // first step.
                if (detectTextView.itemLayout.getVisibility() == 4) {
                    detectTextView.itemLayout.setVisibility(0);
                }
                // finish the current item
                DetectItemLayout detectItemLayout = detectTextView.itemLayout;
                int i = detectItemLayout.currentIndex;
                // The bounds check skips the finish step when no item is current, such as a
                // negative index, or when the index is past the last child.
                if (i >= 0 && i < detectItemLayout.getChildCount()) {
                    DetectItemView detectItemView = (DetectItemView) detectItemLayout.getChildAt(detectItemLayout.currentIndex);
                    detectItemView.done = true;
                    // The item's outcome is copied into its animation state and the running state
                    // is stopped before the finish animation plays, so the redraw shows success or
                    // failure.
                    boolean z = detectItemView.success;
                    AnimationState animationState2 = detectItemView.animationState;
                    animationState2.running = false;
                    animationState2.success = z;
                    animationState2.refresh();
                    detectItemView.runAnimation(true, new AnimationListener(detectItemView, 1));
                }
                // start the next item and scroll it into view
                DetectItemLayout detectItemLayout2 = detectTextView.itemLayout;
                // The index advances even past the end: with 5 items, the step from index 4 sets
                // it to 5, starts no animation, and then equals items.length below, which ends the
                // run.
                int nextIndex = detectItemLayout2.currentIndex + 1;
                detectItemLayout2.currentIndex = nextIndex;
                if (nextIndex >= 0 && nextIndex < detectItemLayout2.detectData.items.length) {
                    DetectItemView nextItemView = (DetectItemView) detectItemLayout2.getChildAt(nextIndex);
                    nextItemView.runAnimation(false, new AnimationListener(nextItemView, 0));
                    // Shifts the whole list up by one item height over 500 ms so the newly started
                    // item stays in view.
                    detectItemLayout2.animate().translationYBy(-DetectTextView.itemHeight).setDuration(500L).start();
                }
                DispatchTask dispatchTask = detectTextView.scrollTask;
                // Removing pending copies first keeps at most one step queued, whether this run
                // came from the queue or was called directly.
                detectTextView.removeCallbacks(dispatchTask);
                DetectItemLayout detectItemLayout3 = detectTextView.itemLayout;
                if (detectItemLayout3.currentIndex == detectItemLayout3.detectData.items.length) {
                    DetectActivity detectActivity = (DetectActivity) detectTextView.getContext();
                    detectActivity.detectResult = detectItemLayout3.detectResult;
                    // The assignment records focus and tests it in one step; without focus,
                    // pendingFinish defers the finish instead of posting finishTask after 200 ms.
                    if (detectActivity.windowFocused = detectActivity.hasWindowFocus()) {
                        detectActivity.postDelayed2(detectActivity.finishTask, 200L);
                    } else {
                        detectActivity.pendingFinish = true;
                    }
                } else {
                    // Otherwise the next step runs in 2000 ms, giving each item two seconds.
                    detectTextView.postDelayed(dispatchTask, 2000L);
                }
            }
            case 3 -> {
                ArpScanTask arpScanTask = (ArpScanTask) target;
                int count = arpScanTask.scanCount;
                Handler handler = arpScanTask.handler;
                // Counts 0 to 4 each read the table and repost, so five passes run; the sixth run
                // sees 5, resets the count to 0 and clears the handler, which stops the loop.
                if (count < 5) {
                    arpScanTask.scanCount = count + 1;
                    ArrayList arrayList = arpScanTask.devices;
                    // The same list is cleared and refilled each pass, so every message below
                    // carries this pass's entries in one shared list object.
                    arrayList.clear();
                    BufferedReader bufferedReader = null;
                    // read the ARP table and keep the reachable entries (flags 0x2)
                    try {
                        bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Lines are split on runs of spaces and only six-field lines are used,
                            // reading field 0 as the IP, field 2 as the flags and field 3 as the
                            // MAC.
                            String[] split = readLine.split("[ ]+");
                            if (split.length == 6) {
                                DeviceInfo deviceInfo = new DeviceInfo();
                                String str = split[0];
                                String str2 = split[3];
                                String str3 = split[2];
                                if ("0x2".equals(str3)) {
                                    deviceInfo.ip = str;
                                    deviceInfo.mac = str2;
                                    deviceInfo.flags = str3;
                                    deviceInfo.vendor = MacVendors.instance.getDeviceVendor(str2);
                                    arrayList.add(deviceInfo);
                                }
                            }
                        }
                        // Reached only when the whole file was read; an exception mid-read skips
                        // the reordering, yet the partly filled list is still sent below.
                        NetworkUtils.putLocalDeviceFirst(arrayList);
                    } catch (Exception e) {
                        e.getMessage();
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    Message obtain = Message.obtain();
                    // arg1 carries the device count and obj the list itself, so the receiver holds
                    // the list this task keeps clearing.
                    obtain.arg1 = arrayList.size();
                    obtain.obj = arrayList;
                    handler.sendMessage(obtain);
                    // Removing before reposting keeps one pending copy; the next pass runs 400 ms
                    // later.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 400L);
                } else {
                    arpScanTask.scanCount = 0;
                    // Passing null removes every pending callback and message on this handler, not
                    // only this task.
                    handler.removeCallbacksAndMessages(null);
                }
            }
            case 4 -> {
                AppStateMonitor.getConnectivityState();
                MainStartTask taskX = (MainStartTask) target;
                // The activity's start task is not run here; any queued copy is removed and it is
                // posted again after 60000 ms (one minute).
                DispatchTask startTask = (DispatchTask) taskX.task;
                BaseActivity mainActivity = (MainActivity) taskX.activity;
                mainActivity.removeCallbacks2(startTask);
                mainActivity.postDelayed2(startTask, 60000L);
            }
            case 6 -> {
                AdManager adManager = (AdManager) target;
                try {
                    // When posted from type 11 this runs on AdManager.executor, off the calling
                    // thread.
                    SdkInitHelper.initialize();
                    adManager.loadConfig();
                } catch (Exception ignored) {
                } finally {
                    // Clearing initRunning in finally, even after a failure, lets a later
                    // compareAndSet(false, true) start another init; without it init could never
                    // run again.
                    adManager.initRunning.set(false);
                }
            }
            case 7 -> {
                // The target is a ConfigResponseHandler wrapping the AdManager, not the manager
                // itself.
                AdManager adManager = (AdManager) ((ConfigResponseHandler) target).target;
                adManager.onConfigUpdated();
            }
            case 9 -> {
                // When isEnabled() is true no ad loads and the failure state shows with the
                // gift-fail image; otherwise non-members get placement "7" loaded and shown in the
                // ad container, and for members nothing happens here.
                if (MembershipStore.isEnabled()) {
                    AdTriggerActivity adTriggerActivity = (AdTriggerActivity) target;
                    adTriggerActivity.adFailed = true;
                    adTriggerActivity.giftImage.setImageResource(R.drawable.christmas_gift_fail);
                    adTriggerActivity.showFailState();
                } else {
                    AdTriggerActivity adTriggerActivity2 = (AdTriggerActivity) target;
                    if (!MembershipStore.isMember()) {
                        AdLoadHandler adLoadHandler = new AdLoadHandler(adTriggerActivity2, 1);
                        AdPlacement placement = new AdPlacement("7");
                        placement.adEventListener = adTriggerActivity2.adListener;
                        placement.requestListener = adLoadHandler;
                        placement.loadAndShow(adTriggerActivity2.adContainer);
                    }
                }
            }
            case 11 -> {
                AppOpenAdManager appOpenAdManager = MyApp.appOpenAdManager;
                MyApp myApp = (MyApp) target;
                SharedPreferences sharedPreferences = SettingsPrefs.settingsPrefs;
                // A stored FIRST_RUNNING_TIME above 0 means an earlier launch; the default 0 when
                // unset takes the first-run branch.
                if ((Long) PrefsUtil.get("FIRST_RUNNING_TIME", 0L, sharedPreferences) > 0L) {
                    PackageInfo packageInfo = NetworkUtils.getPackageInfo2(MyApp.instance.getPackageName());
                    // A missing package info gives -1; an upgrade is a code above the stored one,
                    // e.g. stored 135 and current 136 clears the rate-guide count, resets self ad
                    // config and stores 136.
                    int currentVersionCode = packageInfo != null ? packageInfo.versionCode : -1;
                    if (currentVersionCode > ((Integer) PrefsUtil.get("OLD_VERSION_CODE", -1, sharedPreferences)).intValue()) {
                        SharedPreferences.Editor editorEdit = RateGuidePrefs.prefs.edit();
                        editorEdit.remove("SHOW_RATE_GUIDE_TIMES");
                        editorEdit.apply();
                        SelfAdManager.resetConfig();
                        PrefsUtil.put("OLD_VERSION_CODE", Integer.valueOf(currentVersionCode), sharedPreferences);
                    }
                } else {
                    // First run stores the launch time and version code, so later launches take
                    // the upgrade branch.
                    PrefsUtil.put("FIRST_RUNNING_TIME", Long.valueOf(System.currentTimeMillis()), sharedPreferences);
                    PackageInfo packageInfo2 = NetworkUtils.getPackageInfo2(MyApp.instance.getPackageName());
                    PrefsUtil.put("OLD_VERSION_CODE", Integer.valueOf(packageInfo2 != null ? packageInfo2.versionCode : -1), sharedPreferences);
                    boolean callBlockerInstalled = NetworkUtils.isPackageInstalled("com.netqin.mm");
                    SharedPreferences sharedPreferences2 = FlagsHolder.prefs;
                    // The call-blocker card stays valid only while that package is absent.
                    PrefsUtil.put("CALL_BLOCKER_CARD_VALID", Boolean.valueOf(!callBlockerInstalled), sharedPreferences2);
                    SelfAdManager.resetConfig();
                }
                MyApp myApp2 = MyApp.instance;
                // Twelve placement configs are registered on every run of this branch, before ad
                // init starts below.
                PlaceConfigRegistry.instance().register(new InterstitialAdConfig(1));
                PlaceConfigRegistry.instance().register(new InterstitialAdConfig(0));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(3));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(1));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(5));
                PlaceConfigRegistry.instance().register(new InterstitialAdConfig(2));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(4));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(7));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(0));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(2));
                PlaceConfigRegistry.instance().register(new AdProviderConfig(6));
                PlaceConfigRegistry.instance().register(new InterstitialAdConfig(3));
                AdManager adManagerE = AdManager.getInstance();
                adManagerE.enabled = true;
                // Always "release", so AdPlacement.debug is always set to false below.
                String lowerCase = "release".toLowerCase();
                // Both branches set the same ActivityHolder fields; only the main process also
                // sets AdPlacement.debug, starts ad init and registers the activity tracker.
                if (PhoneUtil.isMainProcess(myApp2)) {
                    AdUtil.sShowLog = false;
                    ActivityHolder.context = myApp2;
                    ActivityHolder.channel = "1";
                    ActivityHolder.versionCode = 136L;
                    ActivityHolder.configDefaultsRes = R.xml.remote_config_defaults;
                    AdPlacement.debug = lowerCase.equals("debug");
                    AdManager adManager2 = AdManager.getInstance();
                    // compareAndSet claims the flag atomically, so concurrent starts launch at
                    // most one type 6 task, and that task clears the flag when done.
                    if (adManager2.initRunning.compareAndSet(false, true)) {
                        DispatchTask adInitTask = new DispatchTask(adManager2, 6);
                        AdManager.executor.execute(adInitTask);
                    }
                    if (PhoneUtil.isMainProcess(myApp2)) {
                        AdStatsBus.release();
                        myApp2.registerActivityLifecycleCallbacks(new ActivityTracker());
                    }
                } else {
                    AdUtil.sShowLog = false;
                    ActivityHolder.context = myApp2;
                    ActivityHolder.channel = "1";
                    ActivityHolder.versionCode = 136L;
                    ActivityHolder.configDefaultsRes = R.xml.remote_config_defaults;
                }
                AppLifecycleManager appLifecycleManagerA = AppLifecycleManager.getInstance();
                GdprInitTask gdprInitTask = AppConfigHolder.initTask;
                ArrayList arrayList2 = appLifecycleManagerA.registry.listeners;
                // The GDPR init task is added once: a null listener list is skipped and a repeat
                // launch adds no duplicate.
                if (arrayList2 != null && !arrayList2.contains(gdprInitTask)) {
                    arrayList2.add(gdprInitTask);
                }
                // Replaces any AppOpenAdManager already held in the static field with one built
                // for this app.
                MyApp.appOpenAdManager = new AppOpenAdManager(myApp);
                PAGSdk.init(myApp, new PAGConfig.Builder().appId("PANGLE_APP_ID").appIcon(R.mipmap.ic_launcher).debugLog(true).supportMultiProcess(true).build(), new PangleInitCallback());
                // Each CHECKED_ATF flag is set before its check, so each check runs once while the
                // preferences persist, even if the lookups after it fail.
                if (!((Boolean) PrefsUtil.get("CHECKED_ATF_WIFI_REMINDER", Boolean.FALSE, sharedPreferences)).booleanValue()) {
                    PrefsUtil.put("CHECKED_ATF_WIFI_REMINDER", Boolean.TRUE, sharedPreferences);
                    PackageInfo packageInfo3 = NetworkUtils.getPackageInfo2("com.ralretia.antivirus");
                    // A missing package yields -1, below both thresholds, so an absent package
                    // counts as not current.
                    int antivirusVersion = packageInfo3 != null ? packageInfo3.versionCode : -1;
                    boolean antivirusCurrent = antivirusVersion >= 409;
                    PackageInfo packageInfo4 = NetworkUtils.getPackageInfo2("com.picoo.antivirus");
                    boolean powerAntivirusCurrent = (packageInfo4 != null ? packageInfo4.versionCode : -1) >= 11;
                    // The reminder is enabled only when neither package meets its version
                    // threshold (409 and 11).
                    boolean reminderOn = !antivirusCurrent && !powerAntivirusCurrent;
                    PrefsUtil.put("WIFI_REMINDER", Boolean.valueOf(reminderOn), sharedPreferences);
                }
                if (!((Boolean) PrefsUtil.get("CHECKED_ATF_REALTIME_PROTECTION", Boolean.FALSE, sharedPreferences)).booleanValue()) {
                    PrefsUtil.put("CHECKED_ATF_REALTIME_PROTECTION", Boolean.TRUE, sharedPreferences);
                    boolean antivirusInstalled = NetworkUtils.isPackageInstalled("com.ralretia.antivirus");
                    boolean powerAntivirusInstalled = NetworkUtils.isPackageInstalled("com.picoo.antivirus");
                    // Real-time protection is stored as on only when neither antivirus package is
                    // installed.
                    PrefsUtil.put("REALTIME_PROTECTION", Boolean.valueOf(!antivirusInstalled && !powerAntivirusInstalled), sharedPreferences);
                }
                // The daily purchase check (TaskRunnable 19).
                ((Runnable) new AppEventDispatcher(8).delegate).run();
            }
            case 12 -> {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) target;
                // A null target is ignored; otherwise finishing the pending result ends the
                // broadcast's asynchronous work.
                if (pendingResult != null) {
                    pendingResult.finish();
                }
            }
            default -> {
            }
        }
    }
}
