/*
 * Drives ad placements: static init sets up the library context, the info config manager and
 * activity tracking, and each instance serves one place id through request, cache-show and
 * fallback paths. Placement rules come from a PlaceConfig that InfoConfigManager returns, and
 * checkValid gates every path on that config being present, switched on, outside its frequency
 * interval and holding a non-empty ad list. getResultListByConfig turns config entries into
 * BaseAdResult objects, loadAndShow hands them to an AdRequestTask, show tries cached ads, and
 * runDefaultRequest falls back to the caller's default request. Listeners must be set before
 * building results, because results and the receiver copy the listener values at that moment.
 */
package com.library.ad;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.library.ad.core.AdScheduler;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdResult;
import com.library.ad.core.OnAdEventListener;
import com.library.ad.core.OnRequestListener;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.PhoneUtil;
import com.library.ad.utils.SharedPre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityTracker;
import unnamed.AdEventForwarder;
import unnamed.AdmobEventReceiver;
import unnamed.AdRequestTask;
import unnamed.BroadcastHelper;
import unnamed.ClickableController;
import unnamed.InfoRequestCallback;
import unnamed.InitEvent;
import unnamed.InitListener;
import unnamed.ReceiverUtil;
import unnamed.RequestTaskFactory;
import unnamed.ResourceCleaner;
import unnamed.ViewClassRegistry;

/* 一组配置,可以支持原生广告视图和渲染原生广告
    广告初始化
    广告请求
    广告展示
    广告释放
 */
public class AdManager {
    /**
     * Keys every per-place lookup: the place config, the view class registry, cache keys, the
     * frequency key and the event receiver.
     */
    private final String mPlaceId;
    private OnRequestListener requestListener;
    /**
     * Copied into each result and into the receiver when they are built, so later changes do not
     * reach objects already made.
     */
    public OnAdEventListener adEventListener;
    private BaseAdRequest defaultRequest;
    /**
     * Opaque value passed through unchanged to request tasks and to AdScheduler.load for the
     * default request.
     */
    private Object mReference;
    /**
     * Created lazily by getAdmobEventReceiver and unregistered by finish; the field is kept
     * afterwards, so the same receiver object is reused on the next registration.
     */
    private BroadcastReceiver broadcastReceiver;
    private BaseAdResult.OnViewBindListener viewBindListener;
    private static String appVer = "";
    public static int userType = 0;
    private static ClickableController clickableController;
    /**
     * Set only by initInAllProcess and read through isDebugUrl.
     */
    private static boolean DebugUrl = false;
    /**
     * Public and static, so any code may assign it; getCurrentActivity returns it as is.
     */
    public static String currentActivity;
    public static int activityCount = 0;
    /**
     * Built with this instance; request tasks and the default result receive it as their event
     * listener instead of adEventListener.
     */
    OnAdEventListener innerAdEventListener = new AdEventForwarder(0, this);

    /**
     * In a non-main process only AdLibraryContext is set up: the config manager, the init callback
     * and the lifecycle tracker are skipped, and a non-null listener gets the failure event.
     */
    public static void init(Application application, long appId, String placeId, int sdkType, boolean logEnabled, boolean debugUrl, InitListener initListener) {
        if (PhoneUtil.isMainProcess(application)) {
            initInAllProcess(application, appId, placeId, sdkType, logEnabled, debugUrl, initListener);
        } else {
            AdLibraryContext.init(application, appId, placeId, sdkType, logEnabled);
            AdUtil.error("非主进程，不初始化！！");
            dispatchInitFailure(initListener, "非主进程，不初始化");
        }
    }

    /**
     * Overload with logging and debug URL off.
     */
    public static void init(Application application, long appId, String placeId, int sdkType, InitListener initListener) {
        init(application, appId, placeId, sdkType, false, false, initListener);
    }

    public static void init(Application application, long appId, String placeId, int sdkType, boolean logEnabled, boolean debugUrl) {
        init(application, appId, placeId, sdkType, logEnabled, debugUrl, null);
    }

    /**
     * Overload with logging and debug URL off and no init listener.
     */
    public static void init(Application application, long appId, String placeId, int sdkType) {
        init(application, appId, placeId, sdkType, false, false);
    }

    /**
     * Unlike init, runs in whichever process calls it; the library context is initialised first,
     * then the init callback is registered before InfoConfigManager.init() is called.
     */
    public static void initInAllProcess(Application application, long appId, String placeId, int sdkType, boolean logEnabled, boolean debugUrl, InitListener initListener) {
        AdLibraryContext.init(application, appId, placeId, sdkType, logEnabled);
        DebugUrl = debugUrl;
        registerInitCallback(initListener);
        //初始化SDK
        InfoConfigManager.getInstance().init();
        // Checked again because this method can be called directly from a secondary process;
        // resource release and lifecycle tracking happen only in the main process.
        if (PhoneUtil.isMainProcess(application)) {
            ResourceCleaner.release();
            //注册 Activity 生命周期回调
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public static void initInAllProcess(Application application, long appId, String placeId, int sdkType, boolean logEnabled, boolean debugUrl) {
        initInAllProcess(application, appId, placeId, sdkType, logEnabled, debugUrl, null);
    }

    /**
     * Calls the same ResourceCleaner.release that main-process initialisation runs.
     */
    public static void onDestroy() {
        ResourceCleaner.release();
    }

    /**
     * Keeps a sticky user flag from stored versions. Example: the first call with "5" finds no
     * stored version and saves flag 0; "5" again keeps 0; "6" saves 1; once the flag is 1 every
     * later call only stores the version and returns early.
     */
    public static void setAppUserType(String appVerCode) {
        String ver = SharedPre.instance().getString("key_sdk_version", "");
        //用户有过新版本
        if (1 == SharedPre.instance().getInt("key_sdk_user", 0)) {
            SharedPre.instance().saveString("key_sdk_version", appVerCode);
            return;
        }
        //首次（新）
        if (ver.equals("")) {
            SharedPre.instance().saveInt("key_sdk_user", 0);
        } else if (ver.equals(appVerCode)) {
            //旧版本（老）
            SharedPre.instance().saveInt("key_sdk_user", 0);
        } else {//新版本（老）
            SharedPre.instance().saveInt("key_sdk_user", 1);
        }
        SharedPre.instance().saveString("key_sdk_version", appVerCode);
    }

    /**
     * Returns 0 until setAppUserType has seen a stored version different from the one passed in.
     */
    public static int getAppUserType() {
        return SharedPre.instance().getInt("key_sdk_user", 0);
    }

    public static void setClickableController(ClickableController controller) {
    }

    public static ClickableController getClickableController() {
        return clickableController;
    }

    public static boolean isDebugUrl() {
        return DebugUrl;
    }

    public static String getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Does nothing without a listener; otherwise adds an InfoRequestCallback built on a fresh
     * false AtomicBoolean and the manager, and a rejected registration is reported as an init
     * failure right away.
     */
    private static void registerInitCallback(InitListener initListener) {
        if (initListener != null) {
            InfoConfigManager manager = InfoConfigManager.getInstance();
            AtomicBoolean atomicSuccess = new AtomicBoolean(false);
            if (!manager.addInfoRequestListener(new InfoRequestCallback(atomicSuccess, manager))) {
                dispatchInitFailure(initListener, "初始化回调注册失败");
            }
        }
    }

    /**
     * 判断缓存是否存在
     */
    public static boolean hasCache(String placeId) {
        // Goes through checkValid first, so a place that is switched off or still inside its
        // frequency interval reports no cache even when cached ads exist.
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(placeId);
        if (checkValid(placeConfig, placeId)) {
            // Sorts the config's own list in place, so every later reader of this PlaceConfig sees
            // the sorted order.
            Collections.sort(placeConfig.adList);
            for (RequestConfig requestConfig : placeConfig.adList) {
                if (AdScheduler.hasCache(requestConfig.getKey(placeId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasCache, but returns the first entry in sorted order whose cache key has a
     * cached ad, or null.
     */
    public static RequestConfig getFirstCache(String placeId) {
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(placeId);
        if (checkValid(placeConfig, placeId)) {
            Collections.sort(placeConfig.adList);
            for (RequestConfig requestConfig : placeConfig.adList) {
                if (AdScheduler.hasCache(requestConfig.getKey(placeId))) {
                    return requestConfig;
                }
            }
        }
        return null;
    }

    /**
     * Skips checkValid, so caches are cleared even for a place that is switched off or inside its
     * frequency interval.
     */
    public static void removeCache(String placeId) {
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(placeId);
        if (placeConfig != null && placeConfig.adList != null) {
            Collections.sort(placeConfig.adList);
            for (RequestConfig requestConfig : placeConfig.adList) {
                AdScheduler.removeCache(requestConfig.getKey(placeId));
            }
        }
    }

    /**
     * Checks run in a fixed order and the first one that fails logs its reason and returns false:
     * missing config, show switch off, frequency interval, then empty ad list.
     */
    public static boolean checkValid(PlaceConfig placeConfig, String placeId) {
        if (placeConfig == null) {
            AdUtil.log("获取广告位配置信息失败", "广告位ID", placeId);
            return false;
        }
        if (!placeConfig.show) {//广告展示开关
            AdUtil.error("广告位配置不展示广告!!", "广告位ID", placeId);
            return false;
        }
        //广告频率控制判断
        if (!getFrequencyVisible(placeId, placeConfig.frequency)) {
            AdUtil.error("广告位配置在时间间隔内!!", "广告位ID", placeId, "间隔:" + placeConfig.frequency + "分钟");
            return false;
        }
        //广告列表判断
        if (placeConfig.adList == null || placeConfig.adList.size() == 0) {
            AdUtil.error("广告位配置列表为空!!", "广告位ID", placeId);
            return false;
        }
        return true;
    }

    /**
     * 频率控制检查
     *
     * @param placeId 广告位ID
     * @param minutes 间隔时间（分钟）
     */
    private static boolean getFrequencyVisible(String placeId, long minutes) {
        long lastVisibleTime = SharedPre.instance().getLong("key_place_frequency_" + placeId);
        long nowTime = SystemClock.elapsedRealtime();
        // A zero or negative interval turns the limit off, and a stored time later than now (the
        // elapsed clock restarts at boot) also passes. Example: 5 minutes is 300000 ms; with last
        // = 1000000 and now = 1200000 the gap is 200000, so false; at now = 1300001 it is true.
        return minutes <= 0 || nowTime < lastVisibleTime || (nowTime - lastVisibleTime) > minutes * 60 * 1000;
    }

    /**
     * 最外层实体
     */
    public AdManager(String placeId) {
        // The place id is fixed for the instance's lifetime.
        this.mPlaceId = placeId;
    }

    public AdManager setRequestListener(OnRequestListener requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public OnRequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Set this before building results, loading or showing, since those copy the listener at that
     * moment.
     */
    public AdManager setAdEventListener(OnAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
        return this;
    }

    public OnAdEventListener getAdEventListener() {
        return adEventListener;
    }

    /**
     * Stored and passed as the reference to request tasks and to the default request.
     */
    public void setReference(Object reference) {
        mReference = reference;
    }

    /**
     * Fallback request used by runDefaultRequest; inflateDefaultRequest attaches a result to it
     * only when its source has a registered view class for this place.
     */
    public AdManager setDefaultRequest(BaseAdRequest defaultRequest) {
        this.defaultRequest = defaultRequest;
        return this;
    }

    public BaseAdRequest getDefaultRequest() {
        return defaultRequest;
    }

    /**
     * Like the event listener, copied into results when they are built.
     */
    public AdManager setViewBindListener(BaseAdResult.OnViewBindListener viewBindListener) {
        this.viewBindListener = viewBindListener;
        return this;
    }

    public BaseAdResult.OnViewBindListener getViewBindListener() {
        return viewBindListener;
    }

    /**
     * 资源释放
     */
    public void finish() {
        // Only unregisters the event receiver; the attach-state listener stays on any container it
        // was added to.
        if (broadcastReceiver != null)
            BroadcastHelper.get(AdLibraryContext.getInstance()).unregister(broadcastReceiver);
    }

    /**
     * Builds the receiver once with the adEventListener of that moment; later calls return the
     * same object.
     */
    private BroadcastReceiver getAdmobEventReceiver() {
        if (broadcastReceiver != null) {
            return broadcastReceiver;
        } else {
            broadcastReceiver = new AdmobEventReceiver(mPlaceId, adEventListener);
            return broadcastReceiver;
        }
    }

    /**
     * Builds one result per config entry in the list's current order (this method does not sort),
     * carrying the entry's unit, click, layout and type settings plus the place's test type and
     * adSyId.
     */
    public List<BaseAdResult> getResultListByConfig() {
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(mPlaceId);
        Map<String, Class<? extends View>> adViewClass = (Map<String, Class<? extends View>>)
                ((ConcurrentHashMap) ViewClassRegistry.getInstance().viewClassMap).get(mPlaceId);
        List<BaseAdResult> resultList = new ArrayList<>();
        // A config without an ad list gives no results; checkValid then sends the caller to the
        // default request.
        if (placeConfig != null && placeConfig.adList != null) {
            // Limits receiver registration to once per call even when several entries share the
            // source.
            boolean admobRegistered = false;
            for (RequestConfig requestConfig : placeConfig.adList) {
                BaseAdResult adResult = new BaseAdResult<>(requestConfig.source, null);
                //原生广告：加载界面渲染
                if (requestConfig.adType == 1) {
                    Class<? extends View> viewClass = adViewClass != null ? adViewClass.get(requestConfig.source) : null;
                    if (viewClass != null)
                        adResult.adViewClass(viewClass);
                    else {
                        AdUtil.error("广告位:" + mPlaceId + " 没有配置 " + requestConfig.source + " 原生广告视图，在 BasePlaceConfig.viewClassConfigMap 配置",
                                "服务端配置了该请求，客户端没有配置可使用的视图");
                        continue;
                    }
                }
                // Applies only to the "AM" source with an adType other than 3; unregistering first
                // keeps repeated calls from stacking registrations of the same receiver.
                if (!admobRegistered && "AM".equals(requestConfig.source) && 3 != requestConfig.adType) {
                    BroadcastHelper.get(AdLibraryContext.getInstance()).unregister(getAdmobEventReceiver());
                    ReceiverUtil.register(getAdmobEventReceiver(), "action_click",
                            "action_show", "action_close");
                    admobRegistered = true;
                }
                adResult.setPlaceId(mPlaceId)
                        .setUnitId(requestConfig.unitId)
                        .setClickViews(requestConfig.clicks)
                        .setAdEventListener(adEventListener)
                        .setViewBindListener(viewBindListener)
                        .setAdType(requestConfig.adType)
                        .setLayoutType(requestConfig.layoutType)
                        .setLayoutIndex(requestConfig.layouts);
                adResult.getAdInfo().setTestType(placeConfig.testType);
                adResult.getAdInfo().setAdSyId(placeConfig.adSyId);
                resultList.add(adResult);
            }
        }
        return resultList;
    }

    /**
     * Same result building as getResultListByConfig, but it also changes the timeouts of the first
     * three entries on the shared config object.
     */
    public List<BaseAdResult> getResultListByConfigOne() {
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(mPlaceId);
        Map<String, Class<? extends View>> adViewClass = (Map<String, Class<? extends View>>)
                ((ConcurrentHashMap) ViewClassRegistry.getInstance().viewClassMap).get(mPlaceId);
        List<BaseAdResult> resultList = new ArrayList<>();
        if (placeConfig != null && placeConfig.adList != null) {
            boolean admobRegistered = false;
            for (int i = 0; i < placeConfig.adList.size(); i++) {
                RequestConfig requestConfig = placeConfig.adList.get(i);
                BaseAdResult adResult = new BaseAdResult<>(requestConfig.source, null);
                //原生广告：加载界面渲染
                if (requestConfig.adType == 1) {
                    Class<? extends View> viewClass = adViewClass != null ? adViewClass.get(requestConfig.source) : null;
                    if (viewClass != null)
                        adResult.adViewClass(viewClass);
                    else {
                        AdUtil.error("广告位:" + mPlaceId + " 没有配置 " + requestConfig.source + " 原生广告视图，在 BasePlaceConfig.viewClassConfigMap 配置",
                                "服务端配置了该请求，客户端没有配置可使用的视图");
                        continue;
                    }
                }
                if (!admobRegistered && "AM".equals(requestConfig.source) && 3 != requestConfig.adType) {
                    BroadcastHelper.get(AdLibraryContext.getInstance()).unregister(getAdmobEventReceiver());
                    ReceiverUtil.register(getAdmobEventReceiver(), "action_click",
                            "action_show", "action_close");
                    admobRegistered = true;
                }
                // Indexes 0 and 1 get 4000 and index 2 gets 5000; entries from index 3 on keep
                // their configured timeout.
                switch (i) {
                    case 0:
                        placeConfig.adList.get(0).timeout = 4000;
                        placeConfig.adList.get(0).timeout = 4000;
                        break;
                    case 1:
                        placeConfig.adList.get(1).timeout = 4000;
                        break;
                    case 2:
                        placeConfig.adList.get(2).timeout = 5000;
                        break;
                }

                adResult.setPlaceId(mPlaceId)
                        .setUnitId(requestConfig.unitId)
                        .setClickViews(requestConfig.clicks)
                        .setAdEventListener(adEventListener)
                        .setViewBindListener(viewBindListener)
                        .setAdType(requestConfig.adType)
                        .setLayoutType(requestConfig.layoutType)
                        .setLayoutIndex(requestConfig.layouts);

                adResult.getAdInfo().setTestType(placeConfig.testType);
                adResult.getAdInfo().setAdSyId(placeConfig.adSyId);
                resultList.add(adResult);
            }
        }
        return resultList;
    }

    /**
     * Only preloads: when any cached ad exists it returns with no listener callback, and on a
     * failed check the default request runs with no container.
     */
    public void load() {
        AdUtil.log("============ load 只加载广告，广告位ID", mPlaceId, " ============ ");
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(mPlaceId);
        inflateDefaultRequest();
        if (checkValid(placeConfig, mPlaceId)) {
            if (hasCache(mPlaceId)) return;
            AdRequestTask task = RequestTaskFactory.create(placeConfig);
            task.requestListener = requestListener;
            task.eventListener = innerAdEventListener;
            task.defaultRequest = defaultRequest;
            task.reference = mReference;
            task.start();
        } else runDefaultRequest(null);
    }

    /**
     * Validity and the task use getPlaceConfigOne, while the cache check inside hasCache still
     * reads getPlaceConfig.
     */
    public void loadOne() {
        AdUtil.log("============ load 只加载广告，广告位ID", mPlaceId, " ============ ");
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfigOne(mPlaceId);
        inflateDefaultRequest();
        if (checkValid(placeConfig, mPlaceId)) {
            if (hasCache(mPlaceId)) return;
            AdRequestTask task = RequestTaskFactory.create(placeConfig);
            task.requestListener = requestListener;
            task.eventListener = innerAdEventListener;
            task.defaultRequest = defaultRequest;
            task.reference = mReference;
            task.start();
        } else runDefaultRequest(null);
    }

    /**
     * Runs only when the default request's source has a registered view class for this place;
     * otherwise the default request is left as it was.
     */
    private void inflateDefaultRequest() {
        if (defaultRequest != null) {
            Map<String, Class<? extends View>> adViews = (Map<String, Class<? extends View>>)
                    ((ConcurrentHashMap) ViewClassRegistry.getInstance().viewClassMap).get(mPlaceId);
            if (adViews != null && adViews.containsKey(defaultRequest.getAdSource())) {
                BaseAdResult defaultResult = new BaseAdResult<>(defaultRequest.getAdSource(), adViews.get(defaultRequest.getAdSource()));
                defaultRequest.setPlaceId(mPlaceId).setDefault(true);
                // A result already attached to the default request is reused and only gets the
                // place id; otherwise the new result gets the listeners, the place id, the
                // request's ad type and permission to show without a network.
                if (defaultRequest.getAdResult() != null) {
                    defaultResult = defaultRequest.getAdResult();
                    defaultResult.setPlaceId(mPlaceId);
                } else {
                    defaultResult
                            .setAdEventListener(adEventListener)
                            .setAdEventListener(innerAdEventListener)
                            .setViewBindListener(viewBindListener)
                            .setPlaceId(mPlaceId)
                            .setAdType(defaultRequest.getAdType()).allowNoNetShow(true);
                }
                defaultResult.setDefault(true);
                defaultRequest.setAdResult(defaultResult);
            }
        }
    }

    /**
     * 加载并展示广告
     *
     * @param container 广告容器
     */
    public AdManager loadAndShow(ViewGroup container, List<BaseAdResult> results) {
        AdUtil.log("============ loadAndShow 请求并展示广告，广告位ID", mPlaceId, " ============ ");
        // The attach listener is added before any check, so it is on the container even when only
        // the default request runs.
        addAttachStateListener(container);
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(mPlaceId);
        inflateDefaultRequest();
        if (checkValid(placeConfig, mPlaceId)) {
            AdRequestTask task = RequestTaskFactory.create(placeConfig);
            task.container = container;
            task.requestListener = requestListener;
            task.eventListener = innerAdEventListener;
            task.defaultRequest = defaultRequest;
            task.reference = mReference;
            task.resultList = results;
            task.start();
        } else runDefaultRequest(container);
        return this;
    }

    /**
     * One listener object per manager, built with this instance and shared by every container
     * passed in.
     */
    View.OnAttachStateChangeListener onAttachStateChangeListener = new AttachStateListener(this);

    private void addAttachStateListener(View view) {
        if (view != null) {
            view.addOnAttachStateChangeListener(onAttachStateChangeListener);
        }
    }

    /**
     * Builds the results from the current config, so set listeners before calling.
     */
    public AdManager loadAndShow(ViewGroup container) {
        return loadAndShow(container, getResultListByConfig());
    }

    public AdManager loadAndShowOne(ViewGroup container) {
        return loadAndShow(container, getResultListByConfigOne());
    }

    /**
     * Shows only from cache: entries are tried in sorted config order, and for each one every
     * result with the same source and ad type is filled in from the entry and offered to
     * AdScheduler.showByCache.
     */
    public void show(ViewGroup container, List<BaseAdResult> results) {
        AdUtil.log("============ show 只展示广告，广告位ID", mPlaceId, " ============ ");
        addAttachStateListener(container);
        PlaceConfig placeConfig = InfoConfigManager.getInstance().getPlaceConfig(mPlaceId);
        inflateDefaultRequest();
        if (checkValid(placeConfig, mPlaceId)) {
            Collections.sort(placeConfig.adList);
            boolean cached = false;
            for (RequestConfig requestConfig : placeConfig.adList) {
                for (BaseAdResult result : results) {
                    if (requestConfig.source.equals(result.getAdSource()) && result.getAdType() == requestConfig.getAdType()) {
                        result.setUnitId(requestConfig.unitId)
                                .setAdType(requestConfig.adType)
                                .setLayoutIndex(requestConfig.layouts)
                                .setLayoutType(requestConfig.layoutType)
                                .setClickViews(requestConfig.clicks)
                                .setPlaceId(mPlaceId);
                        result.getAdInfo().setTestType(placeConfig.testType);
                        result.getAdInfo().setAdSyId(placeConfig.adSyId);
                        // Any Throwable from showing, including a missing runtime class, is logged
                        // and treated as not shown, so the loop goes on to the next match.
                        boolean show = false;
                        try {
                            show = AdScheduler.showByCache(result, container);
                        } catch (NoClassDefFoundError e) {
                            AdUtil.error("展示缓存广告失败，缺少运行时类", String.valueOf(e));
                        } catch (Throwable e) {
                            AdUtil.error("展示缓存广告异常", String.valueOf(e));
                        }
                        // The first successful show reports onSuccess with that result's info and
                        // stops both loops.
                        if (show) {
                            cached = true;
                            if (requestListener != null) requestListener.onSuccess(result.getAdInfo());
                            break;
                        }
                    }
                }
                if (cached) break;
            }

            // When no result could be shown from cache, the default request is tried in the same
            // container.
            if (!cached) runDefaultRequest(container);
        } else runDefaultRequest(container);
    }

    /**
     * The results are built through getResultListByConfigOne, which also rewrites the first three
     * timeouts, while show itself matches them against getPlaceConfig.
     */
    public void showOne(ViewGroup container) {
        show(container, getResultListByConfigOne());
    }

    /**
     * Only the frequency rule blocks the fallback: a missing config, a switched-off place or an
     * empty list still lets the default request run, while inside the interval, or with no default
     * request, the listener gets onFailure(null).
     */
    private void runDefaultRequest(ViewGroup container) {
        PlaceConfig config = InfoConfigManager.getInstance().getPlaceConfig(mPlaceId);
        if (defaultRequest != null) {
            //默认不是频率控制拦截
            if (config == null || getFrequencyVisible(mPlaceId, config.frequency)) {
                // The request listener and the container (possibly null) are attached before
                // start.
                AdScheduler.load(mReference, defaultRequest).addRequestListener(requestListener).into(container).start(); //开始请求
                return;
            } else
                AdUtil.error("广告位配置在时间间隔内!!不展示补余广告", "广告位ID", mPlaceId, "间隔:" + config.frequency + "分钟");
        }
        if (requestListener != null) {
            Log.e("TAG","1");
            requestListener.onFailure(null);
        }
    }

    /**
     * Collects init arguments; unset fields keep Java defaults (appId 0, sdkType 0, both flags
     * false, null place id and listener).
     */
    public static class InitBuilder {
        private Application application;
        private long appId;
        private String placeId;
        private InitListener initListener;
        private int sdkType;
        private boolean logEnabled;
        private boolean debugUrl;

        /**
         * Calls the full init, so the main-process check and the non-main failure path apply here
         * too.
         */
        public void start() {
            if (application == null) {
                // A missing application is reported to the init listener, when one is set.
                dispatchInitFailure(initListener, "application 不能为空");
            } else {
                init(application, appId, placeId, sdkType, logEnabled, debugUrl, initListener);
            }
        }

        public InitBuilder setPlaceId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public InitBuilder setAppId(long appId) {
            this.appId = appId;
            return this;
        }

        public InitBuilder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public InitBuilder setInitListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public InitBuilder setDebugUrl(boolean debug) {
            this.debugUrl = debug;
            return this;
        }

        public InitBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public InitBuilder setSdkType(int sdkType) {
            this.sdkType = sdkType;
            return this;
        }
    }

    /**
     * With no listener nothing is posted; otherwise an InitEvent with code 2 goes through
     * AdUtil.post.
     */
    public static void dispatchInitSuccess(InitListener initListener) {
        if (initListener == null) return;

        AdUtil.post(new InitEvent(2));
    }

    /**
     * Mirrors dispatchInitSuccess but posts code 3; a null listener means no event.
     */
    public static void dispatchInitFailure(InitListener initListener, String errorMsg) {
        if (initListener == null) return;
        AdUtil.post(new InitEvent(3));
    }

}
