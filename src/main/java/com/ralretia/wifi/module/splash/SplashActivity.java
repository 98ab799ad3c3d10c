/*
 * Drives the splash screen. onCreate sets up consent, the ad SDKs and Firebase, counts today's
 * splash entries, warms up an app-open ad and sizes the icon, then starts the progress bar.
 * advanceProgress raises the bar in steps of 10 on the handler. At 100 it either shows a cached ad
 * or leaves for the target activity. onDestroy removes pending callbacks, stops animators,
 * recycles the drawable's bitmaps and unregisters the ad controller.
 */
package com.ralretia.wifi.module.splash;

import core.ConsentCallback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adcallback.ActionRunnable;
import app.adcallback.AdEventListener;
import app.adcallback.AdEventRouter;
import app.adcallback.EmptyInitListener;
import app.adcallback.EmptySdkInitListener;
import adcallback.LoadingDrawable;
import app.adcallback.MultiTypeCallback;
import app.adcallback.SplashDelayedTask;
import app.adcallback.StartPageAdController;
import app.billing.MainHandler;
import app.billing.MembershipStore;
import app.billing.PoolHolder;
import app.settings.SettingsPrefs;
import app.task.DispatchTask;
import ads.appopen.AppOpenAdManager;
import ui.reminder.AppEventDispatcher;
import core.ActivityHolder;
import p6.AdManager;
import analytics.AnalyticsLogger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.AdPreference;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.notification.NotificationService;
import com.ralretia.wifi.service.AsyncJobService;
import com.ralretia.wifi.service.BaseWork;
import com.ralretia.wifi.util.DelayedTaskRunner;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.NotificationFlags;
import com.ralretia.wifi.util.PrefsUtil;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdPlacement;
import com.google.android.gms.measurement.internal.BackgroundWork;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.g;
import com.google.firebase.i_2;
import com.safedk.android.utils.Logger;
import com.zallezo.gdpr.AppSettings;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.TimeZone;

public class SplashActivity extends BaseActivity {

  @BindView(R.id.title)
  View mTitle;
  @BindView(R.id.description)
  TextView mDescription;

  public StartPageAdController adLoader;

  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;
  @BindView(R.id.icon)
  View mIcon;
  public final LoadingDrawable loadingDrawable = new LoadingDrawable();
  public int progress = 0;
  public ConsentInformation consentInformation;
  public Handler handler;
  public final SplashDelayedTask timeoutTask = new SplashDelayedTask(this, 0);
  public Runnable pendingRunnable;

  public static final int DEFAULT_STATE = 0;

  @Override
  public final boolean allowsBackPress() {
    if (1 == adLoader.adType) {
      adLoader.onCloseClicked();
    }
    return false;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    NotificationService.handleIntent(this.getIntent());
    // The persistent notification comes up with the app while its setting is on, once the user
    // has agreed; until then it waits for the agreement.
    if (PrefsUtil.get("TOGGLE_NOTIFICATION", Boolean.TRUE, SettingsPrefs.settingsPrefs)) {
      if (AppSettings.isAccepted()) {
        com.google.firebase.AppHelper.startNotificationService();
      } else {
        NotificationFlags.stoppedByUser = true;
      }
    }
    ButterKnife.bind(this);

    // Consent status is refreshed on every launch; the outcome goes to the two callbacks, not back
    // into this method.
    ConsentRequestParameters params = new ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false)
        .build();
    consentInformation = UserMessagingPlatform.getConsentInformation(this);
    consentInformation.requestConsentInfoUpdate(
        this, params, new ConsentCallback(this, 6),
        new MultiTypeCallback(0));

    MobileAds.initialize(this, new EmptyInitListener());

    AppLovinSdkInitializationConfiguration initializationConfiguration = AppLovinSdkInitializationConfiguration.builder(
            "YOUR_APPLOVIN_SDK_KEY",
            this)
        .setMediationProvider("max")
        .build();
    AppLovinSdk.getInstance(this).initialize(initializationConfiguration,
        new EmptySdkInitListener());

    ActionRunnable action = (ActionRunnable) PoolHolder.pool.task;
    MainHandler.handler.post(action);
    // A weak reference lets the activity be collected once it is destroyed, even while the holder
    // still points to it.
    ActivityHolder.currentActivity = new WeakReference<>(this);

    // Title and description start transparent; TitleFadeListener fades them in once the drawable's
    // animation ends.
    mTitle.setAlpha(0);
    mDescription.setAlpha(0);

    // The icon is a square 40% of the screen width, e.g. 1080 px gives 432 px. The rectangle keeps
    // only the size until the layout listener offsets it.
    int dimensionPixelSize = (int) (NetworkUtils.getScreenWidth() * 0.4f);
    ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
    layoutParams.width = dimensionPixelSize;
    layoutParams.height = dimensionPixelSize;
    final Rect rect = new Rect(0, 0,
        dimensionPixelSize, dimensionPixelSize);
    mIcon.addOnLayoutChangeListener(new IconLayoutListener(this, rect));
    // From API 26 the app-info load is queued through BaseWork; older versions use BackgroundWork.
    if (Build.VERSION.SDK_INT >= 26) {
      BaseWork.enqueue("action_load_network_app_info_list");
    } else {
      int jobId = AsyncJobService.jobId;
      BackgroundWork.enqueue(null, "action_load_network_app_info_list");
    }

    // Each check throws IllegalArgumentException with its message if the value is empty, before
    // any options are built.
    Preconditions.checkNotEmpty("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.");
    Preconditions.checkNotEmpty("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
    i_2 options = new i_2("YOUR_FIREBASE_APP_ID", "YOUR_FIREBASE_API_KEY",
        null, null, null, null, "YOUR_FIREBASE_PROJECT_ID");

    if (g.b().isEmpty()) {
      g.g(this, options);
      Log.d("FirebaseInit", "使用显式配置初始化成功");
    }

    // Any exception while setting up remote config is only printed, so the splash goes on without
    // it.
    try {
      com.google.firebase.remoteconfig.e instance = com.google.firebase.remoteconfig.e.e();
      if (instance != null) {
        instance.h(R.xml.remote_config_defaults);
        instance.a().addOnCompleteListener(new AppEventDispatcher(instance));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Created before advanceProgress runs, because the progress branches and onDestroy use it.
    this.adLoader = new StartPageAdController(SplashActivity.this);
    long lastTimeMillis = PrefsUtil.get("ENTER_SPLASH_TIME", 0L,
        SettingsPrefs.settingsPrefs);
    long timeMillis = System.currentTimeMillis();
    // The raw offset turns UTC milliseconds into local ones, so day numbers follow the local
    // calendar; daylight saving is not counted. For example, with UTC+8, a visit at 23:00 local
    // and another at 01:00 local the next day fall on different day numbers.
    long offsetMillis = TimeZone.getDefault().getRawOffset();
    long dayPeriodMillis = 86400000L;
    long daysSinceEpoch = (timeMillis + offsetMillis) / dayPeriodMillis;
    long previousDaysSinceEpoch = (lastTimeMillis + offsetMillis) / dayPeriodMillis;
    // Reset the daily counter once the local calendar day has changed
    if (daysSinceEpoch != previousDaysSinceEpoch) {
      PrefsUtil.put("ENTER_SPLASH_TIMES", DEFAULT_STATE, SettingsPrefs.settingsPrefs);
    }

    // After a day change the count was reset to 0, so the first visit of the day logs 1.
    int value = PrefsUtil.get("ENTER_SPLASH_TIMES", DEFAULT_STATE,
        SettingsPrefs.settingsPrefs) + 1;
    AnalyticsLogger.logEvent("Start Page", "Show Startup animation Page",
        String.valueOf(value));
    PrefsUtil.put("ENTER_SPLASH_TIMES", value, SettingsPrefs.settingsPrefs);
    PrefsUtil.put("ENTER_SPLASH_TIME", System.currentTimeMillis(),
        SettingsPrefs.settingsPrefs);

    // Ads default to enabled. Members skip all of this warm-up.
    boolean isAdEnabled = PrefsUtil.get(true, "Ad");
    if (!MembershipStore.isMember()) {
      if (!isAdEnabled) {
        DelayedTaskRunner.postDelayed(new ActionRunnable(0), 0L);
      } else if (!MembershipStore.isEnabled() && AdPreference.isSplashOpenShow()) {
        // Whether an app-open ad is already cached is read from the placement or from the app's
        // open-ad manager, as the OpenadsFromSDK flag selects. With no manager, it counts as not
        // cached.
        boolean isCached;
        if (PrefsUtil.get(true, "OpenadsFromSDK")) {
          isCached = AdPlacement.hasCache("11");
        } else {
          AppOpenAdManager appOpenAdManager = MyApp.appOpenAdManager;
          if (appOpenAdManager != null) {
            isCached = appOpenAdManager.isAdAvailable();
          } else {
            isCached = false;
          }
        }
        // With nothing cached, the "openadm" setting (default "1") chooses between posting an
        // action and preloading placement "12".
        if (!isCached) {
          String source = PrefsUtil.get("1", "openadm");
          if (source.equals("1")) {
            DelayedTaskRunner.postDelayed(new ActionRunnable(1), 0L);
          } else {
            AdPlacement ea1 = new AdPlacement("12");
            ea1.requestListener = new AdEventListener(2);
            ea1.preload();
          }
        }
      }
    }

    AdManager adManager = AdManager.getInstance();
    // Only the call that switches the flag from false to true submits the dispatch task, so later
    // splash creations do not submit it again while the flag stays set.
    if (adManager.initRunning.compareAndSet(false, true)) {
      DispatchTask dispatchTask = new DispatchTask(adManager, 6);
      AdManager.executor.execute(dispatchTask);
    }
    advanceProgress();
  }

  /**
   * Each call adds 10, so starting from 0 the branch for 100 is reached on the tenth call. The
   * handler is created on first use and cleared in onDestroy.
   */
  public final void advanceProgress() {
    if (handler == null) {
      handler = new Handler();
    }
    int nextProgress = progress + 10;
    progress = nextProgress;
    mProgressBar.setProgress(nextProgress);

    // Members step every 300 ms and always finish through the timeout task.
    if (MembershipStore.isMember()) {
      if (progress < 100) {
        pendingRunnable = new SplashDelayedTask(this, 1);
        handler.postDelayed(pendingRunnable, 300L);
      } else {
        postDelayed2(timeoutTask, 0L);
      }
    } else {
      String source = PrefsUtil.get("1", "openadm");
      boolean hasCache = source.equals("1") ? AdPlacement.hasCache("11")
          : AdPlacement.hasCache("12");
      // Non-members step every 100 ms when the chosen placement has a cached ad, otherwise every
      // 1000 ms. From 10 to 100 that is 9 steps, about 0.9 s or 9 s.
      int duration = hasCache ? 100 : 1000;
      if (progress < 100) {
        pendingRunnable = new SplashDelayedTask(this, 2);
        handler.postDelayed(pendingRunnable, duration);
      } else if (!PrefsUtil.get(true, "Ad")) {
        if (AdPlacement.hasCache("11")) {
          adLoader.showAd();
        } else {
          postDelayed2(timeoutTask, 0L);
        }
      } else {
        if (PrefsUtil.get("1", "openadm").equals("1")) {
          if (AdPlacement.hasCache("11")) {
            adLoader.showAd();
          } else {
            postDelayed2(timeoutTask, 0L);
          }
        } else {
          // A cached "12" ad is loaded and shown through a new placement in a detached
          // FrameLayout, and its events are routed back to this activity. Without a cache the
          // target activity starts at once.
          if (AdPlacement.hasCache("12")) {
            AdPlacement ea2 = new AdPlacement("12");
            ea2.adEventListener = new AdEventRouter(this, 0);
            ea2.loadAndShow(new FrameLayout(this));
          } else {
            startTargetActivity();
          }
        }
      }
    }
  }

  @Override
  public final void onDestroy() {
    if (handler != null) {
      // Only the most recently posted step is removed, because each step overwrites
      // pendingRunnable.
      if (pendingRunnable != null) {
        handler.removeCallbacks(pendingRunnable);
      }
      handler = null;
    }
    mTitle.animate().cancel();
    mDescription.animate().cancel();
    removeCallbacks2(timeoutTask);
    LoadingDrawable drawable = loadingDrawable;
    ValueAnimator animator = drawable.animator;
    // Listeners are removed before cancel so that no end callback, such as the title fade, fires
    // on a destroyed activity.
    if (animator != null && animator.isRunning()) {
      ValueAnimator valueAnimator = drawable.animator;
      valueAnimator.removeAllUpdateListeners();
      valueAnimator.removeAllListeners();
      valueAnimator.cancel();
      drawable.animator = null;
      drawable.invalidateSelf();
    }
    // Both bitmaps are recycled on every destroy, so the drawable cannot be drawn again
    // afterwards.
    drawable.iconBitmap.recycle();
    drawable.border.recycle();
    super.onDestroy();
    MyApp.instance.unregisterActivityLifecycleCallbacks(adLoader);
  }

  public final void startTargetActivity() {
    // The caller can choose the next screen with a Class extra; any other value, or none, falls
    // back to MainActivity.
    Serializable targetClass = getIntent().getSerializableExtra("key_target_class");
    Intent intent = new Intent(this, targetClass instanceof Class ? (Class<?>) targetClass
        : MainActivity.class);
    // CLEAR_TASK takes effect only together with NEW_TASK: the splash leaves the back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
  }

  public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
      Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }
}
