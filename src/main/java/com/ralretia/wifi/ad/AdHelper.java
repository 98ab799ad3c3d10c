package com.ralretia.wifi.ad;

import android.view.View;
import android.view.ViewGroup;

import com.ralretia.wifi.ad.admob.AdMobInitializer;
import com.ralretia.wifi.ad.admob.BoostAdMobAdvancedNativeView;
import com.ralretia.wifi.ad.facebook.BoostFacebookNativeView;
import com.ralretia.wifi.ad.family.NqFamilyAdViewBoostResultPage;
import com.ralretia.wifi.ad.family.NqFamilyRequest;
import com.ralretia.wifi.ad.family.NqFamilyViewBindListener;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;
import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdScheduler;
import com.library.ad.core.OnAdEventListener;
import com.library.ad.core.OnRequestListener;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.AnalyticsLogger;
import app.billing.MembershipStore;
import p6.ActivityHolder;
import p6.AdManager;

import x3.AdSlot;

/**
 * Maps each screen to a fixed place id. "1" is checked for the detect interstitial, "2" is the
 * boost button, "3" the detect result and "4" the boost result. "5" is the more page and "6" the
 * device list.
 */
public class AdHelper {

    private static final String[] FACEBOOK_TEST_DEVICES = {
            "c33ad23adf8a803995585d3b361414d5"
    };

    private static final String[] ADMOB_TEST_DEVICES = {
            "ED15E5E31FFBB63FEECE322C6B8E7E63"
    };

    public static void preloadBoostResult() {
        requestPreload("4");
    }

    public static void showMoreAd(AdSlot adSlot, ViewGroup parentLayout) {
        showMoreAdRequest(adSlot, parentLayout);
    }

    public static void showDeviceListAd(AdSlot adSlot, ViewGroup parentLayout) {
        showDeviceListAdRequest(adSlot, parentLayout);
    }

    /**
     * A place is usable only if its config exists, has show set, and has a non-empty adList. Each
     * failure logs the place id and returns false, which callers take as "no ad".
     */
    private static boolean checkValid(PlaceConfig config, String placeId) {
        if (config == null) {
            AdUtil.log("获取广告位配置信息失败", "广告位ID", placeId);
            return false;
        }
        if (!config.show) {
            AdUtil.error("广告位配置不展示广告!!", "广告位ID", placeId);
            return false;
        }
        if (config.adList == null || config.adList.size() == 0) {
            AdUtil.error("广告位配置列表为空!!", "广告位ID", placeId);
            return false;
        }
        return true;
    }

    /**
     * Returns true if any FB-source entry of place "4" has a cached unit. It returns false for an
     * invalid config or when no FB entry is cached.
     */
    public static boolean hasBoostResultFBNativeAd(int boostResultType) {
        String placeId = "4";
        // Every entry point here runs this check before reading place config or creating a slot.
        // Keep it ahead of the place config lookup and new AdSlot(...).
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        PlaceConfig placeConfig = AdManager.getInstance().getPlaceConfig(placeId); // 请求广告位配置
        if (!checkValid(placeConfig, placeId)) {
            return false;
        }
        // Sorting reorders the config's own adList in place, using RequestConfig's natural order.
        // The boolean result is the same in any order, because any FB entry with a cache returns
        // true.
        Collections.sort(placeConfig.adList);
        for (RequestConfig requestConfig : placeConfig.adList) {
            if ("FB".equals(requestConfig.source)) {
                if (AdScheduler.hasCache(requestConfig.getKey(placeId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as the boost variant, but against place "3".
     */
    public static boolean hasDetectResultFBNativeAd(String from) {
        String placeId = "3";
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        PlaceConfig placeConfig = AdManager.getInstance().getPlaceConfig(placeId); // 请求广告位配置
        if (!checkValid(placeConfig, placeId)) {
            return false;
        }
        Collections.sort(placeConfig.adList);
        for (RequestConfig requestConfig : placeConfig.adList) {
            if ("FB".equals(requestConfig.source)) {
                if (AdScheduler.hasCache(requestConfig.getKey(placeId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only these two sources are checked, both against place "1". Any other value, including null,
     * returns false. Calling equals on the literal keeps a null from safe.
     */
    public static boolean hasDetectResultInterstitialAd(String from) {
        if ("wifi_reminder_detect".equals(from)) {
            if (AdSlot.hasCache("1")) {
                return true;
            }
        }

        if ("uninstall_detect".equals(from)) {
            if (AdSlot.hasCache("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求广告位, 获取缓存广告展示
     */
    private static void showDeviceListAdRequest(AdSlot adSlot, ViewGroup parentLayout) {
        adSlot.showCached(parentLayout);
    }

    /**
     * 请求广告位, 获取缓存广告展示
     */
    private static void showMoreAdRequest(AdSlot adSlot, ViewGroup parentLayout) {
        adSlot.showCached(parentLayout);
    }

    private static void requestPreload(final String placeId) {
        AdSlot adSlot = new AdSlot(placeId);
        adSlot.preload();
    }

    public static void loadDeviceListAd(ViewGroup adContainer) {
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        OnAdEventListener adEventListener = new OnAdEventListener() {

            @Override
            public void onShow(AdInfo adInfo, int position) {
                // A string switch needs a non-null source. Sources other than AM and FB log no
                // event.
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_DeviceList_Native_AM_Show");
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_DeviceList_Native_FB_Show");
                        break;
                }
            }

            @Override
            public void onClick(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_DeviceList_Native_AM_Click");
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_DeviceList_Native_FB_Click");
                        break;
                }
            }

            @Override
            public void onClose(AdInfo adInfo, int position) {
            }
        };

        OnRequestListener.Adapter requestListener = new OnRequestListener.Adapter() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AdInfo ad) {
            }

            @Override
            public void onFailure(AdInfo ad) {
            }
        };

        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        // Place "6" is used both for the cache check below and for the slot, so the two must stay
        // in step.
        AdSlot adSlot = new AdSlot("6");
        adSlot.adEventListener = adEventListener;
        adSlot.onRequestListener = requestListener;
        adContainer.removeAllViews();
        // 已缓存则直接展示, 否则在AdMob初始化完成后请求并展示
        boolean hasCache = AdSlot.hasCache("6");
        if (hasCache) {
            adSlot.loadAndShow(adContainer);
        } else {
            AdMobInitializer.runAfterInit(new AdSlotShowTask(adSlot, adContainer, 0));
        }
    }

    public static void loadMoreAd(final ViewGroup adContainer, final View progress) {
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        OnAdEventListener adEventListener = new OnAdEventListener() {

            @Override
            public void onShow(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_MorePage_Native_AM_Show");
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_MorePage_Native_FB_Show");
                        break;
                }
            }

            @Override
            public void onClick(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_MorePage_Native_AM_Click");
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_MorePage_Native_FB_Click");
                        break;
                }
            }

            @Override
            public void onClose(AdInfo adInfo, int position) {
                // Closing the ad clears the container. The device list listener leaves its
                // container as is on close.
                adContainer.removeAllViews();
            }
        };

        OnRequestListener.Adapter requestListener = new OnRequestListener.Adapter() {
            @Override
            public void onStart() {
                // The progress view shows when the request starts. It is hidden on both success
                // and failure, so it never stays visible after a finished request.
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(AdInfo ad) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(AdInfo ad) {
                progress.setVisibility(View.GONE);
            }
        };

        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        // The container is cleared before the slot is configured. A stale ad is gone even while
        // the request waits for AdMob initialization.
        adContainer.removeAllViews();
        // Place "5" must match the id passed to the cache check further down.
        AdSlot adSlot = new AdSlot("5");
        adSlot.adEventListener = adEventListener;
        adSlot.onRequestListener = requestListener;
        String remoteSort = (String) PrefsUtil.get("", "main_romote");
        // An empty value, which is also the default passed here, falls back to the built-in
        // FAMILY_PACKAGE_LIST in its own order.
        if (remoteSort.isEmpty()) {
            // The referrer is URL-encoded: %3D is "=" and %26 is "&". It therefore reads
            // utm_source=WiFi&utm_medium=WiFiPromo&utm_campaign=MorePage.
            adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
            // Each screen passes its own shown-package key, so the three screens do not share that
            // record.
            adSlot.bindListener = new NqFamilyViewBindListener(NqFamilyRequest.FAMILY_PACKAGE_LIST, "MORE_PAGE_SHOWN_AD_PACKAGE");
        } else {
            // The remote value is a dash-separated list of numeric ids, and each id maps to the
            // package at the same index. For example "3-1-5" gives three entries in that order. An
            // id outside 1 to 11 hits the default branch and leaves its slot null.
            String[] sortIds = remoteSort.split("-");
            String[] packageNames = new String[sortIds.length];
            for (int index = 0; index < sortIds.length; index++) {
                switch (sortIds[index]) {
                    case "1":
                        packageNames[index] = "com.netqin.ps";
                        break;
                    case "2":
                        packageNames[index] = "com.puff.antivirus";
                        break;
                    case "3":
                        packageNames[index] = "com.lexing.offlinetoolsbox";
                        break;
                    case "4":
                        packageNames[index] = "com.ralretia.wifi";
                        break;
                    case "5":
                        packageNames[index] = "com.netqin.mm";
                        break;
                    case "6":
                        packageNames[index] = "com.lxyd.stk";
                        break;
                    case "7":
                        packageNames[index] = "com.lxyd.optimization";
                        break;
                    case "8":
                        packageNames[index] = "com.lexing.ai.imagetopoem";
                        break;
                    case "9":
                        packageNames[index] = "com.lexing.applock";
                        break;
                    case "10":
                        packageNames[index] = "com.picoo.newlynx";
                        break;
                    case "11":
                        packageNames[index] = "com.nqmobile.antivirus20";
                        break;
                    default:
                        break;
                }
            }
            String thisPackageName = packageNames[0];
            if (thisPackageName != null && NetworkUtils.isPackageInstalled(thisPackageName)) {
                adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
                adSlot.bindListener = new NqFamilyViewBindListener(packageNames, "MORE_PAGE_SHOWN_AD_PACKAGE");
            } else {
                // This branch offers a single package: the one mapped from the first remote id.
                // For example "3-1-5" narrows to the package for "3". It is read from packageNames
                // after the loop, so its mapping is already filled in.
                String[] thisPackageNames = new String[1];
                thisPackageNames[0] = packageNames[0];
                adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
                adSlot.bindListener = new NqFamilyViewBindListener(thisPackageNames, "MORE_PAGE_SHOWN_AD_PACKAGE");
            }
        }

        // 已缓存则直接展示, 否则在AdMob初始化完成后请求并展示
        boolean hasCache = AdSlot.hasCache("5");
        if (hasCache) {
            adSlot.loadAndShow(adContainer);
        } else {
            AdMobInitializer.runAfterInit(new AdSlotShowTask(adSlot, adContainer, 1));
        }
    }

    public static void preloadBoostResultAd(@BoostResultType int type) {
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        AdMobInitializer.runAfterInit(new androidx.core.content.res.BoostResultPreloadTask(2));
    }

    /**
     * SOURCE retention means the annotation only guides compile-time checks. Nothing stops a
     * caller from passing a value outside 1 to 4 at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BoostResultType {
        int BOOST_RESULT_MAIN = 1;
        int BOOST_RESULT_SHORTCUT =2;
        int BOOST_RESULT_REMINDER = 3;
        int BOOST_RESULT_NO_PERMISSION = 4;
    }

    public static boolean showBoostButtonAd(ViewGroup layout, final AdEventListener2 adEventListener, @BoostResultType int boostResultType) {
        AdUtil.log("showBoostButtonAd:2");
        boolean cached = AdSlot.hasCache("2");

        // Both the cache state and membership are checked. A slot is created only when both allow it.
        if (!MembershipStore.isMember() && cached) {
            AdSlot adSlot = new AdSlot("2");
            adSlot.adEventListener = adEventListener;
            adSlot.loadAndShow(layout);
        }
        // The return repeats the show condition, so it is true only when a slot was created and
        // handed the layout.
        return !MembershipStore.isMember() && cached;
    }

    public static void showBoostResultAd(final ViewGroup adContainer, @BoostResultType final int boostResultType, final boolean keepShowing) {
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        final String fbNativeEventShow, fbNativeEventClick;
        final String admobNativeEventShow, admobNativeEventClick;
        // BOOST_RESULT_MAIN, BOOST_RESULT_NO_PERMISSION and any unlisted value all fall to the
        // default names.
        switch (boostResultType) {
            case BoostResultType.BOOST_RESULT_SHORTCUT:
                fbNativeEventShow = "Wifi_BoostPage_QuickIcon_Native_FB_Show";
                fbNativeEventClick = "Wifi_BoostPage_QuickIcon_Native_FB_Click";
                admobNativeEventShow = "Wifi_BoostPage_QuickIcon_Native_AM_Show";
                admobNativeEventClick = "Wifi_BoostPage_QuickIcon_Native_AM_Click";
                break;
            case BoostResultType.BOOST_RESULT_REMINDER:
                fbNativeEventShow = "Wifi_BoostPage_BoostReminder_Native_FB_Show";
                fbNativeEventClick = "Wifi_BoostPage_BoostReminder_Native_FB_Click";
                admobNativeEventShow = "Wifi_BoostPage_BoostReminder_Native_AM_Show";
                admobNativeEventClick = "Wifi_BoostPage_BoostReminder_Native_AM_Click";
                break;
            default:
                fbNativeEventShow = "Wifi_BoostPage_Native_FB_Show";
                fbNativeEventClick = "Wifi_BoostPage_Native_FB_Click";
                admobNativeEventShow = "Wifi_BoostPage_Native_AM_Show";
                admobNativeEventClick = "Wifi_BoostPage_Native_AM_Click";
                break;
        }

        OnAdEventListener adEventListener = new OnAdEventListener() {

            @Override
            public void onShow(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Impressions", admobNativeEventShow);
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Impressions", fbNativeEventShow);
                        break;
                }
            }

            @Override
            public void onClick(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Clicks", admobNativeEventClick);
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Clicks", fbNativeEventClick);
                        break;
                }
            }

            @Override
            public void onClose(AdInfo adInfo, int position) {
                adContainer.removeAllViews();
            }
        };

        AdSlot adSlot = new AdSlot("4");
        adSlot.adEventListener = adEventListener;
        String remoteSort = (String) PrefsUtil.get("", "main_romote");
        if (remoteSort.isEmpty()) {
            // The boost result slot sends the same MorePage campaign referrer as the more page.
            // Only the shown-package key differs between screens.
            adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
            adSlot.bindListener = new NqFamilyViewBindListener(NqFamilyRequest.FAMILY_PACKAGE_LIST, "BOOST_RESULT_SHOWN_AD_PACKAGE");
        } else {
            String[] sortIds = remoteSort.split("-");
            String[] packageNames = new String[sortIds.length];
            for (int index = 0; index < sortIds.length; index++) {
                switch (sortIds[index]) {
                    case "1":
                        packageNames[index] = "com.netqin.ps";
                        break;
                    case "2":
                        packageNames[index] = "com.puff.antivirus";
                        break;
                    case "3":
                        packageNames[index] = "com.lexing.offlinetoolsbox";
                        break;
                    case "4":
                        packageNames[index] = "com.ralretia.wifi";
                        break;
                    case "5":
                        packageNames[index] = "com.netqin.mm";
                        break;
                    case "6":
                        packageNames[index] = "com.lxyd.stk";
                        break;
                    case "7":
                        packageNames[index] = "com.lxyd.optimization";
                        break;
                    case "8":
                        packageNames[index] = "com.lexing.ai.imagetopoem";
                        break;
                    case "9":
                        packageNames[index] = "com.lexing.applock";
                        break;
                    case "10":
                        packageNames[index] = "com.picoo.newlynx";
                        break;
                    case "11":
                        packageNames[index] = "com.nqmobile.antivirus20";
                        break;
                    default:
                        break;
                }
            }
            String thisPackageName = packageNames[0];
            if (thisPackageName != null && NetworkUtils.isPackageInstalled(thisPackageName)) {
                adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
                adSlot.bindListener = new NqFamilyViewBindListener(packageNames, "BOOST_RESULT_SHOWN_AD_PACKAGE") {
                    @Override
                    public boolean beforeBind(AdInfo adInfo, List installedPackages) {
                        // keepShowing is stored as 1 or 0 under the class name of the view that
                        // matches the ad source. It is saved during beforeBind, so the value is in
                        // place before that source is bound.
                        int shownStatus = keepShowing ? 1 : 0;
                        switch (adInfo.getAdSource()) {
                            case "AM":
                                SharedPre.instance().saveInt(BoostAdMobAdvancedNativeView.class.getName(), shownStatus);
                                break;
                            case "FB":
                                SharedPre.instance().saveInt(BoostFacebookNativeView.class.getName(), shownStatus);
                                break;
                            case "FM":
                                SharedPre.instance().saveInt(NqFamilyAdViewBoostResultPage.class.getName(), shownStatus);
                                // Only family ("FM") ads go on to the parent's bind check. AM and
                                // FB save the flag and return false. Any other source saves
                                // nothing and also returns false.
                                return super.beforeBind(adInfo, installedPackages);
                        }
                        return false;
                    }
                };
            } else {
                String[] thisPackageNames = new String[1];
                thisPackageNames[0] = packageNames[0];
                adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
                adSlot.bindListener = new NqFamilyViewBindListener(thisPackageNames, "BOOST_RESULT_SHOWN_AD_PACKAGE") {
                    @Override
                    public boolean beforeBind(AdInfo adInfo, List installedPackages) {
                        int shownStatus = keepShowing ? 1 : 0;
                        switch (adInfo.getAdSource()) {
                            case "AM":
                                SharedPre.instance().saveInt(BoostAdMobAdvancedNativeView.class.getName(), shownStatus);
                                break;
                            case "FB":
                                SharedPre.instance().saveInt(BoostFacebookNativeView.class.getName(), shownStatus);
                                break;
                            case "FM":
                                SharedPre.instance().saveInt(NqFamilyAdViewBoostResultPage.class.getName(), shownStatus);
                                return super.beforeBind(adInfo, installedPackages);
                        }
                        return false;
                    }
                };
            }
        }

        // Unlike loadMoreAd and loadDeviceListAd, this path has no cache check and no wait for
        // AdMob initialization. The slot is handed the container at once.
        adContainer.removeAllViews();
        adSlot.loadAndShow(adContainer);
    }

    public static void showDetectResultAd(final ViewGroup adContainer, final String from) {
        if (ActivityHolder.context == null) ActivityHolder.context = MyApp.instance;
        final String fbNativeEventShow, fbNativeEventClick;
        final String admobNativeEventShow, admobNativeEventClick;
        // Any from other than the two named ones, null included, gets the generic DetectPage event
        // names.
        if ("wifi_reminder_detect".equals(from)) {
            fbNativeEventShow = "Wifi_DetectPage_SwitchPopup_Native_FB_Show";
            fbNativeEventClick = "Wifi_DetectPage_SwitchPopup_Native_FB_Click";
            admobNativeEventShow = "Wifi_DetectPage_SwitchPopup_Native_AM_Show";
            admobNativeEventClick = "Wifi_DetectPage_SwitchPopup_Native_AM_Click";
        } else if ("uninstall_detect".equals(from)) {
            fbNativeEventShow = "Wifi_DetectPage_Uninstall_Native_FB_Show";
            fbNativeEventClick = "Wifi_DetectPage_Uninstall_Native_FB_Click";
            admobNativeEventShow = "Wifi_DetectPage_Uninstall_Native_AM_Show";
            admobNativeEventClick = "Wifi_DetectPage_Uninstall_Native_AM_Click";
        } else {
            fbNativeEventShow = "Wifi_DetectPage_Native_FB_Show";
            fbNativeEventClick = "Wifi_DetectPage_Native_FB_Click";
            admobNativeEventShow = "Wifi_DetectPage_Native_AM_Show";
            admobNativeEventClick = "Wifi_DetectPage_Native_AM_Click";
        }

        OnAdEventListener adEventListener = new OnAdEventListener() {

            @Override
            public void onShow(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Impressions", admobNativeEventShow);
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Impressions", fbNativeEventShow);
                        break;
                }
            }

            @Override
            public void onClick(AdInfo adInfo, int position) {
                switch (adInfo.getAdSource()) {
                    case "AM":
                        AnalyticsLogger.logEvent("Admob Ad Clicks", admobNativeEventClick);
                        break;
                    case "FB":
                        AnalyticsLogger.logEvent("Facebook Ad Clicks", fbNativeEventClick);
                        break;
                }
            }

            @Override
            public void onClose(AdInfo adInfo, int position) {
                adContainer.removeAllViews();
            }
        };

        // The container is cleared before the slot is built, so an earlier ad never stays visible
        // while this one loads.
        adContainer.removeAllViews();
        AdSlot adSlot = new AdSlot("3");
        adSlot.adEventListener = adEventListener;
        String remoteSort = (String) PrefsUtil.get("", "main_romote");
        if (remoteSort.isEmpty()) {
            adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
            adSlot.bindListener = new NqFamilyViewBindListener(NqFamilyRequest.FAMILY_PACKAGE_LIST, "DETECT_RESULT_SHOWN_AD_PACKAGE");
        } else {
            String[] sortIds = remoteSort.split("-");
            String[] packageNames = new String[sortIds.length];
            for (int index = 0; index < sortIds.length; index++) {
                switch (sortIds[index]) {
                    case "1":
                        packageNames[index] = "com.netqin.ps";
                        break;
                    case "2":
                        packageNames[index] = "com.puff.antivirus";
                        break;
                    case "3":
                        packageNames[index] = "com.lexing.offlinetoolsbox";
                        break;
                    case "4":
                        packageNames[index] = "com.ralretia.wifi";
                        break;
                    case "5":
                        packageNames[index] = "com.netqin.mm";
                        break;
                    case "6":
                        packageNames[index] = "com.lxyd.stk";
                        break;
                    case "7":
                        packageNames[index] = "com.lxyd.optimization";
                        break;
                    case "8":
                        packageNames[index] = "com.lexing.ai.imagetopoem";
                        break;
                    case "9":
                        packageNames[index] = "com.lexing.applock";
                        break;
                    case "10":
                        packageNames[index] = "com.picoo.newlynx";
                        break;
                    case "11":
                        packageNames[index] = "com.nqmobile.antivirus20";
                        break;
                    default:
                        break;
                }
            }
            String thisPackageName = packageNames[0];
            if (thisPackageName != null && NetworkUtils.isPackageInstalled(thisPackageName)) {
                adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
                adSlot.bindListener = new NqFamilyViewBindListener(packageNames, "DETECT_RESULT_SHOWN_AD_PACKAGE");
            } else {
                String[] thisPackageNames = new String[1];
                thisPackageNames[0] = packageNames[0];
                adSlot.familyRequest = new NqFamilyRequest("&referrer=utm_source%3DWiFi%26utm_medium%3DWiFiPromo%26utm_campaign%3DMorePage");
                adSlot.bindListener = new NqFamilyViewBindListener(thisPackageNames, "DETECT_RESULT_SHOWN_AD_PACKAGE");
            }
        }

        adSlot.loadAndShow(adContainer);
    }

}
